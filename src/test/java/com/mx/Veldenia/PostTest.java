/*
 * Drives the post detail screens dmck, dmck1 and dmck2, the search screen sousuo with its result
 * screens, and the notifications screen tongzhi under Robolectric. Most tests first run main
 * through settings() so the configuration files exist. They then open a screen with an intent
 * carrying the extras a real caller would pass, and read its views. Lists fill in the background,
 * so row() and Host.idleUntil wait for the data before asserting. started() checks which screen a
 * tap launched and returns its intent so the extras can be read. Accounts.logIn sets the user for
 * tests that need one.
 */
package com.mx.Veldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6, 11 and 12: post detail and comments, search, the notifications screen. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    /**
     * Same folder as MainTest's settings; the search tests read the chosen mode back from its 搜索配置
     * file.
     */
    static final File SETTINGS = new File(Host.STORAGE, "萌新手册/配置信息");

    @Before
    public void prepare() {
        Host.prepare();
    }

    /** Launches main for its default settings and consumes its start of the home screen. */
    static void settings() {
        shadowOf(Robolectric.buildActivity(main.class).setup().get()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        // setClass changes the passed intent itself to target c, so an intent returned by
        // started() can be handed straight in. setup() runs create, start and resume before any
        // view is read.
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /**
     * The cast throws ClassCastException if id is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searches the whole window, so ids that also occur inside list rows (wb1, wb4, tx1) can
        // match. findViewById returns the first match in tree order, which here is the post's own
        // view.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Row n of the screen's list v7lb1, once the background load has added it. */
    static View row(Activity a, int n) {
        RecyclerView rv = a.findViewById(R.id.v7lb1);
        // Waits through Host.idleUntil with a 10000 ms limit until a holder is bound at position
        // n; if it never appears, the failure message names the row.
        assertTrue("row " + n, Host.idleUntil(() -> rv.findViewHolderForAdapterPosition(n) != null, 10000));
        return rv.findViewHolderForAdapterPosition(n).itemView;
    }

    static int rows(Activity a) {
        // Counts the adapter's items, not bound views; callers first wait with row() so the list
        // has loaded before they count.
        return ((RecyclerView) a.findViewById(R.id.v7lb1)).getAdapter().getItemCount();
    }

    /** The screen the activity started last, checked to be c. */
    static Intent started(Activity a, Class<?> c) {
        // Takes the next recorded start; if none was recorded, i is null and the getComponent call
        // throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The image a view shows is a cached 16-pixel server picture, not the 48-pixel placeholder. */
    static boolean showsCachedPicture(ImageView v) {
        // instanceof is checked first, so a non-bitmap drawable returns false instead of failing
        // on the cast.
        return v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == 16;
    }

    /** Searches 裕三 posts for the keyword and taps the first result: the intent that opens its detail. */
    static Intent detailOf(String keyword) {
        // Going through ssjg makes the detail intent carry exactly the extras a result row sets,
        // rather than ones built by hand.
        ssjg results = open(ssjg.class, new Intent().putExtra("content", keyword));
        row(results, 0).performClick();
        return started(results, dmck.class);
    }

    /** What a home-list row passes to a detail screen (the fields these tests read). */
    static Intent post(String tid, String title) {
        // Only id, title and user name are set, with no avatar address; dmck1 and dmck2 tests open
        // their screens with this.
        return new Intent().putExtra("帖子id", tid).putExtra("标题", title).putExtra("用户名", "小明");
    }

    @Test
    public void detailShowsThePostAndItsComments() {
        settings();
        dmck d = open(dmck.class, detailOf("变量"));
        assertEquals("变量的定义", text(d, R.id.wb1));
        assertEquals("用 s 定义变量，用 ss 定义全局变量。", text(d, R.id.wb2));
        assertEquals("小明", text(d, R.id.wb3));
        assertEquals("版主", text(d, R.id.wb4));
        assertEquals("2023-03-01 09:00", text(d, R.id.wb5));
        // tx1 must show the downloaded avatar, not the placeholder.
        assertTrue(showsCachedPicture(d.findViewById(R.id.tx1)));
        // The row is awaited first so the comment list has loaded. The header count is then
        // awaited separately, as wb7 shows 评论(1) and wb9 the bare 1.
        View comment = row(d, 0);
        assertTrue(Host.idleUntil(() -> text(d, R.id.wb7).equals("评论(1)"), 5000));
        assertEquals("1", text(d, R.id.wb9));
        assertEquals("小红", text(comment, R.id.wb1));
        assertEquals("萌新", text(comment, R.id.wb2));
        assertEquals("1楼", text(comment, R.id.wb3));
        assertEquals("讲得很清楚，谢谢！", text(comment, R.id.wb4));
        assertTrue(showsCachedPicture(comment.findViewById(R.id.tx1)));
    }

    @Test
    public void namesOpenProfilesAndTabRowsSwitchPages() {
        settings();
        dmck d = open(dmck.class, detailOf("变量"));
        View comment = row(d, 0);
        // xxbj3 on the post and xxbj4 in the comment row each start grzy with the shown user name
        // as the name extra.
        d.findViewById(R.id.xxbj3).performClick();
        assertEquals("小明", started(d, grzy.class).getStringExtra("name"));
        comment.findViewById(R.id.xxbj4).performClick();
        assertEquals("小红", started(d, grzy.class).getStringExtra("name"));
        ViewPager pages = d.findViewById(R.id.hdct1);
        // Tab row xxbj10 selects page 1 of the ViewPager hdct1 and xxbj9 returns it to page 0.
        d.findViewById(R.id.xxbj10).performClick();
        assertEquals(1, pages.getCurrentItem());
        d.findViewById(R.id.xxbj9).performClick();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void commentRowShowsItsTextToCopy() {
        settings();
        // Post 5's first comment is the text the dialog must show and copy.
        dmck2 d = open(dmck2.class, post("5", "网络请求实例"));
        View comment = row(d, 0);
        assertEquals("有问题可以在这里问。", text(comment, R.id.wb4));
        comment.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有问题可以在这里问。", shadowOf(dialog).getMessage().toString());
        assertEquals("复制内容", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.idleUntil(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()), 2000));
        // Reading the clipboard back proves the copy itself, not just the toast.
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("有问题可以在这里问。", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void commentIsSentAndThePanelCloses() {
        settings();
        // Logging in comes first; the next test shows that without a login, xxbj21 starts login
        // instead of opening the panel.
        Accounts.logIn("小明", "123456");
        dmck1 d = open(dmck1.class, post("3", "v5 的事件"));
        // Post 3 starts with no comments, so both counters read 0 before sending.
        assertTrue(Host.idleUntil(() -> text(d, R.id.wb9).equals("0") && text(d, R.id.wb7).equals("评论(0)"), 5000));
        // The bar kp2 and the panel xdbj2 always take opposite visibility, and a tap on the panel
        // itself closes it again.
        View bar = d.findViewById(R.id.kp2), panel = d.findViewById(R.id.xdbj2);
        d.findViewById(R.id.xxbj21).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, panel.getVisibility());

        d.findViewById(R.id.xxbj21).performClick();
        EditText box = d.findViewById(R.id.bjk1);
        box.setText("事件写得很好");
        // xxbj28 sends; on success the box is cleared and the panel closes, as the asserts below
        // require.
        d.findViewById(R.id.xxbj28).performClick();
        assertTrue(Host.idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("", box.getText().toString());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, panel.getVisibility());

        // A fresh dmck1 reloads post 3, so the comment must come back from stored data; as the
        // post had none before, it is row 0.
        dmck1 again = open(dmck1.class, post("3", "v5 的事件"));
        View comment = row(again, 0);
        assertEquals("小明", text(comment, R.id.wb1));
        assertEquals("事件写得很好", text(comment, R.id.wb4));
    }

    @Test
    public void commentNeedsLoginTextAndAPostThatExists() {
        settings();
        // Post 99 has no record; with nobody logged in, the first tap must start login and keep
        // the panel hidden.
        dmck d = open(dmck.class, post("99", "无"));
        d.findViewById(R.id.xxbj21).performClick();
        started(d, login.class);
        assertEquals(View.GONE, d.findViewById(R.id.xdbj2).getVisibility());

        Accounts.logIn("小明", "123456");
        d.findViewById(R.id.xxbj21).performClick();
        // An empty box is refused with 请不要留空！ before anything is sent, so the toast is read
        // without waiting.
        d.findViewById(R.id.xxbj28).performClick();
        assertEquals("请不要留空！", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.bjk1)).setText("你好");
        d.findViewById(R.id.xxbj28).performClick();
        // Only non-empty text reaches the post check, which rejects the unknown id 99.
        assertTrue(Host.idleUntil(() -> "帖子不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void searchModesAreStoredAndHighlighted() throws Exception {
        settings();
        // The three arrays are parallel: tapping modeRows[m] stores modes[m] and highlights
        // labels[m].
        int[] modeRows = {R.id.xxbj6, R.id.xxbj7, R.id.xxbj8, R.id.xxbj9};
        int[] labels = {R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4};
        String[] modes = {"裕三", "裕五", "实列", "用户"};
        sousuo s = Robolectric.buildActivity(sousuo.class).setup().get();
        for (int m = 0; m < 4; m++) {
            s.findViewById(modeRows[m]).performClick();
            assertEquals(modes[m], MainTest.read(new File(SETTINGS, "搜索配置")));
            for (int k = 0; k < 4; k++) {
                // Comparing k == m with the white test checks both ways: the chosen label is white
                // and every other label is not.
                assertEquals(k == m, ((TextView) s.findViewById(labels[k])).getCurrentTextColor() == Color.WHITE);
            }
        }
        // The new sousuo reads the stored 实列 mode when it is created. Its row gets background
        // #01579B, the default colour main wrote to 颜色配置.
        s.findViewById(R.id.xxbj8).performClick();
        sousuo reopened = Robolectric.buildActivity(sousuo.class).setup().get();
        assertEquals(Color.parseColor("#01579B"), ((ColorDrawable) reopened.findViewById(R.id.xxbj8).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) reopened.findViewById(R.id.wb3)).getCurrentTextColor());
        assertFalse(((TextView) reopened.findViewById(R.id.wb1)).getCurrentTextColor() == Color.WHITE);
    }

    @Test
    public void searchOpensTheModesResultsAndARowOpensTheDetail() {
        settings();
        sousuo s = Robolectric.buildActivity(sousuo.class).setup().get();
        ((EditText) s.findViewById(R.id.bjk1)).setText("实例");
        int[] modeRows = {R.id.xxbj6, R.id.xxbj7, R.id.xxbj8, R.id.xxbj9};
        // Order matches modeRows: 裕三 opens ssjg, 裕五 ssjg1, 实列 ssjg2 and 用户 grzy.
        Class<?>[] screens = {ssjg.class, ssjg1.class, ssjg2.class, grzy.class};
        Intent[] opened = new Intent[4];
        for (int m = 0; m < 4; m++) {
            s.findViewById(modeRows[m]).performClick();
            s.findViewById(R.id.xxbj5).performClick();
            opened[m] = started(s, screens[m]);
        }
        // ssjg2 receives the search text as content, while grzy receives it as name.
        assertEquals("实例", opened[2].getStringExtra("content"));
        assertEquals("实例", opened[3].getStringExtra("name"));

        ssjg2 examples = open(ssjg2.class, opened[2]);
        assertEquals("文件读写实例", text(row(examples, 0), R.id.wb1));
        assertEquals("网络请求实例", text(row(examples, 1), R.id.wb1));
        // Counting after row 1 has loaded confirms exactly two examples match 实例.
        assertEquals(2, rows(examples));
        ssjg1 v5 = open(ssjg1.class, new Intent().putExtra("content", "线程"));
        assertEquals("线程与界面", text(row(v5, 0), R.id.wb1));
        ssjg v3 = open(ssjg.class, new Intent().putExtra("content", "条件"));
        View result = row(v3, 0);
        assertEquals("条件判断", text(result, R.id.wb1));
        assertEquals("小红", text(result, R.id.wb7));
        assertEquals(1, rows(v3));
        result.performClick();
        // A tapped result passes id, title, avatar address and user name to dmck; post() imitates
        // only part of this.
        Intent detail = started(v3, dmck.class);
        assertEquals("2", detail.getStringExtra("帖子id"));
        assertEquals("条件判断", detail.getStringExtra("标题"));
        assertEquals("http://api.example/upload/u2.png", detail.getStringExtra("头像地址"));
        assertEquals("小红", detail.getStringExtra("用户名"));
    }

    @Test
    public void searchNeedsSettingsAndTextAndClosesWithoutMatch() {
        // Before settings() has run in this test, sousuo finishes during setup.
        assertTrue(Robolectric.buildActivity(sousuo.class).setup().get().isFinishing());
        settings();
        sousuo s = Robolectric.buildActivity(sousuo.class).setup().get();
        // xxbj5 is the search button; with empty text it toasts and starts nothing.
        s.findViewById(R.id.xxbj5).performClick();
        assertEquals("请不要留空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(s).getNextStartedActivity());

        ssjg none = open(ssjg.class, new Intent().putExtra("content", "不存在的词"));
        // With no match, ssjg finishes itself and repeats the keyword inside 【】 in its toast.
        assertTrue(Host.idleUntil(none::isFinishing, 10000));
        assertEquals("您搜索关键字【不存在的词】不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationsListTheUsersNoticesAndTheAvatarOpensTheSender() {
        settings();
        Accounts.logIn("小明", "123456");
        // Exactly one notice exists for the logged-in 小明.
        tongzhi t = Robolectric.buildActivity(tongzhi.class).setup().get();
        View notice = row(t, 0);
        assertEquals(1, rows(t));
        assertEquals("小红", text(notice, R.id.wb1));
        assertEquals("萌新", text(notice, R.id.wb2));
        // wb4 joins the action, the post title in 《》 and the comment text.
        assertEquals("评论了你的帖子《变量的定义》：讲得很清楚，谢谢！", text(notice, R.id.wb4));
        assertEquals("2023-03-01 10:15", text(notice, R.id.wb3));
        ImageView avatar = notice.findViewById(R.id.tx1);
        assertTrue(showsCachedPicture(avatar));
        // Tapping the avatar opens the sender's grzy rather than the post.
        avatar.performClick();
        assertEquals("小红", started(t, grzy.class).getStringExtra("name"));
    }
}
