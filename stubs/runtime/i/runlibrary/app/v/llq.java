/*
 * Replacement of the runtime library the app was written against (llq: WebView wrapper), written from
 * the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class llq {
    private final WebView v;

    public llq(Activity host, WebView view) {
        v = view;
    }

    public void zrwz(String url) {
        if (url != null) {
            v.loadUrl(url);
        }
    }

    /** Browser settings only; the clients and listeners set by the caller stay. */
    public void csh() {
        WebSettings s = v.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setBuiltInZoomControls(true);
        s.setDisplayZoomControls(false);
    }

    public String bt() {
        return v.getTitle();
    }

    public boolean kqj() {
        return v.canGoForward();
    }

    public boolean kht() {
        return v.canGoBack();
    }

    public void kzqjht(int steps) {
        v.goBackOrForward(steps);
    }

    public String wz() {
        return v.getUrl();
    }
}
