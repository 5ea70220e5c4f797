/*
 * Replacement of the runtime library the app was written against (kg: SwitchCompat wrapper), written
 * from the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.SwitchCompat;

public class kg {
    private final SwitchCompat v;

    public kg(Activity host, SwitchCompat view) {
        v = view;
    }

    /** Thumb and track tint when checked. */
    public void kgys(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null) {
            ColorStateList l = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{c, Color.LTGRAY});
            v.setThumbTintList(l);
            v.setTrackTintList(l);
        }
    }

    /** setChecked: a change runs the OnCheckedChangeListener. */
    public void xzzt(boolean checked) {
        v.setChecked(checked);
    }

    public boolean xzzt() {
        return v.isChecked();
    }
}
