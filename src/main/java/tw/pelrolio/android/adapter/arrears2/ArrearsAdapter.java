/*
 * Shows arrears items in a list, where each row can be selected, and lets the user filter the rows
 * by keyword and by a date range. The screen passes the full list to setAllBeans. That method
 * re-runs filter with the last criteria, and filter decides which items go into the displayed list
 * that the other methods read. Selection state lives on the beans themselves. Each toggle or
 * select-all updates that state and then reports through the listener whether every displayed row
 * is now selected.
 */
package tw.pelrolio.android.adapter.arrears2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.ArrearsSearch.New.ArrearsNewBean;
import tw.pelrolio.android.binding.ArrearsNewItemBinding;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * Bind and click code read only displayBeans, while allBeans holds the unfiltered source, so
 * filter must have run at least once before rows can appear.
 */
public class ArrearsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final LayoutInflater inflater;
    private final ArrearsActionListener listener;
    private List<ArrearsNewBean> allBeans;
    private List<ArrearsNewBean> displayBeans;
    /**
     * These hold the last filter criteria so that a fresh setAllBeans call applies them again; an
     * empty string means no criterion.
     */
    private String keyword = "", startDate = "", endDate = "";

    public ArrearsAdapter(Context context, ArrearsActionListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        displayBeans = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ArrearsNewItemBinding layoutBinding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_new, parent, false);
        BaseViewHolder holder = new BaseViewHolder(layoutBinding.getRoot());
        // Saves each label's layout text in its tag so rows bound as "预存" items, which overwrite
        // these labels, can restore them when the view is recycled for a normal item.
        layoutBinding.tvDebtsLabel.setTag(layoutBinding.tvDebtsLabel.getText());
        layoutBinding.tvLatefeeLabel.setTag(layoutBinding.tvLatefeeLabel.getText());
        holder.setBinding(layoutBinding);
        return holder;
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ArrearsNewItemBinding binding = (ArrearsNewItemBinding) holder.getBinding();
        ArrearsNewBean bean = displayBeans.get(position);
        if (bean != null) {
            binding.tvResourceName.setText(bean.getResourceName());
            // Items whose fee type is the "预存" literal show a delete button and an amount label
            // but no late fee, and every view they change is reset in the else branch so recycled
            // rows stay consistent.
            if ("预存".equals(bean.getFeesType())) {
                binding.deleteView.setVisibility(View.VISIBLE);
                String qdyc = bean.getCostName() + "（快捷预存）";
                // The start offset passed to highlight is the text length minus 6, which is the
                // length of the appended six-character suffix.
                binding.tvFeeDate.setText(StringUtils.highlight(qdyc, R.color.text_red, qdyc.length() - 6, 0));
                binding.tvCostName.setVisibility(View.GONE);
                binding.tvDebtsLabel.setText("预存金额");
                binding.tvDebtsAmount.setText(StringUtils.highlight(String.format("%.2f", bean.getDebtsAmount()) + " 元", R.color.text_yellow, 0, 1));
                binding.tvLatefeeLabel.setText("");
            } else {
                binding.deleteView.setVisibility(View.GONE);
                // Keeps only the text before the first space of the fee date, which drops any time
                // part.
                binding.tvFeeDate.setText(bean.getFeeDate().split(" ")[0]);
                binding.tvCostName.setText(bean.getCostName());
                binding.tvCostName.setVisibility(View.VISIBLE);
                // Restores the label text saved as a tag in onCreateViewHolder.
                binding.tvDebtsLabel.setText((CharSequence) binding.tvDebtsLabel.getTag());
                binding.tvLatefeeLabel.setText((CharSequence) binding.tvLatefeeLabel.getTag());
                binding.tvDebtsAmount.setText(StringUtils.highlight(String.format("%.2f", bean.getDebtsAmount()) + " 元", R.color.text_yellow, 0, 1));
                binding.tvLatefeeAmount.setText(StringUtils.highlight(String.format("%.2f", bean.getLatefeeAmount()) + " 元", R.color.text_yellow, 0, 1));
            }
            if (bean.isClick()) {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_selected);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_unselected);
            }
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleItem(bean);
                }
            });
            binding.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDelete(bean);
                }
            });
        }
    }

    /**
     * Finds the displayed bean by id, flips its selection, redraws the whole list and reports the
     * new all-selected state.
     */
    private void toggleItem(ArrearsNewBean bean) {
        for (ArrearsNewBean b : displayBeans) {
            if (b.getId().equals(bean.getId())) {
                b.setClick(!bean.isClick());
                break;
            }
        }
        notifyDataSetChanged();
        listener.setAllClick(isAllClick());
    }

    @Override
    public int getItemCount() {
        return displayBeans.size();
    }

    public void setAllBeans(List<ArrearsNewBean> beans) {
        // A null or empty input is replaced with a new empty list, and the stored criteria are
        // applied at once so the displayed rows match the current filter.
        allBeans = StringUtils.isEmpty(beans) ? new ArrayList<ArrearsNewBean>() : beans;
        filter(keyword, startDate, endDate);
    }

    public List<ArrearsNewBean> getAllBeans() {
        return allBeans;
    }

    /**
     * Collects only rows that pass the current filter, so a selected item that is filtered out is
     * not returned.
     */
    public List<ArrearsNewBean> getSelectedBeans() {
        List<ArrearsNewBean> selected = new ArrayList<>();
        for (ArrearsNewBean bean : displayBeans) {
            if (bean.isClick()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    /**
     * Sets every displayed bean and passes the requested value straight to the listener without
     * calling isAllClick.
     */
    public void selectAll(boolean selectAll) {
        for (ArrearsNewBean bean : displayBeans) {
            bean.setClick(selectAll);
        }
        notifyDataSetChanged();
        listener.setAllClick(selectAll);
    }

    /**
     * An empty displayed list returns true.
     */
    public boolean isAllClick() {
        for (ArrearsNewBean bean : displayBeans) {
            if (!bean.isClick()) return false;
        }
        return true;
    }

    // Keeps items whose cost name is in the keyword and whose fee period lies within the given dates;
    // with no criteria set, all items are shown.
    public void filter(String kwd, String start, String end) {
        keyword = kwd;
        startDate = start;
        endDate = end;
        // A value of 0 means that bound is unset, since it is only parsed when the matching string
        // is non-empty.
        long s = 0, e = 0;
        if (!StringUtils.isEmpty(start)) {
            s = DateUtils.parseMillis(start, "yyyy-MM-dd");
        }
        if (!StringUtils.isEmpty(end)) {
            e = DateUtils.parseMillis(end, "yyyy-MM-dd");
        }
        if (StringUtils.isEmpty(kwd) && s == 0 && e == 0) {
            // displayBeans shares the same list object as allBeans here, so selection changes
            // affect both lists.
            displayBeans = this.allBeans;
            notifyDataSetChanged();
        } else {
            List<ArrearsNewBean> temp = new ArrayList<>();
            // Requires allBeans to be set first through setAllBeans.
            for (ArrearsNewBean b : this.allBeans) {
                // Once any criterion is set, items with an empty cost name are excluded.
                if (!StringUtils.isEmpty(b.getCostName())) {
                    boolean keywordMatch = false, startMatch = false, endMatch = false;
                    DateUtils.parseMillis(b.getFeeDate().split(" ")[0], "yyyy-MM-dd");
                    long dateDEndLong = DateUtils.parseMillis(b.getFeeStartDate().split(" ")[0], "yyyy-MM-dd");
                    long fdateEndLong = DateUtils.parseMillis(b.getFeeEndDate().split(" ")[0], "yyyy-MM-dd");

                    // The test runs in the opposite direction from a usual search: the keyword
                    // must contain the cost name. For example, the keyword "water fee" matches the
                    // cost name "water", but the keyword "wat" does not.
                    if (StringUtils.isEmpty(kwd) || kwd.contains(b.getCostName())) keywordMatch = true;

                    // The item's fee start must be on or after the start date, and its fee end
                    // must be on or before the end date, so an item passes only if its whole
                    // period falls inside the range.
                    if (s == 0 || dateDEndLong >= s) startMatch = true;
                    if (e == 0 || fdateEndLong <= e) endMatch = true;

                    if (keywordMatch && startMatch && endMatch) {
                        temp.add(b);
                    }
                }
            }
            displayBeans = temp;
            notifyDataSetChanged();
        }
    }


    /**
     * The listener receives delete taps and every change to the all-selected state.
     */
    public interface ArrearsActionListener {

        void onDelete(ArrearsNewBean bean);

        void setAllClick(boolean clicked);
    }
}
