/*
 * Feeds follow-type dictionary entries to an AdapterView, showing each entry's name, and lets the
 * caller narrow the shown entries by text. Two lists are kept: allItems holds everything given to
 * the constructor or setItems, and items is what the widget sees. filter rebuilds items from
 * allItems and then redraws. Each row view is inflated once, its TextView is injected by xUtils
 * into a ViewHolder stored as the view's tag, and the view is reused on later calls.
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
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.util.StringUtils;

public class FollowTypeAdapter extends BaseAdapter {

    /**
     * The list currently shown: either the same object as allItems or a filtered copy made by
     * filter.
     */
    private List<ReportFollowTypeBean> items;
    private Context context;
    /**
     * The full list that filter always searches, so narrowing the view never loses entries; only
     * the constructor and setItems reset it.
     */
    private List<ReportFollowTypeBean> allItems;

    @Override
    public Object getItem(int position) {
        return getFollowTypeAt(position);
    }

    public FollowTypeAdapter(Context context) {
        this(context, null);
    }

    public FollowTypeAdapter(Context context, List<ReportFollowTypeBean> items) {
        this.context = context;
        this.items = (items == null) ? new ArrayList<>() : items;
        this.allItems = this.items;
    }

    public void setItems(List<ReportFollowTypeBean> items) {
        this.items = (items == null) ? new ArrayList<>() : items;
        this.allItems = this.items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return StringUtils.isEmpty(items) ? 0 : items.size();
    }

    public ReportFollowTypeBean getFollowTypeAt(int position) {
        // getItem goes through here; with an empty list it returns null instead of indexing.
        return StringUtils.isEmpty(items) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    public void filter(String condition) {
        // An empty condition restores the full list.
        if (StringUtils.isEmpty(condition)) {
            this.items = this.allItems;
        } else {
            List<ReportFollowTypeBean> filteredItems = new ArrayList<>();
            for (ReportFollowTypeBean item : this.allItems) {
                // Case-sensitive substring match: with names A-Tel and Visit, the condition Tel
                // keeps only A-Tel.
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
            // Runs only for a new row; a recycled convertView skips this and reuses the holder
            // from its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_follow_type_item, null);
            vh = new ViewHolder();
            // Fills vh.text from the @ViewInject id, which must happen before the holder is stored
            // and used below.
            x.view().inject(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        ReportFollowTypeBean item = items.get(position);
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
