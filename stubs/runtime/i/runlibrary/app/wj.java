/*
 * Replacement of the runtime library the app was written against (wj: text files and folders under
 * the shared storage), written from the app's own callers only.
 */
package i.runlibrary.app;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class wj {

    /** "%X" and relative "X" are X under the shared storage root; absolute paths are kept. */
    public static File file(String p) {
        if (p.startsWith("/")) {
            return new File(p);
        }
        return new File(Environment.getExternalStorageDirectory(), p.startsWith("%") ? p.substring(1) : p);
    }

    static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** The whole file as UTF-8, or null when it can't be read. */
    public String dqwb(String p) {
        try {
            return new String(read(new FileInputStream(file(p))), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Overwrites the file (null writes ""), creating its folders. */
    public void xrwb(String p, String text) {
        File f = file(p);
        f.getParentFile().mkdirs();
        try {
            OutputStream out = new FileOutputStream(f);
            try {
                out.write((text == null ? "" : text).getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // nothing written
        }
    }

    public boolean cz(String p) {
        return file(p).exists();
    }

    public void sc(String p, boolean recursive) {
        delete(file(p), recursive);
    }

    private static void delete(File f, boolean recursive) {
        File[] children = recursive ? f.listFiles() : null;
        if (children != null) {
            for (File c : children) {
                delete(c, true);
            }
        }
        f.delete();
    }

    /** Sorted absolute paths of the folder's children; empty when it is no folder. */
    public String[] lb(String dir) {
        File d = dir == null ? null : file(dir);
        String[] names = d == null ? null : d.list();
        if (names == null) {
            return new String[0];
        }
        Arrays.sort(names);
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            paths[i] = new File(d, names[i]).getPath();
        }
        return paths;
    }

    public long dx(String p) {
        return file(p).length();
    }
}
