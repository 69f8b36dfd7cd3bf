/*
 * Lists the points of one task in item_currency_point rows, showing each point's name, detail and
 * completion state. The points are either 公区巡查 public points or inspection-plan task points. The
 * two setters exclude each other: each installs its own list and empties the other, so the adapter
 * shows one kind at a time. Binding chooses the branch by comparing the position with the size of
 * the public list.
 */
package tw.pelrolio.android.adapter.pubLick;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Publick.PublicPointBean;

/**
 * Rows of a task's points with their spot-check coverage: the public points of a 公区巡查 task, or
 * the points of an inspection plan task.
 */
public class CurrencyPointAdapter extends RecyclerView.Adapter<CurrencyPointAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private List<PublicPointBean> publicList = new ArrayList<>();
    private List<TaskPoint> inspList = new ArrayList<>();
    private String taskId;

    public CurrencyPointAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setPublicList(List<PublicPointBean> list) {
        publicList = list == null ? new ArrayList<PublicPointBean>() : list;
        // Emptying the other list guarantees that one of the two lists is always empty, which
        // onBindViewHolder relies on.
        inspList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setInspList(List<TaskPoint> list) {
        inspList = list == null ? new ArrayList<TaskPoint>() : list;
        publicList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_currency_point, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Because one list is always empty, all positions fall within a single list. With 3 public
        // points, positions 0 to 2 read publicList; with no public points, every position reads
        // inspList at the same index.
        if (position < publicList.size()) {
            PublicPointBean point = publicList.get(position);
            holder.nameText.setText(point.getPointName());
            // The detail joins the system point name, blank when null, with its coverage; for
            // example, a null name and a percentage of 80 give "  覆盖率：80%".
            holder.infoText.setText((point.getSysPointName() == null ? "" : point.getSysPointName())
                    + "  覆盖率：" + point.getSysPointPercentage() + "%");
            // State 1 reads as done, and any other value reads as not done.
            holder.stateText.setText(point.getPointState() == 1 ? "已完成" : "未完成");
        } else {
            TaskPoint point = inspList.get(position);
            holder.nameText.setText(point.getPointName());
            holder.infoText.setText(point.getAddr());
            holder.stateText.setText(point.getPointState() == 1 ? "已完成" : "未完成");
        }
    }

    @Override
    public int getItemCount() {
        // The sum equals the size of whichever list is in use, because the other list is empty.
        return publicList.size() + inspList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView infoText;
        final TextView stateText;

        ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_point_name);
            infoText = (TextView) itemView.findViewById(R.id.tv_point_info);
            stateText = (TextView) itemView.findViewById(R.id.tv_point_state);
        }
    }
}
