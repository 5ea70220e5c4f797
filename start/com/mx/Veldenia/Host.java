/*
 * The host side of the start and the tests: the phone's storage, the replacement server and the network setting,
 * and a wait that lets the app's background threads post their results to the main looper.
 */
package com.mx.Veldenia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowEnvironment;


public class Host {
    public static final String STORAGE = "/storage/emulated/0";

    /** Clears what the app wrote to the phone's storage and re-seeds the server, which the app's addresses lead to. */
    public static void prepare() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(STORAGE));
        for (String dir : new String[]{"萌新手册", "Android/data/com.mx.Veldenia", "lb", "tc", "翻译"}) {
            delete(new File(STORAGE, dir));
        }
        stub.WebServer.start();
        stub.WebServer.reset();
    }

    static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }
}
