/*
 * Replacement of the runtime library the app was written against (bjk: EditText wrapper), written from
 * the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;

public class bjk {
    private final EditText v;

    public bjk(Activity host, EditText view) {
        v = view;
    }

    public String zf() {
        return v.getText().toString();
    }

    public void zf(String text) {
        v.setText(text == null ? "" : text);
    }

    /** Cursor colour (API 29+). */
    public void gbys(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null && Build.VERSION.SDK_INT >= 29) {
            GradientDrawable d = new GradientDrawable();
            d.setColor(c);
            d.setSize(Math.round(2 * v.getResources().getDisplayMetrics().density), 0);
            v.setTextCursorDrawable(d);
        }
    }
}
