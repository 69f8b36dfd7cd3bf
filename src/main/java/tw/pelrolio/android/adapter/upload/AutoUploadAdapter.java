/*
 * Shows one simple_list_item_1 row per AutoUploadBean, labelled with a 1-based number. setData
 * keeps the caller's list reference, or an empty list on null. Binding never reads the beans, so
 * only the list size affects what is shown.
 */
package tw.pelrolio.android.adapter.upload;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Upload.AutoUploadBean;

/** The automatic uploads, one numbered row each; AutoUADService carries them out. */
public class AutoUploadAdapter extends RecyclerView.Adapter<AutoUploadAdapter.Holder> {

    public interface OnActionListener {
        void onUploaded();
    }

    private final Context context;
    private List<AutoUploadBean> list = new ArrayList<>();

    public AutoUploadAdapter(Context context, OnActionListener listener) {
        this.context = context;
    }

    /**
     * Replaces the reference rather than copying, so changes the caller makes later to that list
     * appear on the next refresh.
     */
    public void setData(List<AutoUploadBean> list) {
        this.list = list == null ? new ArrayList<AutoUploadBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Position 0 shows 1, so three uploads read "自动上传 1", "自动上传 2" and "自动上传 3".
        holder.title.setText("自动上传 " + (position + 1));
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
