/*
 * Robolectric tests for the home screen zhuye. They cover its pager of post lists and tools, the
 * tab rows and drawer, the options menu shared with three other screens, and background
 * notification polling. home() builds main and then zhuye from the Intent main queued, so each
 * test goes through the same start path. Many checked views have no fixed id or sit on pager
 * pages, so the helpers walk the view tree depth-first. Polling tests wait on the wall clock and
 * the log. They attribute notifications to a screen by the Context saved in each content
 * PendingIntent, because pollers of earlier screens keep running.
 */
package com.mx.Veldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Home screen jobs: post lists and tabs, drawer, options menu, notification polling. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The login files' folder on simulated external storage; deleting it acts as a logout.
     */
    static final File INFO = new File(Host.STORAGE, "Android/data/com.mx.Veldenia/信息");
    /**
     * Where downloaded avatars are cached by file name.
     */
    static final File CACHE = new File(Host.STORAGE, "萌新手册/图片缓存");

    @Before
    public void prepare() {
        Host.prepare();
    }

    /** The start: main writes the settings and opens the home screen. */
    static ActivityController<zhuye> home() {
        main start = Robolectric.buildActivity(main.class).setup().get();
        // The zhuye controller is returned after setup, so callers can still drive its lifecycle.
        return Robolectric.buildActivity(zhuye.class, shadowOf(start).getNextStartedActivity()).setup();
    }

    static Intent opened(Activity a, Class<?> screen) {
        // Consumes one queued start and asserts its class, returning the Intent for extra checks.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static View find(View v, Predicate<View> p) {
        // Pre-order depth-first search that returns the first match, or null when nothing matches.
        // A view that is not a ViewGroup is only tested itself.
        if (p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The page laid out at the pager's current item (its scroll animation never runs here). */
    static View shown(ViewPager pager) {
        // Pages sit side by side at multiples of the pager width, so the shown page is the direct
        // child whose left edge equals currentItem × width. For example, a width of 1080 at item 2
        // picks the child whose left is 2160.
        return find(pager, v -> v.getParent() == pager && v.getLeft() == pager.getCurrentItem() * pager.getWidth());
    }

    static void menu(Activity a, String title) {
        // Menu items shown on the action bar are matched by the simple class name
        // ActionMenuItemView and by their title. A missing title makes performClick throw
        // NullPointerException.
        find(a.getWindow().getDecorView(), v -> v.getClass().getSimpleName().equals("ActionMenuItemView")
                && ((TextView) v).getText().toString().equals(title)).performClick();
    }

    static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), "UTF-8");
        } catch (IOException e) {
            // A missing or unreadable file yields null, so callers can tell absence apart from an
            // empty file.
            return null;
        }
    }

    @Test
    public void listsShowTheThreeCategoriesAndTabsSwitchPages() throws Exception {
        // A cached avatar for user 2 is written before home opens, to prove an existing cache file
        // is kept as it is.
        CACHE.mkdirs();
        Files.write(new File(CACHE, "u2.png").toPath(), "cached".getBytes());
        zhuye home = home().get();
        ViewPager pager = home.findViewById(R.id.hdct1);
        // Sums the adapter counts of every RecyclerView page attached to the pager, with other
        // pages counting zero, and waits for the six rows of the three categories.
        assertTrue(Host.idleUntil(() -> {
            int rows = 0;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                rows += page instanceof RecyclerView ? ((RecyclerView) page).getAdapter().getItemCount() : 0;
            }
            return rows == 6;
        }, 10000));
        // newest first; each row opens its category's detail with the row's values
        int[] tabs = {R.id.xxbj7, R.id.xxbj8, R.id.xxbj6};
        // tabs, first and details are parallel arrays. Tab xxbj7's newest row opens dmck1, xxbj8's
        // opens dmck2 and xxbj6's opens dmck, each with its own title and post id.
        String[][] first = {{"线程与界面", "4"}, {"文件读写实例", "6"}, {"条件判断", "2"}};
        Class<?>[] details = {dmck1.class, dmck2.class, dmck.class};
        Intent detail = null;
        for (int i = 0; i < 3; i++) {
            home.findViewById(tabs[i]).performClick();
            RecyclerView list = (RecyclerView) shown(pager);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(first[i][0], text(row, R.id.wb1));
            row.findViewById(R.id.xxbj1).performClick();
            detail = opened(home, details[i]);
            assertEquals(first[i][0], detail.getStringExtra("标题"));
            assertEquals(first[i][1], detail.getStringExtra("帖子id"));
        }
        // detail holds the Intent from the last loop pass, so these extras belong to the newest
        // post under tab xxbj6.
        String[] keys = {"内容", "时间", "用户uid", "头像地址", "用户名", "称号"};
        String[] values = {"f(a == 1) { t() } else { t() }", "2023-03-02 14:20", "2", "http://api.example/upload/u2.png",
                "小红", "萌新"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(values[i], detail.getStringExtra(keys[i]));
        }
        // avatars are cached once: a cached one is kept, a missing one is fetched
        assertEquals("cached", read(new File(CACHE, "u2.png")));
        assertTrue(new File(CACHE, "u1.png").length() > 0);

        home.findViewById(R.id.xxbj9).performClick();
        // xxbj9 shows a GridView of tools, whose names are read in child order.
        GridView tools = (GridView) shown(pager);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tools.getChildCount(); i++) {
            names.add(text(tools.getChildAt(i), R.id.wb1));
        }
        assertEquals("[翻译, 图片转链接, 保存站点]", names.toString());

        TabLayout bar = home.findViewById(R.id.bqbj1);
        assertEquals(4, bar.getTabCount());
        ((ViewGroup) bar.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void drawerShowsTheUserAndOpensItsScreens() {
        Accounts.logIn("小明", "123456");
        zhuye home = home().get();
        // The drawer is opened by the first ImageButton found under gjlbj1.
        find(home.findViewById(R.id.gjlbj1), v -> v instanceof ImageButton).performClick();
        assertTrue(((DrawerLayout) home.findViewById(R.id.chct1)).isDrawerOpen(Gravity.START));
        assertTrue(Host.idleUntil(() -> text(home, R.id.chname).equals("小明"), 5000));
        assertEquals("版主", text(home, R.id.chtitle));
        assertTrue(new File(CACHE, "u1.png").length() > 0);
        ImageView avatar = home.findViewById(R.id.chtx);
        // The drawer avatar must no longer be the default R.mipmap.tx drawable once the cached
        // file exists.
        assertNotEquals(R.mipmap.tx, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        home.findViewById(R.id.xxbj17).performClick();
        assertEquals("小明", opened(home, grzy.class).getStringExtra("name"));
        // rows and screens are parallel arrays. Each drawer row, when logged in, starts the screen
        // at the same index.
        int[] rows = {R.id.xxbj21, R.id.xxbj30, R.id.xxbj34, R.id.xxbj38, R.id.xxbj42, R.id.xxbj47};
        Class<?>[] screens = {jishiben.class, yuanma.class, shipin.class, yuanmatg.class, shilietg.class, shezhi.class};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            opened(home, screens[i]);
        }
        // While logged in, xxbj10 only toasts and queues no start.
        home.findViewById(R.id.xxbj10).performClick();
        assertEquals("嘤嘤嘤，你已经登录过了！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void drawerAfterLogoutShowsLoginAndSendsLoginRowsToLogin() {
        Accounts.logIn("小明", "123456");
        ActivityController<zhuye> screen = home();
        zhuye home = screen.get();
        assertTrue(Host.idleUntil(() -> text(home, R.id.chname).equals("小明"), 5000));
        // Removing INFO logs the user out without the settings screen. The restart cycle must then
        // reset the drawer name, title and avatar to their defaults.
        Host.delete(INFO);
        screen.pause().stop().restart().start().resume();
        assertTrue(Host.idleUntil(() -> text(home, R.id.chname).equals("登录/注册"), 5000));
        assertEquals("称号", text(home, R.id.chtitle));
        ImageView avatar = home.findViewById(R.id.chtx);
        assertEquals(R.mipmap.tx, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        // Logged out, each of these rows starts login instead of its own screen.
        for (int row : new int[]{R.id.xxbj10, R.id.xxbj17, R.id.xxbj21, R.id.xxbj38, R.id.xxbj42}) {
            home.findViewById(row).performClick();
            opened(home, login.class);
        }
    }

    /** The four screens with the grzx menu. */
    static Activity[] menuScreens() {
        // home() also runs main again before building zhuye, and grzy needs a name extra to load a
        // profile.
        return new Activity[]{home().get(),
                Robolectric.buildActivity(grzy.class, new Intent().putExtra("name", "小明")).setup().get(),
                Robolectric.buildActivity(yuanma.class).setup().get(),
                Robolectric.buildActivity(shipin.class).setup().get()};
    }

    @Test
    public void optionsMenuOpensSearchAndNotifications() {
        Accounts.logIn("小明", "123456");
        for (Activity screen : menuScreens()) {
            menu(screen, "搜索");
            opened(screen, sousuo.class);
            menu(screen, "通知");
            opened(screen, tongzhi.class);
        }
    }

    @Test
    public void optionsMenuNotificationsNeedLogin() {
        for (Activity screen : menuScreens()) {
            // Toasts are cleared on every pass, so the toast checked belongs to this screen's
            // click.
            ShadowToast.reset();
            menu(screen, "通知");
            opened(screen, login.class);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Notifications raised by a screen's poller (pollers of earlier screens keep running and share the storage). */
    static List<Notification> raisedBy(Context screen) {
        List<Notification> mine = new ArrayList<>();
        NotificationManager nm = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            // The notification counts only when the Context saved in its PendingIntent is this
            // very screen, compared by identity.
            if (shadowOf(n.contentIntent).getSavedContext() == screen) {
                mine.add(n);
            }
        }
        return mine;
    }

    @Test
    public void pollingStoresAChangedReplyAndNotifiesOnlyThen() {
        Accounts.logIn("小明", "123456");
        File stored = new File(INFO, "通知");
        zhuye first = home().get();
        NotificationManager nm = (NotificationManager) first.getSystemService(Context.NOTIFICATION_SERVICE);
        // a second home screen polls 3 s after the first one, when the reply is already stored
        Host.idleUntil(() -> false, 3000);
        zhuye second = home().get();
        // The second screen's poll is expected about ten seconds after it opened, so that moment
        // is stored here.
        long secondPolled = System.currentTimeMillis() + 10000;

        // Waits up to twelve seconds for any notification and for the stored file to hold the
        // comment reply. read may return null, which String.valueOf turns into a string so
        // contains does not throw.
        assertTrue(Host.idleUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty()
                && String.valueOf(read(stored)).contains("通知内容:评论了你的帖子《变量的定义》：讲得很清楚，谢谢！</br>"), 12000));
        String reply = read(stored);
        assertTrue(reply, reply.contains("用户名:小红</br>"));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("消息通知", n.tickerText.toString());
        assertEquals(tongzhi.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Waits until 1.5 s past the second poll and until the log tag gj carries the no-update
        // message. The stored reply must then be unchanged and the second screen must have raised
        // nothing.
        assertTrue(Host.idleUntil(() -> System.currentTimeMillis() > secondPolled + 1500
                && ShadowLog.getLogsForTag("gj").stream().anyMatch(l -> l.msg.equals("通知消息无更新")), 15000));
        assertEquals(reply, read(stored));
        assertTrue(raisedBy(second).isEmpty());
    }

    @Test
    public void pollingSendsNothingWhenSwitchedOff() throws Exception {
        MainTest.SETTINGS.mkdirs();
        // Stores the off value of the notification switch before home starts, so the poller reads
        // it from the start.
        Files.write(new File(MainTest.SETTINGS, "通知开关").toPath(), "关".getBytes("UTF-8"));
        zhuye home = home().get();
        long polled = System.currentTimeMillis() + 10000;
        // logged in only now, so that no poller of an earlier test still in flight leaves its reply here
        Accounts.logIn("小明", "123456");
        // Waits until 1.5 s past the expected poll. The notification file must stay empty and this
        // screen must raise nothing.
        Host.idleUntil(() -> System.currentTimeMillis() > polled + 1500, 12000);
        assertEquals("", read(new File(INFO, "通知")));
        assertTrue(raisedBy(home).isEmpty());
    }

    @Test
    public void pollingEndsWhenTheHomeScreenIsDestroyed() throws Exception {
        // Taking the thread set before and after home() isolates the threads this home screen
        // started. After destroy, each must end within 12 s of join.
        Set<Thread> before = homeThreads();
        ActivityController<zhuye> home = home();
        Set<Thread> started = homeThreads();
        started.removeAll(before);
        assertFalse(started.isEmpty());
        home.pause().stop().destroy();
        for (Thread t : started) {
            t.join(12000);
            assertFalse(t.isAlive());
        }
    }

    static Set<Thread> homeThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Only Thread subclasses nested in zhuye match, through the $ in their class name; a
            // plain Thread running a zhuye Runnable would not be counted.
            if (t.isAlive() && t.getClass().getName().startsWith(zhuye.class.getName() + "$")) {
                threads.add(t);
            }
        }
        return threads;
    }
}
