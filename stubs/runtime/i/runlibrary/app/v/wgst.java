/*
 * Replacement of the runtime library the app was written against (wgst: GridView wrapper), written
 * from the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.Gravity;
import android.widget.GridView;

public class wgst {
    private final Activity a;
    private final GridView v;

    public wgst(Activity host, GridView view) {
        a = host;
        v = view;
    }

    /** A new cell adapter set on the grid. */
    public lbs.UserAdapter lbspq(Class<?> cellClass, int cellLayout) {
        lbs.UserAdapter u = new lbs.UserAdapter(a, cellClass, cellLayout);
        v.setAdapter(u);
        return u;
    }

    /** Gravity by name, e.g. "center". */
    public void dqfs(String gravity) {
        v.setGravity(chct.gravity(gravity, Gravity.CENTER));
    }
}
