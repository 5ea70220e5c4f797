/*
 * Replacement of the runtime library the app was written against (v7lb: RecyclerView wrapper and its
 * row adapter), written from the app's own callers only.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class v7lb {
    private final Activity a;
    private final RecyclerView v;

    public v7lb(Activity host, RecyclerView view) {
        a = host;
        v = view;
    }

    /** A new empty adapter replacing any earlier one; a vertical list unless a layout manager is set. */
    public <T> UserAdapter v7lbspq(Class<T> rowClass, int rowLayout) {
        UserAdapter u = new UserAdapter(a, rowClass, rowLayout);
        if (v.getLayoutManager() == null) {
            v.setLayoutManager(new LinearLayoutManager(a));
        }
        v.setAdapter(u);
        return u;
    }

    /** Row data: values paired with ids by position. */
    static Map<Integer, Object> data(int[] ids, Object[] values) {
        Map<Integer, Object> m = new HashMap<>();
        for (int i = 0; i < ids.length; i++) {
            m.put(ids[i], values != null && i < values.length ? values[i] : null);
        }
        return m;
    }

    /** One bind: texts, then the row data on the root, then a row instance wired to the host. */
    static void bind(Activity host, Class<?> rowClass, View root, Map<Integer, Object> data) {
        for (Map.Entry<Integer, Object> e : data.entrySet()) {
            View t = root.findViewById(e.getKey());
            if (t instanceof TextView) {
                ((TextView) t).setText(e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        root.setTag(new sj.lb(data));
        iActivity.attach(rowClass, host, root);
    }

    public static class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Activity host;
        private final Class<?> rowClass;
        private final int rowLayout;
        private final List<Map<Integer, Object>> rows = new ArrayList<>();

        private UserAdapter(Activity host, Class<?> rowClass, int rowLayout) {
            this.host = host;
            this.rowClass = rowClass;
            this.rowLayout = rowLayout;
        }

        /** Appends a row. */
        public void j(int[] viewIds, Object[] values) {
            rows.add(data(viewIds, values));
            notifyItemInserted(rows.size() - 1);
        }

        /** Re-binds every row (each bind re-runs the row wiring). */
        public void sx() {
            notifyDataSetChanged();
        }

        public int cd() {
            return rows.size();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(host).inflate(rowLayout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bind(host, rowClass, holder.itemView, rows.get(position));
        }
    }
}
