/*
 * Replacement of the shadow library the app was written against, written from the app's own callers
 * only. The shadow is drawn as a thin edge line in the shadow colour around the rounded background.
 */
package cn.davidsu.library;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShadowHelper {

    /** Sets a rounded background filled with the colour (or the gradient of 2+ colours); a null view is ignored. */
    public static void setShadowBgForView(View v, ShadowConfig.Builder cfg) {
        if (v == null) {
            return;
        }
        GradientDrawable d = new GradientDrawable();
        if (cfg.gradient != null && cfg.gradient.length > 1) {
            d.setColors(cfg.gradient);
        } else {
            d.setColor(cfg.color);
        }
        d.setCornerRadius(cfg.radius);
        d.setStroke(2, cfg.shadowColor);
        v.setBackground(d);
    }
}
