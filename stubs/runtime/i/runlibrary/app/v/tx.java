/*
 * Replacement of the runtime library the app was written against (tx: ImageView wrapper), written from
 * the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

import i.runlibrary.app.wj;

public class tx {
    private final ImageView v;

    public tx(Activity host, ImageView view) {
        v = view;
    }

    /** The decoded image file at a %-path, or null when missing or not an image. */
    static Bitmap bitmap(String path) {
        File f = path == null ? null : wj.file(path);
        return f != null && f.isFile() ? BitmapFactory.decodeFile(f.getPath()) : null;
    }

    /** Shows the image file; a missing or undecodable file leaves the view as it is. */
    public void tx(String imagePath) {
        Bitmap b = bitmap(imagePath);
        if (b != null) {
            v.setImageBitmap(b);
        }
    }

    public void tx(int resId) {
        v.setImageResource(resId);
    }
}
