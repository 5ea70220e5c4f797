/*
 * Robolectric tests for the content screens: notebook, source shop, source upload, example upload
 * and videos. A screen is usually built from the Intent the previous one queued, through follow(),
 * which also asserts which class was started. Text that arrives from the server or background work
 * has no fixed position, so it is found by walking the view tree. shows() and toasted() wait for
 * it with a five-second limit. Tests that need a user call Accounts.logIn first; the rest run
 * logged out and check the refusals, and clean() removes the folders the upload tests create.
 */
package com.mx.Veldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13-17: notebook, source shop, source upload, example upload, videos. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * The folder the file browser lists, and the one upload accepts files from.
     */
    static final File IAPP = new File(Host.STORAGE, "iApp");

    @Before
    public void prepare() {
        Host.prepare();
        Robolectric.buildActivity(main.class).setup();
    }

    /**
     * Runs after every test, so files written by one upload test never show up in the next test's
     * browser or checks.
     */
    @After
    public void clean() {
        Host.delete(IAPP);
        Host.delete(new File(Host.STORAGE, "tmp"));
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static <T extends Activity> T follow(Activity from, Class<T> c) {
        // Consumes the next started Intent, asserts it targets c, then builds c from it, so the
        // new screen gets the same extras the previous one sent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return open(c, next);
    }

    /** The view showing exactly this text under root, or null. */
    static View find(View root, String text) {
        // Delegates to HomeTest.find, so the first TextView in depth-first order whose whole text
        // matches wins.
        return HomeTest.find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    static boolean shows(Activity a, String text) {
        return Host.idleUntil(() -> find(a, text) != null, 5000);
    }

    static boolean toasted(String text) {
        return Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Clicks the row (its clickable xxbj1 / kp1) that shows this text. */
    static void clickRow(Activity a, String text) {
        View v = find(a, text);
        // Climbs from the matched text to its nearest ancestor with a click listener. If the text
        // is missing, v is null and hasOnClickListeners throws; if no ancestor listens, the climb
        // eventually casts a non-View parent and fails.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void rowScreensOpenOnTheirOwnLayouts() {
        for (Class<? extends Activity> row : Arrays.asList(jishibenlist.class, shipinlist.class, yuanmalist.class)) {
            // Each row layout screen is built without extras and must not finish itself during
            // setup.
            assertFalse(Robolectric.buildActivity(row).setup().get().isFinishing());
        }
    }

    /**
     * On every form that uses this helper, bjk1 holds the title and bjk2 the content.
     */
    static void type(Activity a, String title, String content) {
        ((EditText) a.findViewById(R.id.bjk1)).setText(title);
        ((EditText) a.findViewById(R.id.bjk2)).setText(content);
    }

    @Test
    public void notebookListsNotesAndAddsOne() {
        Accounts.logIn("小明", "123456");
        // A controller is kept so the same list can go through pause, stop, restart and resume.
        // The test then expects the added note to appear, which checks that the list reloads when
        // it comes back.
        ActivityController<jishiben> list = Robolectric.buildActivity(jishiben.class).setup();
        assertTrue(shows(list.get(), "学习计划"));
        list.get().findViewById(R.id.xxbj2).performClick();
        jishibencr add = follow(list.get(), jishibencr.class);
        type(add, "周末", "写一个计算器");
        shadowOf(add).clickMenuItem(R.id.menu_jishibencr_1);
        assertTrue(toasted("记录成功"));
        assertTrue(add.isFinishing());
        list.pause().stop().restart().start().resume();
        assertTrue(shows(list.get(), "周末"));
        assertTrue(shows(list.get(), "学习计划"));
    }

    @Test
    public void notebookOpensSavesAndDeletesANote() {
        Accounts.logIn("小明", "123456");
        ActivityController<jishiben> list = Robolectric.buildActivity(jishiben.class).setup();
        assertTrue(shows(list.get(), "学习计划"));
        clickRow(list.get(), "学习计划");
        Intent opened = shadowOf(list.get()).getNextStartedActivity();
        // The row for the seed note opens jishibenck with id "1" as a string extra.
        assertEquals("1", opened.getStringExtra("id"));
        jishibenck note = open(jishibenck.class, opened);
        assertEquals("学习计划", ((EditText) note.findViewById(R.id.bjk1)).getText().toString());
        assertEquals("每天看一篇裕三教程。", ((EditText) note.findViewById(R.id.bjk2)).getText().toString());
        type(note, "学习计划", "每天两篇");
        shadowOf(note).clickMenuItem(R.id.bc);
        assertTrue(toasted("修改成功"));
        list.pause().stop().restart().start().resume();
        assertTrue(shows(list.get(), "每天两篇"));

        delete(note);
        assertTrue(toasted("删除成功"));
        assertTrue(note.isFinishing());
        list.pause().stop().restart().start().resume();
        // The condition never holds, so this is only a half-second pause for the reload before
        // checking the note is gone.
        Host.idleUntil(() -> false, 500);
        assertNull(find(list.get(), "学习计划"));
        // the note is gone: deleting it again fails
        delete(open(jishibenck.class, opened));
        assertTrue(toasted("网络错误，或者记录不存在！"));
    }

    /** 删除 in the menu, then 删除 in the dialog that asks. */
    static void delete(jishibenck note) {
        // The menu item sc asks for confirmation with an AlertDialog, and only its positive button
        // performs the deletion.
        shadowOf(note).clickMenuItem(R.id.sc);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除此本条记事本！", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void notebookChecksEmptyFieldsAndFailedSaves() {
        // No user is logged in here, so a filled form still reaches the server and is refused.
        jishibencr add = open(jishibencr.class, null);
        type(add, "标题", "");
        shadowOf(add).clickMenuItem(R.id.menu_jishibencr_1);
        assertTrue(toasted("请不要留空！"));
        // logged out, the server refuses the note
        type(add, "标题", "内容");
        shadowOf(add).clickMenuItem(R.id.menu_jishibencr_1);
        assertTrue(toasted("网络错误，或其他原因"));
        assertFalse(add.isFinishing());

        // An Intent with only an id and a title leaves the content empty, so saving fails
        // validation before any request.
        jishibenck note = open(jishibenck.class, new Intent().putExtra("id", "1").putExtra("标题", "学习计划"));
        shadowOf(note).clickMenuItem(R.id.bc);
        assertTrue(toasted("请不要留空！"));
    }

    @Test
    public void sourceShopListsSourcesAndItsMenuOpensSearchOrLogin() {
        yuanma shop = open(yuanma.class, null);
        assertTrue(shows(shop, "计算器源码"));
        assertTrue(shows(shop, "四则运算计算器。"));
        // 33B is the size text shown for a source entry.
        assertTrue(shows(shop, "33B"));
        assertTrue(shows(shop, "记事本源码"));
        shadowOf(shop).clickMenuItem(R.id.menu_grzx_2);
        assertEquals(sousuo.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        shadowOf(shop).clickMenuItem(R.id.menu_grzx_1);
        assertEquals(login.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sourceUploadBrowsesPicksAndUploads() throws Exception {
        IAPP.mkdirs();
        Files.write(new File(IAPP, "demo.iyu").toPath(), "s a=1".getBytes("UTF-8"));
        yuanmatg form = open(yuanmatg.class, null);
        // xxbj2 finishes the form and starts wjxz at the storage root. Every folder click starts a
        // new wjxz and finishes the current one, and picking a file starts yuanmatg again.
        form.findViewById(R.id.xxbj2).performClick();
        assertTrue(form.isFinishing());
        wjxz root = follow(form, wjxz.class);
        assertTrue(shows(root, "iApp"));
        clickRow(root, "iApp");
        assertTrue(root.isFinishing());
        wjxz folder = follow(root, wjxz.class);
        assertTrue(shows(folder, "iApp/demo.iyu"));
        clickRow(folder, "iApp/demo.iyu");
        yuanmatg picked = follow(folder, yuanmatg.class);
        // The path is shown with % standing for the storage root. 5 is the file's length, since "s
        // a=1" is five UTF-8 bytes.
        assertTrue(shows(picked, "%iApp/demo.iyu"));
        assertTrue(shows(picked, "5"));
        ImageView icon = picked.findViewById(R.id.tx1);
        // The icon must be the drawable built from R.mipmap.zqwj.
        assertEquals(R.mipmap.zqwj, shadowOf(icon.getDrawable()).getCreatedFromResId());
        picked.findViewById(R.id.xxbj3).performClick();
        assertTrue(toasted("上传成功"));
        assertTrue(shows(open(yuanma.class, null), "demo.iyu"));
        // back in the browser returns to the form
        folder.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        follow(folder, yuanmatg.class);
    }

    @Test
    public void sourceUploadNeedsAFileInAnIAppFolder() throws Exception {
        yuanmatg form = open(yuanmatg.class, null);
        form.findViewById(R.id.xxbj3).performClick();
        // Upload with no file chosen is refused locally with a toast.
        assertEquals("你未选择文件！", ShadowToast.getTextOfLatestToast());
        // a file outside iApp is shown but not sent
        File other = new File(Host.STORAGE, "tmp/note.txt");
        other.getParentFile().mkdirs();
        Files.write(other.toPath(), "x".getBytes("UTF-8"));
        // Toasts are cleared so that the later null check proves the send raised none.
        ShadowToast.reset();
        // Building yuanmatg with a name extra acts like coming back from the browser with that
        // file picked.
        yuanmatg picked = open(yuanmatg.class, new Intent().putExtra("name", "%tmp/note.txt"));
        assertTrue(shows(picked, "%tmp/note.txt"));
        picked.findViewById(R.id.xxbj3).performClick();
        Host.idleUntil(() -> false, 500);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(find(open(yuanma.class, null), "note.txt"));
    }

    @Test
    public void exampleUploadSendsAndShowsInProfile() {
        Accounts.logIn("小明", "123456");
        shilietg form = open(shilietg.class, null);
        type(form, "定时器实例", "每秒刷新一次时间。");
        // xxbj4 sends the form, and the example then appears in the logged-in user's profile list.
        form.findViewById(R.id.xxbj4).performClick();
        assertTrue(toasted("投稿成功，稍后为你审核！"));
        assertTrue(form.isFinishing());
        assertTrue(shows(open(grzy.class, new Intent().putExtra("name", "小明")), "定时器实例"));
    }

    @Test
    public void exampleUploadChecksEmptyFieldsAndToastsRefusals() {
        shilietg form = open(shilietg.class, null);
        type(form, "", "内容");
        form.findViewById(R.id.xxbj4).performClick();
        assertEquals("请不要留空！", ShadowToast.getTextOfLatestToast());
        // logged out, the server's refusal is shown as it is
        type(form, "标题", "内容");
        form.findViewById(R.id.xxbj4).performClick();
        // Logged out, the form stays open and shows the server's refusal text as it is.
        assertTrue(toasted("用户不存在"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void videosListLessonsAndPlayOne() {
        shipin videos = open(shipin.class, null);
        assertTrue(shows(videos, "裕三入门第一课"));
        assertTrue(shows(videos, "裕五事件与线程"));
        ViewPager pager = videos.findViewById(R.id.hdct1);
        for (int page = 0; page < 2; page++) {
            // Each of the two pages holds a v7lb1 grid with two spans and two items.
            RecyclerView grid = pager.getChildAt(page).findViewById(R.id.v7lb1);
            assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(2, grid.getAdapter().getItemCount());
        }
        // xxbj5 selects page 1 and xxbj4 selects page 0.
        videos.findViewById(R.id.xxbj5).performClick();
        assertEquals(1, pager.getCurrentItem());
        videos.findViewById(R.id.xxbj4).performClick();
        assertEquals(0, pager.getCurrentItem());
        clickRow(videos, "裕三界面布局");
        // The lesson row starts shipinbf, which uses the lesson title as its action bar title and
        // loads the lesson's page in the WebView llq1.
        shipinbf play = follow(videos, shipinbf.class);
        assertEquals("裕三界面布局", play.getActionBar().getTitle());
        assertEquals("http://service.example/play/2.html",
                shadowOf((WebView) play.findViewById(R.id.llq1)).getLastLoadedUrl());
    }
}
