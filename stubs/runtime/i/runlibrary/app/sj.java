/*
 * Replacement of the runtime library the app was written against (sj: intent extras, picked files,
 * list row data), written from the app's own callers only.
 */
package i.runlibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import java.util.HashMap;
import java.util.Map;

public class sj {
    private final Activity host;

    public sj(Activity host) {
        this.host = host;
    }

    /** The String extra of the host's intent, or null. */
    public String hqtz(String key) {
        Intent i = host.getIntent();
        return i == null ? null : i.getStringExtra(key);
    }

    /** The file path behind a picker result (file uri, or a content uri's MediaStore "_data"), or null. */
    public String hquri(Intent data) {
        Uri u = data == null ? null : data.getData();
        if (u == null) {
            return null;
        }
        if ("file".equals(u.getScheme())) {
            return u.getPath();
        }
        Cursor c = host.getContentResolver().query(u, new String[]{"_data"}, null, null, null);
        if (c == null) {
            return null;
        }
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /** The data of the list row that holds v (walking up to the row root's tag); empty outside a row. */
    public lb lb(View v) {
        for (View x = v; x != null; ) {
            if (x.getTag() instanceof lb) {
                return (lb) x.getTag();
            }
            ViewParent p = x.getParent();
            x = p instanceof View ? (View) p : null;
        }
        return new lb(new HashMap<Integer, Object>());
    }

    /** A list row's values by view id. */
    public static class lb {
        private final Map<Integer, Object> data;

        public lb(Map<Integer, Object> data) {
            this.data = data;
        }

        public Object lbcfsj(int viewId) {
            return data.get(viewId);
        }
    }
}
