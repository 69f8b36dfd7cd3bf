/*
 * Displays fee item names in a RecyclerView and reports a tapped item to the ItemClickListener.
 * setItems swaps in a new list, turning null into an empty one, and refreshes. Each row is a
 * data-bound item_report_service_fee_project_select view held in a BaseViewHolder, and bindHolder
 * fills it from the item at its position.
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
import tw.pelrolio.android.binding.ItemReportServiceFeeProjectSelectBinding;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.util.StringUtils;

/**
 * 功能:收费项目列表适配器
 */
public class ServiceFeeProjectAdapter extends RecyclerView.Adapter {

    /**
     * The constructor starts this as an empty list, and setItems replaces null with an empty list,
     * so a null argument leaves no null here.
     */
    private List<ReportServiceFeeProjectBean> items;
    private final LayoutInflater inflater;
    public interface ItemClickListener {
        void OnItemClick(ReportServiceFeeProjectBean houses);

    }

    /**
     * Called with the bean behind the tapped row; it is set once in the constructor.
     */
    private final ItemClickListener listener;

    public ServiceFeeProjectAdapter(Context context, ItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<ReportServiceFeeProjectBean> projectBeans) {
        if (projectBeans == null) {
            projectBeans = new ArrayList<>();
        }
        items = projectBeans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BaseViewHolder instances from
        // inflateHolder.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        ItemReportServiceFeeProjectSelectBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_report_service_fee_project_select, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        // Storing the binding on the holder lets bindHolder reach the text view again when the
        // holder is recycled.
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ItemReportServiceFeeProjectSelectBinding binding = (ItemReportServiceFeeProjectSelectBinding) holder.getBinding();
        final ReportServiceFeeProjectBean item = items.get(position);
        // A null item keeps its row, but the reused view's text and click listener stay as a
        // previous bind left them.
        if (item != null) {
            binding.text.setText(item.getCostName());
            // The listener is replaced on every bind, so a recycled row reports the item now at
            // its position.
            binding.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnItemClick(item);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmpty(items) ? 0 : items.size();
    }
}
