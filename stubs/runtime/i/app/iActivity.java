/*
 * Replacement of the runtime library the app was written against (its base activity), written from
 * the app's own callers only. Every screen, list row, pager page and popup of the app extends it.
 */
package i.app;

import android.app.Activity;
import android.view.View;

import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.st;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

public class iActivity extends Activity {
    public st st = new st(this);
    public gj gj = new gj(this);
    public wj wj = new wj();
    public zf zf = new zf();
    public wl wl = new wl(this);
    public xt xt = new xt(this);
    public sj sj = new sj(this);

    public void __layoutIsLoaded(Activity context, View root) {
    }

    public void _$_viewAutomaticSettingEvent(Activity context, View root) {
        __layoutIsLoaded(context, root);
    }

    public View findViewById(Activity context, View root, int id) {
        return root != null ? root.findViewById(id) : context.findViewById(id);
    }

    /** Creates a row, page or popup instance whose helpers act on the host, and wires it to its view. */
    public static iActivity attach(Class<?> c, Activity host, View root) {
        try {
            iActivity o = (iActivity) c.newInstance();
            if (host instanceof iActivity) {
                iActivity h = (iActivity) host;
                o.st = h.st; o.gj = h.gj; o.wj = h.wj; o.zf = h.zf; o.wl = h.wl; o.xt = h.xt; o.sj = h.sj;
            }
            o._$_viewAutomaticSettingEvent(host, root);
            return o;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
