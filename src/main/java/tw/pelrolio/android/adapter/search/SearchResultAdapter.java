/*
 * Keeps a copy of CommunicationInfoBean results that setList replaces and addList extends. Each
 * row shows the name, the department with the post, and the mobile number. Only the phone view is
 * clickable; it hands the bean's mobile number to the PhoneCallListener given at construction.
 * That listener is called without a null check.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CommunicationInfoBean;

/**
 * 通讯查询结果列表: name, department and post, and the phone number, whose tap goes to the
 * listener.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.Holder> {

    private final LayoutInflater inflater;
    private final PhoneCallListener listener;
    private final List<CommunicationInfoBean> list = new ArrayList<>();

    public SearchResultAdapter(Context context, PhoneCallListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setList(List<CommunicationInfoBean> data) {
        list.clear();
        addList(data);
    }

    public void addList(List<CommunicationInfoBean> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_search_communication, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CommunicationInfoBean bean = list.get(position);
        holder.tvName.setText(bean.getUserName());
        // Department and post are joined by a space, and null parts become blank; department D
        // with a null post shows "D ".
        holder.tvDepartment.setText(text(bean.getDepName()) + " " + text(bean.getPostName()));
        // Not checked for null; a null number leaves the view blank.
        holder.tvPhone.setText(bean.getMobileTel());
        holder.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the bean's number as stored, which may be null or empty, so the listener
                // must cope with both.
                listener.onPhoneClick(bean.getMobileTel());
            }
        });
    }

    /**
     * Only turns null into an empty string; unlike the helper in ReportDealAdapter it adds no
     * placeholder.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDepartment;
        final TextView tvPhone;

        Holder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDepartment = (TextView) itemView.findViewById(R.id.tv_department);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
        }
    }

    public interface PhoneCallListener {
        void onPhoneClick(String phoneNumber);
    }
}
