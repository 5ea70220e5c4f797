/*
 * Replacement of the runtime library the app was written against (bqbj: TabLayout wrapper), written
 * from the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.design.widget.TabLayout;

public class bqbj {
    private final TabLayout v;

    public bqbj(Activity host, TabLayout view) {
        v = view;
    }

    public void bj(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null) {
            v.setBackgroundColor(c);
        }
    }

    public void zsqys(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null) {
            v.setSelectedTabIndicatorColor(c);
        }
    }

    /** TabLayout.MODE_SCROLLABLE (0) or MODE_FIXED (1). */
    public void bqms(int mode) {
        v.setTabMode(mode);
    }

    /** TabLayout.GRAVITY_FILL (0) or GRAVITY_CENTER (1). */
    public void bqdqfs(int gravity) {
        v.setTabGravity(gravity);
    }
}
