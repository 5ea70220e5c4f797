/*
 * Replacement of the runtime library the app was written against (gj: screens, toasts, log, threads,
 * notifications, animations), written from the app's own callers only.
 */
package i.runlibrary.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Toast;

public class gj {
    private final Activity host;

    public gj(Activity host) {
        this.host = host;
    }

    public void tz(Class<?> c) {
        host.startActivity(new Intent(host, c));
    }

    /** Starts c with a String extra per key (null stays null). */
    public void tz(Class<?> c, String[] keys, Object[] values) {
        Intent i = new Intent(host, c);
        for (int k = 0; k < keys.length; k++) {
            i.putExtra(keys[k], values[k] == null ? null : values[k].toString());
        }
        host.startActivity(i);
    }

    /** Finishes the host; returns normally. */
    public void gb() {
        host.finish();
    }

    public void ts(String msg) {
        ts(msg, Toast.LENGTH_SHORT);
    }

    /** 1 is LENGTH_LONG. */
    public void ts(String msg, int length) {
        Toast.makeText(host, msg, length == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void ts(String msg, String length) {
        ts(msg, "1".equals(length) ? 1 : 0);
    }

    public void sc(Object v) {
        Log.i("gj", String.valueOf(v));
    }

    public void xc(Thread t) {
        t.start();
    }

    /** Runs r on the main thread: at once when already there, else posted to the main looper. */
    public void jmxc(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public void zt(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // swallowed: callers have no try/catch
        }
    }

    /** Posts a notification whose tap opens the app's activity named name. */
    public void ftz(String title, String ticker, String text, int icon, String name) {
        NotificationManager nm = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("tz", title, NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(host, "tz");
        } else {
            b = new Notification.Builder(host);
        }
        Intent i = new Intent().setClassName(host, host.getPackageName() + "." + name);
        PendingIntent pi = PendingIntent.getActivity(host, 0, i,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        nm.notify(1, b.setSmallIcon(icon).setContentTitle(title).setTicker(ticker).setContentText(text)
                .setContentIntent(pi).setAutoCancel(true).build());
    }

    public dh dh() {
        return new dh();
    }

    /** Animation builder. */
    public static class dh {
        public Animationx jh(boolean shareInterpolator) {
            return new Animationx(new AnimationSet(shareInterpolator));
        }

        public Animationx jbtm(float from, float to) {
            return new Animationx(new AlphaAnimation(from, to));
        }
    }

    /** A wrapped Animation or AnimationSet. */
    public static class Animationx {
        private final Animation a;

        private Animationx(Animation a) {
            this.a = a;
        }

        public void cxsc(long ms) {
            a.setDuration(ms);
        }

        public void tj(Animationx child) {
            ((AnimationSet) a).addAnimation(child.a);
        }

        public Animation animation() {
            return a;
        }
    }
}
