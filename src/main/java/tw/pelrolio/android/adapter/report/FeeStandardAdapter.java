/*
 * Backs an AdapterView list of fee standard names using two lists: all is the search source and
 * filtered is what the rows show. A constructor or setItems sets both, and all defaults to the
 * same list object as filtered. filter rebuilds filtered from all by a substring match on the
 * standard name, then refreshes. getView reuses convertView and keeps an xUtils-injected
 * ViewHolder in its tag.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.util.StringUtils;

/**
 * 功能:费用标准适配器
 */
public class FeeStandardAdapter extends BaseAdapter {
    private Context context;
    private List<ReportFeeStandardSettingBean> filtered;
    private List<ReportFeeStandardSettingBean> all;
    public FeeStandardAdapter(Context context) {
        this(context, null);
    }
    public FeeStandardAdapter(Context context, List<ReportFeeStandardSettingBean> settingBeans) {
        this(context, settingBeans, null);
    }
    /**
     * A null filtered list becomes an empty one, and a null all list falls back to filtered.
     * filter() searches all.
     */
    public FeeStandardAdapter(Context context, List<ReportFeeStandardSettingBean> filtered, List<ReportFeeStandardSettingBean> all) {
        this.context = context;
        if (filtered == null) {
            filtered = new ArrayList<>();
        }
        if (all == null) {
            all = filtered;
        }
        this.filtered = filtered;
        this.all = all;
    }
    /**
     * The one-argument form makes all the same list as filtered, so a later filter call searches
     * only these items.
     */
    public void setItems(List<ReportFeeStandardSettingBean> filtered) {
        setItems(filtered, null);
    }
    public void setItems(List<ReportFeeStandardSettingBean> filtered, List<ReportFeeStandardSettingBean> all) {
        if (filtered == null) {
            filtered = new ArrayList<>();
        }
        if (all == null) {
            all = filtered;
        }
        this.filtered = filtered;
        this.all = all;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return StringUtils.isEmpty(filtered) ? 0 : filtered.size();
    }
    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }
    public ReportFeeStandardSettingBean getItemAt(int i) {
        // Returns null instead of indexing when StringUtils.isEmpty reports filtered as empty;
        // otherwise i must be below getCount.
        return StringUtils.isEmpty(filtered) ? null : filtered.get(i);
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a fresh row is inflated and injected; its ViewHolder goes into the tag so recycled
        // rows skip the view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_service_fee_standard_item, null);
            holder = new ViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportFeeStandardSettingBean bean = filtered.get(i);
        // A null entry gives the row null text rather than failing on getStanName.
        holder.text.setText(bean != null ? bean.getStanName() : null);
        return convertView;
    }

    public void filter(String query) {
        List<ReportFeeStandardSettingBean> filtered;
        // An empty query restores all by reference, so filtered and all become the same list
        // again.
        if (StringUtils.isEmpty(query)) {
            filtered = all;
        } else {
            filtered = new ArrayList<>();
            for (ReportFeeStandardSettingBean bean : all) {
                // Matching is a case-sensitive substring test, and null entries or entries without
                // a name are dropped; for example, query "Water" keeps "Water fee" but not "water
                // fee".
                if (bean != null && bean.getStanName() != null && bean.getStanName().contains(query)) {
                    filtered.add(bean);
                }
            }
        }
        this.filtered = filtered;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's single text view, which x.view().inject fills from the R.id.tv_text
     * annotation.
     */
    class ViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView text;
    }
}
