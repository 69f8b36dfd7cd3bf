/*
 * Feeds overdue-reason dictionary entries to an AdapterView, one TextView row per entry, and
 * supports narrowing the rows by text. allItems always holds the full set from the constructor or
 * setItems, while items holds the rows currently shown. filter rebuilds items from allItems and
 * redraws. Row views come from item_over_due_reason_item once, get their TextView injected by
 * xUtils into a ViewHolder kept in the view's tag, and are reused afterwards.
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

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.util.StringUtils;

public class OverDueReasonAdapter extends BaseAdapter {

    /**
     * Rows currently shown; the same object as allItems after setItems or an empty filter,
     * otherwise a new filtered list.
     */
    private List<ReportOverDueReasonBean> items;
    private Context context;
    /**
     * Source for every filter pass, so successive filters each start from all entries rather than
     * from the previous result.
     */
    private List<ReportOverDueReasonBean> allItems;

    @Override
    public Object getItem(int position) {
        return getOverDueReasonAt(position);
    }

    public OverDueReasonAdapter(Context context) {
        this(context, null);
    }

    public OverDueReasonAdapter(Context context, List<ReportOverDueReasonBean> items) {
        this.context = context;
        this.items = (items == null) ? new ArrayList<>() : items;
        this.allItems = this.items;
    }

    public void setItems(List<ReportOverDueReasonBean> items) {
        this.items = (items == null) ? new ArrayList<>() : items;
        this.allItems = this.items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return StringUtils.isEmpty(items) ? 0 : items.size();
    }

    public ReportOverDueReasonBean getOverDueReasonAt(int position) {
        // Backs getItem; returns null on an empty list rather than indexing into it.
        return StringUtils.isEmpty(items) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is 0 for every position.
        return 0;
    }

    public void filter(String condition) {
        // An empty condition shows everything again.
        if (StringUtils.isEmpty(condition)) {
            this.items = this.allItems;
        } else {
            List<ReportOverDueReasonBean> filteredItems = new ArrayList<>();
            for (ReportOverDueReasonBean item : this.allItems) {
                // Case-sensitive substring test: the condition late keeps Too late but not Late.
                if (item.getDictionaryName().contains(condition)) {
                    filteredItems.add(item);
                }
            }
            this.items = filteredItems;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Reached only when no view can be reused; otherwise the holder is taken from the
            // recycled view's tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_over_due_reason_item, null);
            vh = new ViewHolder();
            // Injection binds vh.text to R.id.tv_text and has to run before setTag stores the
            // holder for reuse.
            org.xutils.x.view().inject(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        ReportOverDueReasonBean item = items.get(position);
        if (item != null) {
            vh.text.setText(item.getDictionaryName());
        }

        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView text;
    }
}
