/*
 * Checks that launching main under Robolectric writes three default settings files under 萌新手册/配置信息
 * in Host.STORAGE, starts zhuye and finishes itself. It also checks that a settings file which
 * already exists is left untouched. Each test starts from Host.prepare().
 */
package com.mx.Veldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Holds one file per option, each containing just the option's value as UTF-8 text; PostTest
     * defines the same path.
     */
    static final File SETTINGS = new File(Host.STORAGE, "萌新手册/配置信息");

    @Before
    public void prepare() {
        Host.prepare();
    }

    /**
     * Reads a whole file as UTF-8; PostTest and ToolTest reuse it to compare stored values.
     */
    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    @Test
    public void launchWritesDefaultsOpensHomeAndCloses() throws Exception {
        main screen = Robolectric.buildActivity(main.class).setup().get();
        assertEquals("#01579B", read(new File(SETTINGS, "颜色配置")));
        assertEquals("裕三", read(new File(SETTINGS, "搜索配置")));
        assertEquals("开", read(new File(SETTINGS, "通知开关")));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(zhuye.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void launchKeepsExistingSettings() throws Exception {
        // Only two of the three files are pre-written, so 搜索配置 still appearing proves defaults are
        // filled in file by file rather than all or nothing.
        SETTINGS.mkdirs();
        Files.write(new File(SETTINGS, "颜色配置").toPath(), "#FF0000".getBytes("UTF-8"));
        Files.write(new File(SETTINGS, "通知开关").toPath(), "关".getBytes("UTF-8"));
        Robolectric.buildActivity(main.class).setup();
        assertEquals("#FF0000", read(new File(SETTINGS, "颜色配置")));
        assertEquals("关", read(new File(SETTINGS, "通知开关")));
        assertEquals("裕三", read(new File(SETTINGS, "搜索配置")));
    }
}
