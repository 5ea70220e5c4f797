/*
 * Robolectric tests for the account screens: login, registration, profile and settings. Each test
 * starts after Host.prepare() and a set-up main activity. It then builds the screen under test
 * from a hand-made Intent, types into its EditTexts and clicks or touches views. The asserts cover
 * toasts, started activities, card colours, and files written under INFO or the app's files
 * directory. Steps that wait for a server reply finish later than the click, so their outcome is
 * awaited through Host.idleUntil with a time limit instead of being read at once.
 */
package com.mx.Veldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The Robolectric runner gives each test a simulated Android environment, so activities are built
 * and driven without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Folder on the simulated external storage that holds the login screen's user, profile and
     * notification files. info() reads it, and tests assert it is absent after a refused login or
     * a logout.
     */
    static final File INFO = new File(Host.STORAGE, "Android/data/com.mx.Veldenia/信息");
    /**
     * THEME is the colour a focused card takes and GREY the colour of the others. parseColor reads
     * eight hex digits with alpha first, so GREY is a partly transparent grey.
     */
    static final int THEME = Color.parseColor("#01579B"), GREY = Color.parseColor("#66363636");

    /**
     * Host.prepare() runs first, then main goes through setup(), so each test begins after the
     * app's start screen has run.
     */
    @Before
    public void prepare() {
        Host.prepare();
        Robolectric.buildActivity(main.class).setup();
    }

    /**
     * The varargs are either empty or exactly a key followed by its value. A lone key makes
     * extra[1] throw ArrayIndexOutOfBoundsException.
     */
    static <T extends Activity> T open(Class<T> c, String... extra) {
        Intent i = new Intent();
        if (extra.length > 0) {
            i.putExtra(extra[0], extra[1]);
        }
        // setup() drives create, start, postCreate, resume and visible, so the returned screen is
        // on display and its views are laid out.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Looks the id up under root rather than the whole activity, so the same id can be read from
     * different blocks, as the profile test does with wb2 in both the header and the info block.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int card(Activity a, int id) {
        // The card background is a ColorStateList, and its default colour is the value compared
        // with THEME and GREY.
        return ((CardView) a.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    static void touch(Activity a, int id) {
        // Sends only an ACTION_DOWN at (1,1), with the current uptime as both down time and event
        // time. No ACTION_UP follows, so this reaches touch listeners and never triggers a click.
        long t = SystemClock.uptimeMillis();
        a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    static boolean toasted(String text) {
        // Used where the toast comes after a server reply; checks right after a local validation
        // read the latest toast directly instead.
        return Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    static String started(Activity a) {
        // Takes and removes the next queued started Intent, so each call consumes one start. With
        // none queued, the chained getComponent() throws NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static String info(String name) throws Exception {
        return MainTest.read(new File(INFO, name));
    }

    @Test
    public void loginStoresTheAccountAndCloses() throws Exception {
        login screen = open(login.class);
        type(screen, R.id.bjk1, "小明");
        type(screen, R.id.bjk3, "123456");
        screen.findViewById(R.id.xxbj22).performClick();
        // The screen finishes only when the reply has been handled, so the test waits for that
        // before checking the toast and the files.
        assertTrue(Host.idleUntil(screen::isFinishing, 10000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", info("user"));
        // The password is not kept beside the other login files on external storage; the next line
        // finds it under the app's own files directory.
        assertFalse(new File(INFO, "pass").exists());
        assertEquals("123456", MainTest.read(new File(screen.getFilesDir(), "信息/pass")));
        // The profile text is a sequence of key:value pairs, each ended by </br>, and the seed
        // user's uid is 1.
        assertTrue(info("grxx").startsWith("uid:1</br>name:小明</br>"));
        assertEquals("", info("通知"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersRefusal() {
        login screen = open(login.class);
        type(screen, R.id.bjk1, "小明");
        screen.findViewById(R.id.xxbj22).performClick();
        // The password field is still empty, so validation refuses before any request and the
        // toast is already there without waiting.
        assertEquals("请不要留空！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.bjk3, "000000");
        screen.findViewById(R.id.xxbj22).performClick();
        // A wrong password does reach the server: its refusal is toasted, the screen stays open
        // and no INFO folder is written.
        assertTrue(toasted("密码错误"));
        assertFalse(screen.isFinishing());
        assertFalse(INFO.exists());
    }

    @Test
    public void loginTouchesRecolourCardsAndRegisterRowOpensLogon() {
        login screen = open(login.class);
        // Touching a field's row colours its own card with THEME and turns the other card GREY.
        // Touching bjk3 next swaps the two.
        touch(screen, R.id.bjk1);
        assertEquals(THEME, card(screen, R.id.kp2));
        assertEquals(GREY, card(screen, R.id.kp6));
        touch(screen, R.id.bjk3);
        assertEquals(GREY, card(screen, R.id.kp2));
        assertEquals(THEME, card(screen, R.id.kp6));
        touch(screen, R.id.xxbj6);
        // xxbj6 gives kp2 a third colour, different from both THEME and GREY.
        assertEquals(Color.parseColor("#ffffbd00"), card(screen, R.id.kp2));
        // xxbj23 starts logon and finishes login, so the two screens replace each other rather
        // than stacking.
        screen.findViewById(R.id.xxbj23).performClick();
        assertEquals(logon.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registerOpensLoginWhereTheNewNameLogsIn() throws Exception {
        logon screen = open(logon.class);
        type(screen, R.id.bjk1, "小绿");
        type(screen, R.id.bjk2, "xiaolv@mail.example");
        type(screen, R.id.bjk3, "abcdef");
        screen.findViewById(R.id.xxbj22).performClick();
        assertTrue(Host.idleUntil(screen::isFinishing, 10000));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The Intent that started login is used to build it, so the new login screen receives
        // whatever extras registration put in it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(login.class.getName(), next.getComponent().getClassName());

        login in = Robolectric.buildActivity(login.class, next).setup().get();
        type(in, R.id.bjk1, "小绿");
        type(in, R.id.bjk3, "abcdef");
        in.findViewById(R.id.xxbj22).performClick();
        assertTrue(Host.idleUntil(in::isFinishing, 10000));
        assertTrue(info("grxx").contains("name:小绿</br>"));
        // The key is matched as emali, exactly as the profile text spells it.
        assertTrue(info("grxx").contains("emali:xiaolv@mail.example</br>"));
    }

    @Test
    public void registerRefusesEmptyFieldsAndATakenName() {
        logon screen = open(logon.class);
        type(screen, R.id.bjk1, "小明");
        type(screen, R.id.bjk3, "abcdef");
        // bjk2 is still empty here, so the empty-field toast comes first. Once bjk2 is filled, the
        // request runs and the existing name is refused by the server.
        screen.findViewById(R.id.xxbj22).performClick();
        assertEquals("请不要留空！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.bjk2, "other@mail.example");
        screen.findViewById(R.id.xxbj22).performClick();
        assertTrue(toasted("用户名已存在"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registerTouchesRecolourCardsAndLoginRowOpensLogin() {
        logon screen = open(logon.class);
        // each touch changes what the one before it left
        int[][] touches = {{R.id.bjk1, R.id.kp2}, {R.id.bjk2, R.id.kp4}, {R.id.xxbj6, R.id.kp2},
                {R.id.xxbj16, R.id.kp6}, {R.id.xxbj11, R.id.kp4}, {R.id.bjk3, R.id.kp6}};
        // Each pair is a touched view and the single card expected in THEME, and all three cards
        // are checked after every touch. For example, xxbj6 after bjk2 must move THEME from kp4
        // back to kp2 and grey kp4 again.
        for (int[] t : touches) {
            touch(screen, t[0]);
            for (int kp : new int[]{R.id.kp2, R.id.kp4, R.id.kp6}) {
                assertEquals(kp == t[1] ? THEME : GREY, card(screen, kp));
            }
        }
        screen.findViewById(R.id.xxbj23).performClick();
        assertEquals(login.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void profileShowsTheUserAndOpensTheirExamples() {
        grzy screen = open(grzy.class, "name", "小明");
        RecyclerView list = screen.findViewById(R.id.v7lb1);
        // The rows appear only after the profile request returns, so the test waits for the first
        // child before reading the header and info block.
        assertTrue(Host.idleUntil(() -> list.getChildCount() > 0, 10000));
        View header = screen.findViewById(R.id.xxbj2);
        assertEquals("小明", text(header, R.id.wb1));
        assertEquals("写脚本的快乐", text(header, R.id.wb2));
        // The info block is reached as the parent of wb10; its wb2 is a different view from the
        // header's wb2, which is why text() takes a root.
        View info = (View) screen.findViewById(R.id.wb10).getParent();
        assertEquals("1", text(info, R.id.wb2));
        assertEquals("120", text(info, R.id.wb4));
        assertEquals("版主", text(info, R.id.wb6));
        assertEquals("xiaoming@mail.example", text(info, R.id.wb8));
        assertEquals("2023-01-05 10:00", text(info, R.id.wb10));
        ImageView avatar = screen.findViewById(R.id.tx1);
        assertEquals(16, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        assertTrue(header.getBackground() instanceof BitmapDrawable);

        assertEquals(1, list.getChildCount());
        assertEquals("网络请求实例", text(list.getChildAt(0), R.id.wb1));
        // The row's xxbj1 starts dmck2 with the post id, title, user name and avatar address as
        // string extras. dmck2 built from that Intent must then show a 16-pixel-wide bitmap
        // avatar.
        list.getChildAt(0).findViewById(R.id.xxbj1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(dmck2.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("帖子id"));
        assertEquals("网络请求实例", detail.getStringExtra("标题"));
        assertEquals("小明", detail.getStringExtra("用户名"));
        assertEquals("http://api.example/upload/u1.png", detail.getStringExtra("头像地址"));
        ImageView poster = Robolectric.buildActivity(dmck2.class, detail).setup().get().findViewById(R.id.tx1);
        assertEquals(16, ((BitmapDrawable) poster.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void profileTabRowsSwitchPagesAndMenuOpensSearchOrNotifications() {
        grzy screen = open(grzy.class, "name", "小红");
        ViewPager pager = screen.findViewById(R.id.hdct1);
        // The rows xxbj5, xxbj6 and xxbj4 move the pager to items 1, 2 and 0.
        screen.findViewById(R.id.xxbj5).performClick();
        assertEquals(1, pager.getCurrentItem());
        screen.findViewById(R.id.xxbj6).performClick();
        assertEquals(2, pager.getCurrentItem());
        screen.findViewById(R.id.xxbj4).performClick();
        assertEquals(0, pager.getCurrentItem());

        // menu_grzx_2 opens search whether or not anyone is logged in. menu_grzx_1 sends a
        // logged-out user to login with a toast, and once Accounts.logIn has written the login
        // files, the same item opens tongzhi.
        shadowOf(screen).clickMenuItem(R.id.menu_grzx_2);
        assertEquals(sousuo.class.getName(), started(screen));
        shadowOf(screen).clickMenuItem(R.id.menu_grzx_1);
        assertEquals(login.class.getName(), started(screen));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Accounts.logIn("小红", "654321");
        shadowOf(screen).clickMenuItem(R.id.menu_grzx_1);
        assertEquals(tongzhi.class.getName(), started(screen));
    }

    @Test
    public void profileOfAnUnknownNameSaysSoAndCloses() {
        grzy screen = open(grzy.class, "name", "无名");
        assertTrue(Host.idleUntil(screen::isFinishing, 10000));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // After the unknown-name reply closes the screen, no request to that further path may
        // appear within one second.
        assertFalse(Host.idleUntil(() -> stub.WebServer.requested.contains("/yhxx_sl.php"), 1000));
    }

    @Test
    public void settingsSwitchShowsAndStoresTheNotificationChoice() throws Exception {
        shezhi screen = open(shezhi.class);
        SwitchCompat sw = screen.findViewById(R.id.kg1);
        // Right after setup, with no choice changed yet, the switch starts checked.
        assertTrue(sw.isChecked());
        sw.performClick();
        // Each click writes the choice to the settings file at once. A freshly built shezhi reads
        // it back, which is why its switch shows off.
        assertEquals("关", MainTest.read(new File(MainTest.SETTINGS, "通知开关")));
        assertFalse(((SwitchCompat) open(shezhi.class).findViewById(R.id.kg1)).isChecked());
        sw.performClick();
        assertEquals("开", MainTest.read(new File(MainTest.SETTINGS, "通知开关")));
    }

    @Test
    public void settingsLogoutRowShowsOnlyWhenLoggedInAndLogsOut() {
        assertEquals(View.GONE, open(shezhi.class).findViewById(R.id.xxbj17).getVisibility());
        Accounts.logIn("小明", "123456");
        // A home screen is built and stopped, so that restarting it after logout shows whether its
        // drawer name is reloaded.
        ActivityController<zhuye> home = Robolectric.buildActivity(zhuye.class).setup();
        TextView name = home.get().findViewById(R.id.chname);
        assertTrue(Host.idleUntil(() -> "小明".equals(name.getText().toString()), 10000));
        home.pause().stop();

        shezhi screen = open(shezhi.class);
        View logout = screen.findViewById(R.id.xxbj17);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Logout removes both the password under the files directory and the whole INFO folder.
        assertFalse(new File(screen.getFilesDir(), "信息/pass").exists());
        assertFalse(INFO.exists());
        home.restart().start().resume();
        assertTrue(Host.idleUntil(() -> "登录/注册".equals(name.getText().toString()), 10000));
    }

    @Test
    public void settingsQqRowOpensItsChatLink() {
        shezhi screen = open(shezhi.class);
        screen.findViewById(R.id.xxbj14).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // xxbj14 fires an ACTION_VIEW Intent whose data is a fixed chat URI, compared as a whole
        // string.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1", chat.getDataString());
    }
}
