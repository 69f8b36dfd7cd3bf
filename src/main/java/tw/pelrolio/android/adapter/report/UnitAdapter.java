/*
 * Lists building units for an AdapterView, showing each unit's number as text in a data-bound
 * item_report_build_select row. setUnits replaces the list, turning null into an empty one, and
 * refreshes. getView reuses rows through a BaseViewHolder kept in the view's tag.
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
import tw.pelrolio.android.binding.ItemReportBuildSelectBinding;
import tw.pelrolio.android.bean.Report.UnitBean;

/**
 * 功能:单元适配器
 */
public class UnitAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor starts this as an empty list, and setUnits substitutes an empty list for
     * null, so a null argument leaves no null here.
     */
    private List<UnitBean> units;
    public UnitAdapter(Context context) {
        this.context = context;
        this.units = new ArrayList<>();
    }
    public void setUnits(List<UnitBean> units) {
        this.units = units == null ? new ArrayList<UnitBean>() : units;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return units.size();
    }
    @Override
    public Object getItem(int i) {
        return getUnit(i);
    }
    public UnitBean getUnit(int i) {
        // Indexes directly with no bounds check, so i must be below getCount.
        return units.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        LayoutInflater.from(context).inflate(R.layout.item_report_build_select, null);
        ItemReportBuildSelectBinding binding;
        BaseViewHolder holder;
        if(convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_report_build_select, viewGroup, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
            binding = (ItemReportBuildSelectBinding) holder.getBinding();
        }
        UnitBean bean = units.get(i);
        // A null entry leaves the reused row's text unchanged.
        if (bean != null) {
            // String.valueOf gives the number's text form, for example 3 becomes "3".
            binding.text.setText(String.valueOf(bean.getUnitSNum()));
        }
        // Applies pending binding work now, before the row is handed back to the list.
        binding.executePendingBindings();
        return convertView;
    }
}
