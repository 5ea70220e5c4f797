/*
 * Replacement of the runtime library the app was written against (jdt: ProgressBar wrapper), written
 * from the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.widget.ProgressBar;

public class jdt {
    private final ProgressBar v;

    public jdt(Activity host, ProgressBar view) {
        v = view;
    }

    public void jdz(int progress) {
        v.setProgress(progress);
    }

    public void kjd(int visibility) {
        v.setVisibility(visibility);
    }
}
