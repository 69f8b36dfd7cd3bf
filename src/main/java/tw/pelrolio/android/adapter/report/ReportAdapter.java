/*
 * Shows incident reports in a RecyclerView, styling each row by whether the incident place is 户内
 * (indoor) or a public area. It forwards two actions to the listener: selecting a report and
 * calling the report's phone. setReports replaces the list and addReports appends to it, and both
 * redraw every row. bindViewHolder fills the item_report_order_pool binding kept in each
 * BaseViewHolder and flushes it at once. findRobReport scans the current list for the first report
 * whose rob flag is 1.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.binding.ItemReportOrderPoolBinding;
import tw.pelrolio.android.util.StringUtils;

public class ReportAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Never null, because the constructor and setReports both provide a list, so addReports and
     * getItemCount need no null check.
     */
    private List<ReportBean> reports;
    private final OnReportActionListener listener;

    public ReportAdapter(Context context, OnReportActionListener listener) {
        this.context = context;
        this.reports = new ArrayList<>();
        this.listener = listener;
    }

    public void setReports(List<ReportBean> reports) {
        // Keeps the caller's list, so a later addReports appends into that same list object.
        this.reports = reports == null ? new ArrayList<>() : reports;
        notifyDataSetChanged();
    }

    public void addReports(List<ReportBean> reports) {
        // Reassigns only the parameter; a null input adds nothing but still triggers a full
        // redraw.
        reports = reports == null ? new ArrayList<>() : reports;
        // New items go after the existing ones; with 10 shown and 5 added, positions 10 to 14 hold
        // the new reports.
        this.reports.addAll(reports);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_report_order_pool, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder holder, int position) {
        final ReportBean report = reports.get(position);
        // The binding is fetched even for a null report so that executePendingBindings below still
        // runs.
        ItemReportOrderPoolBinding binding = (ItemReportOrderPoolBinding) holder.getBinding();
        if (report != null) {

            binding.tvCommName.setText("项目名称:" + report.getCommName());
            binding.tvIncidentNum.setText("报事编号:" + report.getIncidentNum());
            binding.tvIncidentContent.setText("报事内容:" + report.getIncidentContent());
            // Shows the place followed by a suffix; for example 户内 becomes 户内报事.
            binding.tvIncidentPlace.setText(report.getIncidentPlace() + "报事");

            // Only an exact match on 户内 picks the indoor style; any other value, null included,
            // takes the public-area branch because equals on null returns false.
            if ("户内".equals(report.getIncidentPlace())) {
                binding.tvIncidentPlace.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                binding.tvIncidentPlace.setBackgroundResource(R.drawable.report_type_indoor);

                // Visibility is set in both branches because a recycled row may have been bound to
                // the other kind of report.
                binding.tvRoomSign.setVisibility(View.VISIBLE);
                // Empty room fields are shown as 无.
                binding.tvRoomSign.setText("房屋编号:" + (StringUtils.isEmpty(report.getRoomSign()) ? "无" : report.getRoomSign()));
                binding.tvPlaceName.setText("房屋名称:" + (StringUtils.isEmpty(report.getRoomName()) ? "无" : report.getRoomName()));
            } else {
                binding.tvIncidentPlace.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                binding.tvIncidentPlace.setBackgroundResource(R.drawable.report_type_public);

                binding.tvRoomSign.setVisibility(View.GONE);
                // In this branch tvPlaceName holds the public-area name, and tvRoomSign is hidden
                // rather than cleared.
                binding.tvPlaceName.setText("公区名称:" + (StringUtils.isEmpty(report.getRegionalPlace()) ? "无" : report.getRegionalPlace()));
            }
            binding.tvIncidentMan.setText("  报事人:" + (StringUtils.isEmpty(report.getIncidentMan()) ? "无" : report.getIncidentMan()));
            binding.tvBigTypeName.setText("报事类别:" + (StringUtils.isEmpty(report.getBigTypeName()) ? "无" : report.getBigTypeName()));
            binding.tvReserveDate.setText("预约处理时间:" + (StringUtils.isEmpty(report.getReserveDate()) ? "无" : report.getReserveDate()));

            // Only a value of 1 shows the complaint flag; INVISIBLE keeps the flag's space, so the
            // row layout does not shift between rows.
            binding.complaintFlag.setVisibility(report.getIsTouSu() == 1 ? View.VISIBLE : View.INVISIBLE);

            binding.layoutOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOrderSelect(report);
                }
            });

            binding.layoutCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone is read at tap time from the bean captured at bind time and may be
                    // null, as the @Nullable parameter allows.
                    listener.callContact(report.getPhone());
                }
            });

        }
        // Applies pending binding changes now instead of on the next frame, so the row is current
        // before the RecyclerView measures it.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Linear scan in list order that returns the first report with getIsRob() equal to 1, or null
     * when none matches or the list is empty.
     */
    public ReportBean findRobReport() {
        ReportBean report = null;
        for (ReportBean temp : reports) {
            if (1 == temp.getIsRob()) {
                report = temp;
                break;
            }
        }
        return report;
    }

    public interface OnReportActionListener {
        void onOrderSelect(@Nullable ReportBean report);

        void callContact(@Nullable String toString);
    }
}
