/*
 * Replacement of the runtime library the app was written against (st: view lookups by id, dialogs and
 * the popup menu), written from the app's own callers only.
 */
package i.runlibrary.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.bqbj;
import i.runlibrary.app.v.chct;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kg;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.wgst;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.v.zdgjlbj;

/** Lookups search the host window (or root); a view that is not found becomes a new detached widget. */
public class st {
    private final Activity a;

    public st(Activity host) {
        a = host;
    }

    private View f(View root, int id) {
        return root != null ? root.findViewById(id) : a.findViewById(id);
    }

    public wb wb(int id) {
        return wb(null, id);
    }

    public wb wb(View root, int id) {
        View v = f(root, id);
        return new wb(a, v instanceof TextView ? (TextView) v : new TextView(a));
    }

    public xxbj xxbj(int id) {
        return xxbj(null, id);
    }

    public xxbj xxbj(View root, int id) {
        View v = f(root, id);
        return new xxbj(a, v instanceof LinearLayout ? (LinearLayout) v : new LinearLayout(a));
    }

    public tx tx(int id) {
        return tx(null, id);
    }

    public tx tx(View root, int id) {
        View v = f(root, id);
        return new tx(a, v instanceof ImageView ? (ImageView) v : new ImageView(a));
    }

    public v7lb v7lb(int id) {
        return v7lb(null, id);
    }

    public v7lb v7lb(View root, int id) {
        View v = f(root, id);
        return new v7lb(a, v instanceof RecyclerView ? (RecyclerView) v : new RecyclerView(a));
    }

    public wgst wgst(View root, int id) {
        View v = f(root, id);
        return new wgst(a, v instanceof GridView ? (GridView) v : new GridView(a));
    }

    public bjk bjk(int id) {
        View v = f(null, id);
        return new bjk(a, v instanceof EditText ? (EditText) v : new EditText(a));
    }

    public bqbj bqbj(int id) {
        View v = f(null, id);
        return new bqbj(a, v instanceof TabLayout ? (TabLayout) v : new TabLayout(a));
    }

    public chct chct(int id) {
        View v = f(null, id);
        return new chct(a, v instanceof DrawerLayout ? (DrawerLayout) v : new DrawerLayout(a));
    }

    public gjlbj gjlbj(int id) {
        View v = f(null, id);
        return new gjlbj(a, v instanceof Toolbar ? (Toolbar) v : new Toolbar(a));
    }

    public hdct hdct(int id) {
        View v = f(null, id);
        return new hdct(a, v instanceof ViewPager ? (ViewPager) v : new ViewPager(a));
    }

    public jdt jdt(int id) {
        View v = f(null, id);
        return new jdt(a, v instanceof ProgressBar ? (ProgressBar) v : new ProgressBar(a));
    }

    public kg kg(int id) {
        View v = f(null, id);
        return new kg(a, v instanceof SwitchCompat ? (SwitchCompat) v : new SwitchCompat(a));
    }

    public kp kp(int id) {
        View v = f(null, id);
        return new kp(a, v instanceof CardView ? (CardView) v : new CardView(a));
    }

    public llq llq(int id) {
        View v = f(null, id);
        return new llq(a, v instanceof WebView ? (WebView) v : new WebView(a));
    }

    public xdbj xdbj(int id) {
        View v = f(null, id);
        return new xdbj(a, v instanceof RelativeLayout ? (RelativeLayout) v : new RelativeLayout(a));
    }

    public zdgjlbj zdgjlbj(int id) {
        View v = f(null, id);
        return new zdgjlbj(a, v instanceof CollapsingToolbarLayout ? (CollapsingToolbarLayout) v
                : new CollapsingToolbarLayout(a));
    }

    /** Restores saved view state; the app keeps none, so a null (first launch) or any bundle is accepted. */
    public void st(Bundle savedInstanceState) {
    }

    /** One-button dialog; the button runs onButton. */
    public void tc(Object icon, String title, Object message, String button,
                   DialogInterface.OnClickListener onButton) {
        dialog(icon, title, message).setPositiveButton(button, onButton).show();
    }

    /** Two-button dialog: button1 (negative) runs onButton1, button2 (positive) runs onButton2. */
    public void tc(Object icon, String title, Object message, String button1, String button2,
                   DialogInterface.OnClickListener onButton1, DialogInterface.OnClickListener onButton2) {
        dialog(icon, title, message).setNegativeButton(button1, onButton1)
                .setPositiveButton(button2, onButton2).show();
    }

    private AlertDialog.Builder dialog(Object icon, String title, Object message) {
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(String.valueOf(message));
        if (icon instanceof Drawable) {
            b.setIcon((Drawable) icon);
        } else if (icon instanceof Integer) {
            b.setIcon((Integer) icon);
        }
        return b;
    }

    /** Popup menu on the host view anchorId; item i has id itemIds[i] and title titles[i]. */
    public void tccd(boolean show, int anchorId, int[] itemIds, String[] titles,
                     PopupMenu.OnMenuItemClickListener l) {
        View anchor = a.findViewById(anchorId);
        if (anchor == null) {
            return;
        }
        PopupMenu p = new PopupMenu(a, anchor);
        for (int i = 0; i < itemIds.length && i < titles.length; i++) {
            p.getMenu().add(Menu.NONE, itemIds[i], i, titles[i]);
        }
        p.setOnMenuItemClickListener(l);
        if (show) {
            p.show();
        }
    }
}
