/*
 * Replacement of the runtime library the app was written against (kp: CardView wrapper), written from
 * the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.v7.widget.CardView;

public class kp {
    private final CardView v;

    public kp(Activity host, CardView view) {
        v = view;
    }

    public void kpbjys(String colour) {
        Integer c = xxbj.color(colour);
        if (c != null) {
            v.setCardBackgroundColor(c);
        }
    }

    public void kjd(String visibility) {
        v.setVisibility(xxbj.visibility(visibility));
    }
}
