/*
 * Feeds a filterable list of public area names to an AdapterView. setAreas stores the full list,
 * and filter narrows the shown list to entries whose regional place contains the query. getView
 * renders each shown entry through data binding and reuses rows via a BaseViewHolder kept in the
 * view's tag.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemSelectAreaNameBinding;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.util.StringUtils;

/**
 * 功能:公共区域列表适配器
 */
public class PublicAreaAdapter extends BaseAdapter {
    private Context context;
    /**
     * Full list from setAreas; it stays null until setAreas is first called, and filter reads it.
     */
    private List<ReportPublicAreaBean> areas;
    /**
     * Rows actually shown; it starts empty so getCount works before any data arrives.
     */
    private List<ReportPublicAreaBean> filtered;
    public PublicAreaAdapter(Context context) {
        this.context = context;
        filtered = new ArrayList<>();
    }
    public void setAreas(List<ReportPublicAreaBean> areas) {
        if (areas == null) {
            areas = new ArrayList<>();
        }
        this.areas = areas;
        // Both fields point at the same list until a non-empty query makes filter build a new one.
        filtered = areas;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return filtered.size();
    }
    @Override
    public Object getItem(int i) {
        return filtered.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ItemSelectAreaNameBinding binding;
        BaseViewHolder holder;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_select_area_name, viewGroup, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
            binding = (ItemSelectAreaNameBinding) holder.getBinding();
        }
        ReportPublicAreaBean bean = filtered.get(i);
        // A null entry leaves the reused row's text as it was last set.
        if (bean != null) {
            binding.text.setText(bean.getRegionalPlace());
        }
        return convertView;
    }

    public void filter(String query) {
        List<ReportPublicAreaBean> filtered = new ArrayList<>();
        // An empty query shows the full list again by reference. Otherwise matching is a
        // case-sensitive substring test on getRegionalPlace, so query "Gate" keeps "North Gate"
        // but not "north gate".
        if (StringUtils.isEmpty(query)) {
            filtered = areas;
        } else {
            for (ReportPublicAreaBean bean : areas) {
                if (bean.getRegionalPlace().contains(query)) {
                    filtered.add(bean);
                }
            }
        }
        this.filtered = filtered;
        notifyDataSetChanged();
    }
}
