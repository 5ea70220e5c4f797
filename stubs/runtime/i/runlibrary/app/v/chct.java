/*
 * Replacement of the runtime library the app was written against (chct: DrawerLayout wrapper), written
 * from the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

public class chct {
    private final DrawerLayout v;

    public chct(Activity host, DrawerLayout view) {
        v = view;
    }

    /** Gravity.X for the name "x" (START, END, LEFT, RIGHT, CENTER, ...), or dflt. */
    static int gravity(String name, int dflt) {
        try {
            return Gravity.class.getField(name.trim().toUpperCase(java.util.Locale.ROOT)).getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return dflt;
        }
    }

    /**
     * Opens the drawer on that side ("START", "END", ...) at once, without the slide animation; a layout
     * without such a drawer is left alone.
     */
    public void dk(String gravity) {
        try {
            v.openDrawer(gravity(gravity, Gravity.START), false);
        } catch (IllegalArgumentException e) {
            // no drawer child with this gravity
        }
    }
}
