/*
 * Lists quality check points in a RecyclerView, one data-bound row per QualityDetailBean, showing
 * a check-type icon, the point name and the address. setItems replaces the list and redraws. The
 * create and bind callbacks forward to createItemHolder and bindViewHolder, and a row tap passes
 * its bean to the Listener.
 */
package tw.pelrolio.android.adapter.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Quality.QualityDetailBean;
import tw.pelrolio.android.binding.ItemQualityDetailBinding;

public class QualityDetailAdapter extends RecyclerView.Adapter {

    private Listener listener;
    private List<QualityDetailBean> items;
    private final Context context;
    private final LayoutInflater inflater;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public interface Listener {
        void onItemClick(QualityDetailBean obj);
    }

    public QualityDetailAdapter(Context context, Listener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<QualityDetailBean> items) {
        // Stored as passed, not copied. getItemCount and bindViewHolder read it directly, so it
        // must not be null.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 创建条目
     *
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        ItemQualityDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_quality_detail, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * 绑定条目
     *
     * @param holder
     * @param position
     */
    public void bindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemQualityDetailBinding binding = (ItemQualityDetailBinding) holder.getBinding();
        QualityDetailBean item = items.get(position);
        // A null bean skips binding, leaving the recycled row's earlier content and click
        // listener.
        if (item != null) {
            // Only the value 1 means a required check; any other value, such as 0 or 2, shows the
            // spot check icon.
            if (item.getIsMustCheck() == 1) {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }
            binding.tvPointName.setText(item.getPointName());
            binding.tvAddr.setText(item.getAddr());
            // Set again on each bind so a recycled row passes the bean it now shows.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
