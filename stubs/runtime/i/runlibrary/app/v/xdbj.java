/*
 * Replacement of the runtime library the app was written against (xdbj: RelativeLayout wrapper, popups
 * inflated into it), written from the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class xdbj {
    private final Activity a;
    private final RelativeLayout v;

    public xdbj(Activity host, RelativeLayout view) {
        a = host;
        v = view;
    }

    public void kjd(int visibility) {
        v.setVisibility(visibility);
    }

    public void kjd(String visibility) {
        v.setVisibility(xxbj.visibility(visibility));
    }

    public int kjd() {
        return v.getVisibility();
    }

    /** Inflates each layout into this container now and wires its class to the host; returns the roots. */
    public View[] jm(Class<?>[] classes, int[] layouts) {
        View[] roots = new View[layouts.length];
        for (int i = 0; i < layouts.length; i++) {
            roots[i] = LayoutInflater.from(a).inflate(layouts[i], v, false);
            v.addView(roots[i]);
            iActivity.attach(classes[i], a, roots[i]);
        }
        return roots;
    }
}
