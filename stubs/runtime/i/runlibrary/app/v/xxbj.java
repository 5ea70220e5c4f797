/*
 * Replacement of the runtime library the app was written against (xxbj: LinearLayout wrapper; also the
 * colour and visibility parsing the wrappers share), written from the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Locale;

import i.runlibrary.app.gj;

public class xxbj {
    private final Activity a;
    private final LinearLayout v;

    public xxbj(Activity host, LinearLayout view) {
        a = host;
        v = view;
    }

    /** "#RRGGBB" / "#AARRGGBB" (or a colour name); null when the text is no colour. */
    static Integer color(String s) {
        try {
            return s == null ? null : Color.parseColor(s.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** "0"/"visible", "4"/"invisible", "8"/"gone". */
    static int visibility(String s) {
        String k = String.valueOf(s).trim().toLowerCase(Locale.ROOT);
        return k.equals("4") || k.equals("invisible") ? View.INVISIBLE
                : k.equals("8") || k.equals("gone") ? View.GONE : View.VISIBLE;
    }

    /** Background: a colour, or else an image file path; anything unusable is ignored. */
    public void bj(String colourOrImagePath) {
        Integer c = color(colourOrImagePath);
        Bitmap b = c == null ? tx.bitmap(colourOrImagePath) : null;
        if (c != null) {
            v.setBackgroundColor(c);
        } else if (b != null) {
            v.setBackground(new BitmapDrawable(a.getResources(), b));
        }
    }

    public void bj(int drawableRes) {
        v.setBackgroundResource(drawableRes);
    }

    /** Touch ripple in the colour, drawn over the current background. */
    public void bwxgys(String colour) {
        Integer c = color(colour);
        if (c == null) {
            return;
        }
        Drawable bg = v.getBackground();
        if (bg instanceof RippleDrawable) {
            ((RippleDrawable) bg).setColor(ColorStateList.valueOf(c));
        } else {
            v.setBackground(new RippleDrawable(ColorStateList.valueOf(c), bg, bg == null ? new ColorDrawable(Color.WHITE) : null));
        }
    }

    public void dh(gj.Animationx a) {
        v.startAnimation(a.animation());
    }

    public void kjd(int visibility) {
        v.setVisibility(visibility);
    }

    public void kjd(String visibility) {
        v.setVisibility(visibility(visibility));
    }
}
