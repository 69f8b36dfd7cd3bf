/*
 * Shows one of two modes in a single RecyclerView: the stored plan tasks, or the points of one
 * chosen task. showingPoints records the mode, and showTasks and showPoints swap the adapter,
 * title and empty text. In point mode, back or Up returns to the task list instead of closing.
 * onResume reloads the tasks only in task mode, so coming back from the download screen refreshes
 * them while an open point list is kept.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.InspectionPointAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.DownloadActivity;

/**
 * 验房计划: the plan tasks downloaded with the other offline tasks (InspectionPlanModel; 下载 opens the
 * task download, DownloadActivity). A task opens the list of its points with their state and
 * scores; back returns to the tasks.
 */
public class InspectionPlanActivity extends BaseActivity {
    private final InspectionPlanModel model = new InspectionPlanModel();
    private RecyclerView recyclerView;
    private TextView noContentText;
    private TextView titleText;
    /**
     * Built once and reused for every task shown; showPoints replaces its points.
     */
    private InspectionPointAdapter pointAdapter;
    /**
     * False at start, so the first onResume shows the tasks.
     */
    private boolean showingPoints;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_inspection_plan);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        titleText = (TextView) findViewById(R.id.tv_title);
        TextView downloadText = (TextView) findViewById(R.id.tv_right);
        downloadText.setText("下载");
        downloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InspectionPlanActivity.this, DownloadActivity.class));
            }
        });
        noContentText = (TextView) findViewById(R.id.tv_no_content);
        recyclerView = (RecyclerView) findViewById(R.id.rv_points);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pointAdapter = new InspectionPointAdapter(this, null);
        // Configured once here; each later showPoints reuses it with this setting.
        pointAdapter.setShowResult(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In point mode the list is not reloaded, so points changed elsewhere are not read again
        // until the task is reopened.
        if (!showingPoints) {
            showTasks();
        }
    }

    private void showTasks() {
        showingPoints = false;
        titleText.setText("验房计划");
        List<TaskBean> tasks = model.loadTaskList();
        // A new TaskAdapter is built each time over a fresh task list, which replaces the point
        // adapter in the view.
        recyclerView.setAdapter(new TaskAdapter(tasks));
        noContentText.setText("暂无验房计划，请先下载任务");
        noContentText.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showPoints(TaskBean task) {
        showingPoints = true;
        titleText.setText(task.getTaskNO());
        // The adapter gets its own copy of the loaded point list.
        pointAdapter.setPoints(new ArrayList<>(model.loadPointList(task.getTaskId())));
        recyclerView.setAdapter(pointAdapter);
        noContentText.setText("暂无点位");
        // The empty check uses the adapter's count after setPoints, which is the number of loaded
        // points.
        noContentText.setVisibility(pointAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // In point mode, back returns to the task list and reloads it from the store.
        if (showingPoints) {
            showTasks();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so in point mode it returns to the tasks instead of
            // finishing.
            onBackPressed();
        }
        return true;
    }

    /** Rows of plan tasks: number, state and deadline; a tap shows the task's points. */
    private class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {
        /**
         * The list given at construction. A reload builds a new adapter rather than changing this
         * one.
         */
        private final List<TaskBean> tasks;

        TaskAdapter(List<TaskBean> tasks) {
            this.tasks = tasks;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_plan, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final TaskBean task = tasks.get(position);
            holder.taskNoText.setText("任务编号：" + task.getTaskNO());
            holder.stateText.setText(task.getPlanState());
            // A null end time shows only the 截止： label.
            holder.timeText.setText("截止：" + (task.getEndTime() == null ? "" : task.getEndTime()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on each bind and captures that row's task.
                    showPoints(task);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView taskNoText;
            final TextView stateText;
            final TextView timeText;

            ViewHolder(View itemView) {
                super(itemView);
                taskNoText = (TextView) itemView.findViewById(R.id.tv_task_no);
                stateText = (TextView) itemView.findViewById(R.id.tv_plan_state);
                timeText = (TextView) itemView.findViewById(R.id.tv_plan_time);
                // The complete button of the shared item_route_plan layout is hidden, since this
                // screen has no completion action for plan tasks.
                itemView.findViewById(R.id.tv_complete).setVisibility(View.GONE);
            }
        }
    }
}
