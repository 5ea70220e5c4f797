/*
 * Replacement of the runtime library the app was written against (zf: string helpers), written from
 * the app's own callers only.
 */
package i.runlibrary.app;

import java.util.ArrayList;
import java.util.List;

public class zf {

    /** Text after the first start (null: from the beginning) up to the first end after it (null: to the end); null if a marker is missing. */
    public String qc(Object text, String start, String end) {
        if (text == null) {
            return null;
        }
        String s = String.valueOf(text);
        int i = 0;
        if (start != null) {
            i = s.indexOf(start);
            if (i < 0) {
                return null;
            }
            i += start.length();
        }
        if (end == null) {
            return s.substring(i);
        }
        int j = s.indexOf(end, i);
        return j < 0 ? null : s.substring(i, j);
    }

    /** Splits on the literal sep, leaving out empty pieces; null text gives no pieces. */
    public String[] fg(String text, String sep) {
        List<String> parts = new ArrayList<String>();
        if (text != null) {
            int i = 0;
            for (int j; (j = text.indexOf(sep, i)) >= 0; i = j + sep.length()) {
                if (j > i) {
                    parts.add(text.substring(i, j));
                }
            }
            if (i < text.length()) {
                parts.add(text.substring(i));
            }
        }
        return parts.toArray(new String[0]);
    }

    public boolean dy(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Literal replace-all; a null text is taken as "null". */
    public String th(String text, String from, String to) {
        return String.valueOf(text).replace(from, to);
    }

    public boolean cz(Object text, String part) {
        return text != null && String.valueOf(text).contains(part);
    }
}
