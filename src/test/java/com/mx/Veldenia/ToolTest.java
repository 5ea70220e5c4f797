/*
 * Exercises the tools on page 4 of zhuye's grid under Robolectric: translation in fanyi, picture
 * upload in a popup inside zhuye, saved sites in zhandian and the browser llq. Each test first
 * runs Host.prepare() and launches main so the settings files exist. Helpers open the grid, tap a
 * cell by index and follow the recorded start into the next activity, so tests walk the path a
 * user takes. Results are checked through visible views, the clipboard, toasts and files under
 * Host.STORAGE: 翻译 holds the language direction and SITES the saved sites.
 */
package com.mx.Veldenia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import i.runlibrary.app.wl;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {
    /**
     * One key-down event, reused for every simulated back press.
     */
    static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    static final String WEB = "http://manual.example/", MANUAL = "【@标题手册@链接" + WEB + "】";
    /**
     * sites() seeds this file, and tests compare its whole UTF-8 content after each add or delete.
     */
    static final File SITES = new File(Host.STORAGE, "Android/data/com.mx.Veldenia/站点/zhandian");

    @Before
    public void prepare() {
        Host.prepare();
        // main is launched only for the default settings files it writes.
        Robolectric.buildActivity(main.class).setup();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        // performClick returns true only when a click listener ran, so this also fails on a view
        // with no handler.
        assertTrue(a.findViewById(id).performClick());
    }

    static String clip(Activity a) {
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the primary clip's first item; this throws if nothing was ever copied.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    static boolean shown(View root, int id) {
        // A null root counts as not shown, so a !shown wait on a list child also passes once that
        // child is gone.
        return root != null && root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String code() throws Exception {
        // 翻译 holds the direction code, for example ZH_CN2EN.
        return MainTest.read(new File(Host.STORAGE, "翻译"));
    }

    /** Home with the tool grid (page 4) shown. */
    static zhuye tools() {
        zhuye home = Robolectric.buildActivity(zhuye.class).setup().get();
        // xxbj9 switches to the tool page; grid wgst1 fills asynchronously, so the test waits for
        // its three cells.
        click(home, R.id.xxbj9);
        assertTrue(Host.idleUntil(() -> ((ViewGroup) home.findViewById(R.id.wgst1)).getChildCount() == 3, 3000));
        return home;
    }

    /** Taps grid cell i, checking its label. */
    static void tool(zhuye home, int i, String label) {
        View cell = ((ViewGroup) home.findViewById(R.id.wgst1)).getChildAt(i);
        assertEquals(label, text(cell, R.id.wb1));
        // Cell order is 0 翻译, 1 图片转链接, 2 保存站点, as the labels passed by the tests check.
        assertTrue(cell.performClick());
    }

    static <T extends Activity> T follow(Activity from, Class<T> c) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        // The recorded intent is used unchanged to build c, so the extras the caller set reach the
        // new activity.
        return Robolectric.buildActivity(c, next).setup().get();
    }

    /** Opens the anchor's popup menu, picks item id pick (-1: none); returns the titles. */
    static String pick(Activity a, int anchor, int pick) {
        click(a, anchor);
        // Titles are joined with spaces, for example 中文 英语 日语 … for the target picker.
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        String titles = "";
        for (int i = 0; i < menu.size(); i++) {
            titles += menu.getItem(i).getTitle() + " ";
        }
        // Item ids here equal list positions, for example 2 picks 日语 in the target list. An id of
        // -1 matches no item and changes nothing.
        menu.performIdentifierAction(pick, 0);
        return titles.trim();
    }

    @Test
    public void translateFromToolGrid() throws Exception {
        zhuye home = tools();
        tool(home, 0, "翻译");
        fanyi screen = follow(home, fanyi.class);
        // Defaults are source 中文 and target 英语, stored as ZH_CN2EN.
        assertEquals("中文", text(screen, R.id.wb1));
        assertEquals("英语", text(screen, R.id.wb2));
        assertEquals("ZH_CN2EN", code());
        ((EditText) screen.findViewById(R.id.bjk1)).setText("你好");
        // The copy row xxbj12 appears once the box has text; after clearing it becomes INVISIBLE,
        // not GONE.
        assertTrue(shown(screen, R.id.xxbj12));
        click(screen, R.id.xxbj12);
        assertEquals("你好", clip(screen));
        click(screen, R.id.xxbj19);
        // xxbj19 starts the translation; result row xxbj13 shows only when it finishes, hence the
        // wait. The expected reply is the input prefixed with [EN].
        assertTrue(Host.idleUntil(() -> shown(screen, R.id.xxbj13), 5000));
        assertEquals("[EN] 你好", text(screen, R.id.fanyijieguo));
        click(screen, R.id.xxbj16);
        assertEquals("[EN] 你好", clip(screen));
        // xxbj10 empties the input and hides both the copy row and the result row.
        click(screen, R.id.xxbj10);
        assertEquals("", text(screen, R.id.bjk1));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.xxbj12).getVisibility());
        assertFalse(shown(screen, R.id.xxbj13));
    }

    @Test
    public void languagePickersStoreTheDirection() throws Exception {
        fanyi screen = Robolectric.buildActivity(fanyi.class).setup().get();
        // The target picker lists seven languages, 中文 included; position 2 sets 日语 and the code
        // ZH_CN2JA.
        assertEquals("中文 英语 日语 韩语 法语 俄语 西班牙语", pick(screen, R.id.xxbj5, 2));
        assertEquals("日语", text(screen, R.id.wb2));
        assertEquals("中文", text(screen, R.id.wb1));
        assertEquals("ZH_CN2JA", code());
        // While the target is not Chinese, the source picker offers only 中文.
        assertEquals("中文", pick(screen, R.id.xxbj4, -1));

        // Choosing 中文 as target flips the direction: the source becomes 英语, the code EN2ZH_CN, and
        // the source list drops 中文.
        pick(screen, R.id.xxbj5, 0);
        assertEquals("英语", text(screen, R.id.wb1));
        assertEquals("EN2ZH_CN", code());
        assertEquals("英语 日语 韩语 法语 俄语 西班牙语", pick(screen, R.id.xxbj4, 5));
        assertEquals("西班牙语", text(screen, R.id.wb1));
        assertEquals("SP2ZH_CN", code());
    }

    @Test
    public void translateWithoutResultShowsError() {
        fanyi screen = Robolectric.buildActivity(fanyi.class).setup().get();
        // Translating empty input still shows the result row, with the error text in it.
        click(screen, R.id.xxbj19);
        assertTrue(Host.idleUntil(() -> shown(screen, R.id.xxbj13), 5000));
        assertEquals("翻译错误了(｡•ˇ‸ˇ•｡)", text(screen, R.id.fanyijieguo));
    }

    @Test
    public void pictureToLinkUploadsThePickedImage() throws Exception {
        zhuye home = tools();
        // Cell 1 opens popup tc_v inside zhuye rather than a new activity; before any upload its
        // cancel row is hidden.
        tool(home, 1, "图片转链接");
        assertTrue(Host.idleUntil(() -> shown(home, R.id.tc_v), 3000));
        assertEquals("请先上传图片！", text(home, R.id.neirong2));
        assertFalse(shown(home, R.id.quxiao));
        assertEquals("选择图片", text(home, R.id.quedinganniu));
        // With the label 选择图片, queding hides the popup and starts an ACTION_PICK for a result.
        click(home, R.id.queding);
        assertFalse(shown(home, R.id.tc_v));
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());

        File image = new File(Host.STORAGE, "DCIM/pic.png");
        image.getParentFile().mkdirs();
        // An 8×8 red PNG is written as the picked file; its bytes are kept for the comparison
        // after the upload.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] png = Files.readAllBytes(image.toPath());
        // The file Uri comes back as the pick result; once the upload completes, the popup
        // reappears with a link starting with http.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(Host.idleUntil(() -> shown(home, R.id.tc_v) && text(home, R.id.neirong2).startsWith("http"), 5000));
        String link = text(home, R.id.neirong2);
        assertTrue(shown(home, R.id.quxiao));
        assertEquals("关闭", text(home, R.id.quxiaoanniu));
        assertEquals("复制", text(home, R.id.quedinganniu));
        new wl(null).xz(link, "%copy.png");
        // copy.png under storage must hold exactly the picked PNG's bytes.
        assertArrayEquals(png, Files.readAllBytes(new File(Host.STORAGE, "copy.png").toPath()));

        // Now queding copies the link, and tapping the message text opens it through ACTION_VIEW.
        click(home, R.id.queding);
        assertEquals(link, clip(home));
        click(home, R.id.neirong2);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(link, open.getDataString());
        click(home, R.id.quxiao);
        assertTrue(Host.idleUntil(() -> !shown(home, R.id.tc_v), 3000));
    }

    @Test
    public void noPickedImageToastsWrongPicture() {
        zhuye home = tools();
        tool(home, 1, "图片转链接");
        assertTrue(Host.idleUntil(() -> shown(home, R.id.tc_v), 3000));
        click(home, R.id.queding);
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        // A cancelled pick with null data is reported only by a toast.
        shadowOf(home).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals("请选择正确的图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backHidesUploadPopupElseLeavesApp() {
        zhuye home = tools();
        tool(home, 1, "图片转链接");
        assertTrue(Host.idleUntil(() -> shown(home, R.id.tc_v), 3000));
        // The first back press only hides the open popup; a second with nothing open finishes
        // zhuye.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertTrue(Host.idleUntil(() -> !shown(home, R.id.tc_v), 3000));
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertTrue(home.isFinishing());
    }

    /** Saved sites opened from the tool grid, with one site already stored. */
    static zhandian sites() throws Exception {
        // Seeds the file with MANUAL alone before zhandian reads it.
        SITES.getParentFile().mkdirs();
        Files.write(SITES.toPath(), MANUAL.getBytes("UTF-8"));
        zhuye home = tools();
        tool(home, 2, "保存站点");
        return follow(home, zhandian.class);
    }

    static ViewGroup list(Activity a) {
        return a.findViewById(R.id.v7lb1);
    }

    /** Fills the add popup and taps 添加. */
    static void add(zhandian screen, String title, String link) {
        // xxbj5 opens the add popup tc1_v, and queding1 confirms it.
        click(screen, R.id.xxbj5);
        assertTrue(Host.idleUntil(() -> shown(screen, R.id.tc1_v), 3000));
        ((EditText) screen.findViewById(R.id.wangzhanbiaoti)).setText(title);
        ((EditText) screen.findViewById(R.id.wangzhanlianjie)).setText(link);
        click(screen, R.id.queding1);
    }

    @Test
    public void savedSitesAddOpenAndDelete() throws Exception {
        zhandian screen = sites();
        assertTrue(Host.idleUntil(() -> list(screen).getChildCount() == 1, 3000));
        assertEquals("手册", text(screen, R.id.wb1));
        add(screen, "论坛", "http://forum.example/");
        assertEquals("添加站点成功", ShadowToast.getTextOfLatestToast());
        // A successful add appends one more record at the end of the file.
        assertEquals(MANUAL + "【@标题论坛@链接http://forum.example/】", MainTest.read(SITES));
        assertTrue(Host.idleUntil(() -> !shown(screen, R.id.tc1_v) && list(screen).getChildCount() == 2, 3000));
        // Row 1's xxbj1 starts llq with the site link as name1.
        assertTrue(list(screen).getChildAt(1).findViewById(R.id.xxbj1).performClick());
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(llq.class.getName(), open.getComponent().getClassName());
        assertEquals("http://forum.example/", open.getStringExtra("name1"));

        // xxbj7 enters delete mode: xxbj4 hides and each row shows its delete icon
        // zhandiantuxiang.
        click(screen, R.id.xxbj7);
        assertFalse(shown(screen, R.id.xxbj4));
        assertTrue(Host.idleUntil(() -> shown(list(screen).getChildAt(0), R.id.zhandiantuxiang), 3000));
        // Deleting row 0 removes the 手册 record from the file, leaving only 论坛.
        assertTrue(list(screen).getChildAt(0).findViewById(R.id.zhandiantuxiang).performClick());
        assertEquals("【@标题论坛@链接http://forum.example/】", MainTest.read(SITES));
        assertTrue(Host.idleUntil(() -> list(screen).getChildCount() == 1, 3000));
        assertEquals("论坛", text(screen, R.id.wb1));

        // Tapping xxbj7 and then xxbj2 leaves delete mode: the row icon hides and xxbj4 is shown
        // again.
        click(screen, R.id.xxbj7);
        click(screen, R.id.xxbj2);
        assertTrue(Host.idleUntil(() -> !shown(list(screen).getChildAt(0), R.id.zhandiantuxiang), 3000));
        assertTrue(shown(screen, R.id.xxbj4));
    }

    @Test
    public void addSiteChecksItsFields() throws Exception {
        zhandian screen = sites();
        // Each case is title, link and expected toast, in order: empty title, empty link, a title
        // already stored, a link without a scheme.
        String[][] cases = {{"", "http://x.example/", "网站标题不能为空"}, {"新站", "", "网站链接不能为空"},
                {"手册", "http://y.example/", "已存在该网站"}, {"新站", "www.example", "请输入正确的网站"}};
        for (String[] c : cases) {
            add(screen, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // A rejected add keeps the popup open, and the file stays MANUAL.
            assertTrue(shown(screen, R.id.tc1_v));
        }
        assertEquals(MANUAL, MainTest.read(SITES));
    }

    static llq browser() {
        // name1 carries the start URL, as a site row passes it.
        return Robolectric.buildActivity(llq.class, new Intent().putExtra("name1", WEB)).setup().get();
    }

    static String title(Activity a) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(((Toolbar) a.findViewById(R.id.gjlbj1)).getTitle());
    }

    @Test
    public void browserLoadsWalksHistoryAndHandsOffDownloads() {
        llq screen = browser();
        WebView web = screen.findViewById(R.id.llq1);
        ShadowWebView page = shadowOf(web);
        assertEquals(WEB, page.getLastLoadedUrl());
        // Before any page finishes, the toolbar shows the start URL.
        assertEquals(WEB, title(screen));
        // Two history entries let xxbj5 go back to WEB and xxbj6 forward to WEB+b.
        page.pushEntryToHistory(WEB);
        page.pushEntryToHistory(WEB + "b");

        click(screen, R.id.xxbj5);
        assertEquals(WEB, web.getUrl());
        click(screen, R.id.xxbj6);
        assertEquals(WEB + "b", web.getUrl());

        // The load callbacks run first; the xxbj7 reload then keeps the current URL, the bar
        // reaches 100 and hides, and the title becomes that URL.
        page.performSuccessfulPageLoadClientCallbacks();
        click(screen, R.id.xxbj7);
        assertEquals(WEB + "b", page.getLastLoadedUrl());
        ProgressBar bar = screen.findViewById(R.id.jdt1);
        assertTrue(Host.idleUntil(() -> bar.getProgress() == 100 && bar.getVisibility() == View.GONE, 3000));
        assertEquals(WEB + "b", title(screen));

        // A download is handed to an ACTION_VIEW intent for the file URL instead of being loaded
        // in the WebView.
        page.getDownloadListener().onDownloadStart(WEB + "f.zip", "", "", "application/zip", 1);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(WEB + "f.zip", open.getDataString());
    }

    @Test
    public void backKeyWalksHistoryThenCloses() {
        llq screen = browser();
        WebView web = screen.findViewById(R.id.llq1);
        shadowOf(web).pushEntryToHistory(WEB);
        shadowOf(web).pushEntryToHistory(WEB + "b");
        // Keys other than back return false and leave the page as it is.
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(WEB + "b", web.getUrl());
        // Back steps through history while there is any; at the first entry it finishes the
        // activity.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals(WEB, web.getUrl());
        assertFalse(screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertTrue(screen.isFinishing());
    }
}
