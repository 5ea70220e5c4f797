/*
 * Replacement of the runtime library the app was written against (lbs: the grid cell adapter), written
 * from the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class lbs {

    /** Cells with the same bind steps as v7lb rows, re-run on every getView. */
    public static class UserAdapter extends BaseAdapter {
        private final Activity host;
        private final Class<?> cellClass;
        private final int cellLayout;
        private final List<Map<Integer, Object>> cells = new ArrayList<>();

        UserAdapter(Activity host, Class<?> cellClass, int cellLayout) {
            this.host = host;
            this.cellClass = cellClass;
            this.cellLayout = cellLayout;
        }

        /** Appends a cell and refreshes the grid. */
        public void j(int[] viewIds, Object[] values) {
            cells.add(v7lb.data(viewIds, values));
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            return cells.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView != null ? convertView : LayoutInflater.from(host).inflate(cellLayout, parent, false);
            v7lb.bind(host, cellClass, v, cells.get(position));
            return v;
        }
    }
}
