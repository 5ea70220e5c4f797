/*
 * Replacement of the runtime library the app was written against (hdct: ViewPager wrapper, pages
 * inflated eagerly), written from the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import i.app.iActivity;

public class hdct {
    private final Activity a;
    private final ViewPager v;

    public hdct(Activity host, ViewPager view) {
        a = host;
        v = view;
    }

    /** Links the host's TabLayout tabId; with autoRefresh the tabs follow an adapter set later (jm). */
    public void bdbqbj(int tabLayoutId, boolean autoRefresh) {
        View t = a.findViewById(tabLayoutId);
        if (t instanceof TabLayout) {
            ((TabLayout) t).setupWithViewPager(v, autoRefresh);
        }
    }

    /** Page setup hook; jm already keeps every page alive, so nothing is left to do. */
    public void ym() {
    }

    /** Inflates and wires every page now, then serves these views from a PagerAdapter; returns the roots. */
    public View[] jm(Class<?>[] pages, int[] layouts) {
        final View[] roots = new View[layouts.length];
        for (int i = 0; i < layouts.length; i++) {
            roots[i] = LayoutInflater.from(a).inflate(layouts[i], v, false);
            iActivity.attach(pages[i], a, roots[i]);
        }
        v.setOffscreenPageLimit(Math.max(1, roots.length - 1));
        v.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return roots.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(roots[position]);
                return roots[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object o) {
                container.removeView((View) o);
            }
        });
        return roots;
    }

    /** Shows page n (ViewPager clamps an index past the last page). */
    public void zsjm(int n) {
        v.setCurrentItem(n);
    }
}
