/*
 * Replacement of the runtime library the app was written against (zdgjlbj: CollapsingToolbarLayout
 * wrapper), written from the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.design.widget.CollapsingToolbarLayout;

public class zdgjlbj {
    private final CollapsingToolbarLayout v;

    public zdgjlbj(Activity host, CollapsingToolbarLayout view) {
        v = view;
    }

    /** Background when fully collapsed (content scrim). */
    public void wqhcbjys(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null) {
            v.setContentScrimColor(c);
        }
    }

    public void sssbtys(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null) {
            v.setCollapsedTitleTextColor(c);
        }
    }

    public void kzsbtys(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null) {
            v.setExpandedTitleColor(c);
        }
    }
}
