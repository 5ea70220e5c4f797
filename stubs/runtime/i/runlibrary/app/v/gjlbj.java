/*
 * Replacement of the runtime library the app was written against (gjlbj: Toolbar wrapper; gjl makes
 * the toolbar the action bar), written from the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

public class gjlbj {
    private final Activity a;
    private final Toolbar v;

    public gjlbj(Activity host, Toolbar view) {
        a = host;
        v = view;
    }

    public void bj(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null) {
            v.setBackgroundColor(c);
        }
    }

    public void btys(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null) {
            v.setTitleTextColor(c);
        }
    }

    public void bt(String title) {
        v.setTitle(title);
    }

    /** Makes the toolbar the host's action bar (so options menus show) and returns its controls. */
    public gjl gjl() {
        a.setActionBar(v);
        return new gjl(a, v);
    }

    /** The navigation button and title of a toolbar that is the action bar. */
    public static class gjl {
        private final Activity a;
        private final Toolbar t;

        private gjl(Activity host, Toolbar toolbar) {
            a = host;
            t = toolbar;
        }

        /** Shows a back arrow unless an icon was already set (zantx). */
        public void zanxjt(boolean show) {
            if (!show) {
                t.setNavigationIcon(null);
            } else if (t.getNavigationIcon() == null) {
                t.setNavigationIcon(android.R.drawable.ic_menu_revert);
            }
        }

        public void zanxs(boolean show) {
            zanxjt(show);
        }

        public void zanky(boolean enabled) {
            for (int i = 0; i < t.getChildCount(); i++) {
                View c = t.getChildAt(i);
                if (c instanceof ImageButton && ((ImageButton) c).getDrawable() == t.getNavigationIcon()) {
                    c.setEnabled(enabled);
                }
            }
        }

        public void zantx(int iconRes) {
            t.setNavigationIcon(iconRes);
        }

        public void zanjtsj(View.OnClickListener l) {
            t.setNavigationOnClickListener(l);
        }

        /** Through the action bar, so the activity label does not replace it when the screen starts. */
        public void bt(String title) {
            ActionBar ab = a.getActionBar();
            if (ab != null) {
                ab.setTitle(title);
            } else {
                t.setTitle(title);
            }
        }
    }
}
