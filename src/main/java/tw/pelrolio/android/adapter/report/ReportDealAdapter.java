/*
 * Holds a copy of ReportDealBean rows: setData replaces them and also records a page number, and
 * addData extends them. Each row binds into an ItemReportOrderPoolBinding created in
 * onCreateViewHolder and kept on the BaseViewHolder. Every bind casts the stored binding back to
 * that type, so both methods must use the same layout. Bound fields get a label, and empty values
 * become "无" through text. Three gestures go to the OnItemActionListener: a tap on the order area,
 * a long press on it, and a tap on the call area.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.binding.ItemReportOrderPoolBinding;
import tw.pelrolio.android.util.StringUtils;

/** Rows of the work-order list: number, type, content and receiving date; a tap opens the order, the phone row calls. */
public class ReportDealAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final OnItemActionListener listener;
    private final List<ReportDealBean> items = new ArrayList<>();
    private int page;

    public ReportDealAdapter(Context context, OnItemActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the rows, and a null list just clears them; unlike addData it also records page.
     */
    public void setData(List<ReportDealBean> list, int page) {
        this.page = page;
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, so 10 rows plus a next batch of 10 gives 20. A null list
     * adds nothing but still refreshes.
     */
    public void addData(List<ReportDealBean> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReportOrderPoolBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_report_order_pool, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        // Keeps the binding on the holder so onBindViewHolder can get it back without another
        // inflate or view lookup.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ReportDealBean bean = items.get(position);
        ItemReportOrderPoolBinding binding = (ItemReportOrderPoolBinding) holder.getBinding();
        binding.tvCommName.setText("报事类别:" + text(bean.getSmallTypeName()));
        binding.tvIncidentNum.setText("报事编号:" + text(bean.getIncidentNum()));
        binding.tvIncidentContent.setText("报事内容:" + text(bean.getIncidentContent()));
        // The order counts as overdue only when getOverDue is the string "1"; null or any other
        // value hides the view. Text and visibility are both set on each bind because holders are
        // reused and would otherwise keep an earlier row's state.
        binding.tvIncidentPlace.setText("1".equals(bean.getOverDue()) ? "已逾期" : "");
        binding.tvIncidentPlace.setVisibility("1".equals(bean.getOverDue()) ? View.VISIBLE : View.GONE);
        // Hidden on every bind, so this list never shows the room sign view.
        binding.tvRoomSign.setVisibility(View.GONE);
        binding.tvPlaceName.setText("处理情况:" + text(bean.getDealInfo()));
        binding.tvIncidentMan.setText("联系电话:" + text(bean.getPhone()));
        binding.tvBigTypeName.setText("接单时间:" + text(bean.getReceivingDate()));
        binding.tvReserveDate.setText("到场时间:" + text(bean.getArriveData()));
        // INVISIBLE rather than GONE keeps the flag's space, so every row keeps the same layout.
        binding.complaintFlag.setVisibility(View.INVISIBLE);
        binding.layoutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toReportDealDetail(bean);
            }
        });
        binding.layoutOrder.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.toReportMouth(bean);
                // Returning true consumes the long press, so the tap listener on the same view
                // does not fire as well.
                return true;
            }
        });
        binding.layoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCallContact(bean);
            }
        });
        // Applies pending binding changes at once instead of on the next frame, so a recycled row
        // does not briefly show the previous order's values.
        binding.executePendingBindings();
    }

    /**
     * Whatever StringUtils.isEmpty reports as empty becomes the placeholder "无"; other strings
     * pass through unchanged.
     */
    private static String text(String s) {
        return StringUtils.isEmpty(s) ? "无" : s;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemActionListener {
        void toReportDealDetail(ReportDealBean bean);

        void toReportMouth(ReportDealBean bean);

        void onCallContact(ReportDealBean bean);
    }
}
