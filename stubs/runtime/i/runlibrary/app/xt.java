/*
 * Replacement of the runtime library the app was written against (xt: status bar, image picker,
 * clipboard, keyboard), written from the app's own callers only.
 */
package i.runlibrary.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class xt {
    private final Activity host;

    public xt(Activity host) {
        this.host = host;
    }

    public pm pm() {
        return new pm(host);
    }

    public gn gn() {
        return new gn(host);
    }

    /** Puts the text on the clipboard. */
    public void jqbxr(Object text) {
        ClipboardManager cm = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", String.valueOf(text)));
    }

    /** Hides the soft keyboard of the host window. */
    public void ycxnjp() {
        View v = host.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow((v != null ? v : host.getWindow().getDecorView()).getWindowToken(), 0);
    }

    /** Screen settings. */
    public static class pm {
        private final Activity host;

        pm(Activity host) {
            this.host = host;
        }

        /** Status-bar colour; null or invalid colours are ignored. */
        public void ztl(String colour, int mode) {
            try {
                host.getWindow().setStatusBarColor(Color.parseColor(colour));
            } catch (RuntimeException e) {
                // not a colour
            }
        }
    }

    /** Gallery. */
    public static class gn {
        private final Activity host;

        gn(Activity host) {
            this.host = host;
        }

        /** Lets the user pick an image; the result arrives in the host's onActivityResult. */
        public void xcxz() {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
            try {
                host.startActivityForResult(i, 1);
            } catch (RuntimeException e) {
                // no picker installed
            }
        }
    }
}
