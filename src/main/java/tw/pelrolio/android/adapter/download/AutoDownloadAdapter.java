/*
 * Shows one row per automatic download entry, using the platform simple_list_item_1 layout. Each
 * row shows a fixed label with its 1-based position, not data from the bean. setList replaces the
 * list (null becomes empty) and redraws.
 */
package tw.pelrolio.android.adapter.download;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Download.AutoDownloadBean;

/** The automatic downloads, one numbered row each. */
public class AutoDownloadAdapter extends RecyclerView.Adapter<AutoDownloadAdapter.Holder> {
    private final Context context;
    private List<AutoDownloadBean> list = new ArrayList<>();

    public AutoDownloadAdapter(Context context, DownloadTaskAdapter.Listener listener) {
        this.context = context;
    }

    public void setList(List<AutoDownloadBean> list) {
        this.list = list == null ? new ArrayList<AutoDownloadBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Numbering is 1-based, so position 0 shows "自动下载 1".
        holder.title.setText("自动下载 " + (position + 1));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            // text1 is the TextView id inside simple_list_item_1.
            title = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
