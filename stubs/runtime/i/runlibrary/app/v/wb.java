/*
 * Replacement of the runtime library the app was written against (wb: TextView wrapper), written from
 * the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

public class wb {
    private final TextView v;

    public wb(Activity host, TextView view) {
        v = view;
    }

    public String zf() {
        return v.getText().toString();
    }

    /** Sets the text (null shows ""); TextWatchers run before this returns. */
    public void zf(Object text) {
        v.setText(text == null ? "" : String.valueOf(text));
    }

    public void zfys(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null) {
            v.setTextColor(c);
        }
    }

    /** Selectable text with this highlight colour. */
    public void xzzfds(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null) {
            v.setHighlightColor(c);
        }
        v.setTextIsSelectable(true);
    }

    /** Web links in the text become clickable (applies to text set afterwards). */
    public void yxljkdj(boolean on) {
        v.setAutoLinkMask(on ? Linkify.WEB_URLS : 0);
        v.setLinksClickable(on);
        if (on) {
            v.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void zfljys(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null) {
            v.setLinkTextColor(c);
        }
    }
}
