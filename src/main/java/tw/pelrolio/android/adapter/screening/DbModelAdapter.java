/*
 * Shows each xUtils DbModel in a simple_list_item_1 row by printing the values of its data map, in
 * the order that map iterates them. setList keeps the caller's list reference and falls back to an
 * empty list on null.
 */
package tw.pelrolio.android.adapter.screening;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.xutils.db.table.DbModel;

import java.util.ArrayList;
import java.util.List;

/** Rows of an xUtils query, each shown as its column values. */
public class DbModelAdapter extends RecyclerView.Adapter<DbModelAdapter.Holder> {
    private final Context context;
    private List<DbModel> list = new ArrayList<>();

    public DbModelAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<DbModel> list) {
        this.list = list == null ? new ArrayList<DbModel>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The values collection's toString gives a bracketed, comma-separated list, for example
        // [A, 30]; column names are left out.
        holder.title.setText(list.get(position).getDataMap().values().toString());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
