/*
 * Screen side of EquipmentTaskPresenter for one task type. onCreate hands the intent to the
 * presenter, which sets the title and wires the four period tabs, the list and the buttons through
 * the init callbacks. onResume has the presenter reread the stored tasks each time the screen
 * returns, and the presenter pushes the period counts, tab colours and the chosen period's tasks
 * back through the setters here. The toolbar's 更多 opens download, upload and screening. Scan and
 * screening results come back in onActivityResult and are matched against the loaded tasks; a
 * match, like a row tap, opens EquipmentActivity with the task id.
 */
package tw.pelrolio.android.ui.Equipment;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentTaskView;
import tw.pelrolio.android.ui.Equipment.presenter.EquipmentTaskPresenter;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;

/**
 * Equipment patrol, maintenance or fire patrol tasks ("taskType" extra "1", "2" or "3") kept
 * offline: the tasks due today, this week, later, or overdue, with download, upload and screening
 * from the toolbar and a scan button; a tapped, scanned or screened task opens its devices.
 */
public class EquipmentPatrolActivity extends BaseActivity implements EquipmentTaskView {
    /**
     * Request codes that tell a scan result from a screening result in onActivityResult.
     */
    private static final int SCAN = 2;
    private static final int SCREEN = 3;

    private EquipmentTaskPresenter presenter;
    /**
     * Created with the activity so initRecyclerView can attach it; setList swaps its task list in
     * place.
     */
    private final TaskAdapter adapter = new TaskAdapter();
    /**
     * Only setSpaceId writes this field. It is passed on to the menu actions and the row taps.
     */
    private String spaceId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_equipment_patrol);
        presenter = new EquipmentTaskPresenter(this);
        // The presenter reads taskType and calls the init callbacks here. This wires the views
        // before onResume's first load pushes data into them.
        presenter.handleIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the counts and the list after returning from
        // download, upload or a device record. The presenter keeps the chosen period across
        // reloads.
        presenter.load();
    }

    @Override
    public void initActionBar(String typeName) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_title)).setText(typeName);
        ((TextView) findViewById(R.id.tv_right)).setText("更多");
    }

    @Override
    public void initTabLayout() {
        // The order matches the presenter's period constants (DAY 0, WEEK 1, MORE 2, OTHER 3), so
        // the loop index is the period sent on a tap.
        int[] ids = {R.id.tv_period_day, R.id.tv_period_week, R.id.tv_period_more, R.id.tv_period_other};
        for (int i = 0; i < ids.length; i++) {
            // A final copy of the index for the anonymous listener; for example, the third tab
            // sends 2, which is MORE.
            final int period = i;
            findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.selectPeriod(period);
                }
            });
        }
    }

    @Override
    public void initRecyclerView() {
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_tasks);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToolDialog();
            }
        });
        findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanView(SCAN);
            }
        });
    }

    @Override
    public void toScanView(int scanAction) {
        toSacanLibzxing(this, scanAction);
    }

    @Override
    public void setList(List<EquipmentTaskBean> tasks, boolean isFirst) {
        // The adapter's list is replaced, not copied, and a full data-set change redraws every
        // row.
        adapter.tasks = tasks;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setNoContentVisible(int visibility) {
        findViewById(R.id.tv_no_task).setVisibility(visibility);
    }

    @Override
    public void setMoreBg(int color) {
        findViewById(R.id.tv_period_more).setBackgroundColor(color);
    }

    @Override
    public void setWeekBg(int color) {
        findViewById(R.id.tv_period_week).setBackgroundColor(color);
    }

    @Override
    public void setDayBg(int color) {
        findViewById(R.id.tv_period_day).setBackgroundColor(color);
    }

    @Override
    public void setOtherBg(int color) {
        findViewById(R.id.tv_period_other).setBackgroundColor(color);
    }

    @Override
    public void initWorkCount(String day, String week, String more, String other) {
        ((TextView) findViewById(R.id.tv_period_day)).setText("今日 " + day);
        ((TextView) findViewById(R.id.tv_period_week)).setText("本周 " + week);
        ((TextView) findViewById(R.id.tv_period_more)).setText("以后 " + more);
        ((TextView) findViewById(R.id.tv_period_other)).setText("其他 " + other);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void toDownloadNewActivity(String spaceId) {
        // The download screen gets the type's display name, such as 设备维保 for task type "2".
        startActivity(new Intent(this, DownloadNewActivity.class).putExtra("mTypeName", presenter.getTypeName()));
    }

    @Override
    public void toUploadNewActivity(String spaceId) {
        startActivity(new Intent(this, UploadNewActivity.class).putExtra("mTypeName", presenter.getTypeName()));
    }

    @Override
    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    @Override
    public void showToolDialog() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"下载任务", "上传任务", "筛选"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item positions follow the array: 0 downloads, 1 uploads after a
                        // confirmation, and any other position opens screening.
                        if (which == 0) {
                            toDownloadNewActivity(spaceId);
                        } else if (which == 1) {
                            showUpDialog(spaceId);
                        } else {
                            toScreeningActivity(0, true, spaceId);
                        }
                    }
                }).show();
    }

    @Override
    public void showUpDialog(final String spaceId) {
        // Upload starts only after the user confirms in this second dialog, whose question names
        // the task type.
        new AlertDialog.Builder(this)
                .setMessage("确定上传已完成的" + presenter.getTypeName() + "任务？")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toUploadNewActivity(spaceId);
                    }
                }).show();
    }

    /** Opens the stored task's devices, where each device's result is recorded. */
    @Override
    public void toEquipmentActivity(String taskId, String spaceId) {
        startActivity(new Intent(this, EquipmentActivity.class).putExtra("taskId", taskId));
    }

    @Override
    public void toScreeningActivity(int state, boolean isTask, String spaceId) {
        // The screening screen gets the task type code and its display name, and its answer comes
        // back through onActivityResult with SCREEN.
        startActivityForResult(new Intent(this, ScreeningActivity.class)
                .putExtra(ScreeningActivity.taskType, presenter.getTaskType())
                .putExtra(ScreeningActivity.param, presenter.getTypeName()), SCREEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from one of the two requests is handled; cancelling leaves
        // the list as it is.
        if (resultCode == RESULT_OK && data != null && (requestCode == SCAN || requestCode == SCREEN)) {
            // A scan returns its code in "result", and screening returns its choice in "Id".
            // Either value is looked up among all loaded tasks, not only those of the shown
            // period, and a miss shows 未找到该任务.
            presenter.onScanned(data.getStringExtra(requestCode == SCAN ? "result" : "Id"));
        }
    }

    private static String describe(EquipmentTaskBean task) {
        // The task number falls back to the task id when it is null, and a missing start or end
        // time prints as empty on either side of 至.
        return "任务：" + (task.getTaskNO() == null ? task.getTaskId() : task.getTaskNO()) + "\n状态：" + state(task.getTaskStatue())
                + "\n执行：" + (task.getExecuteBeginTime() == null ? "" : task.getExecuteBeginTime())
                + " 至 " + (task.getExecuteEndTime() == null ? "" : task.getExecuteEndTime());
    }

    /** TaskStatue in words, as the task lists' steps and TaskInfoPresenter read it (0 派发, 1 执行, 2 and up 完成). */
    public static String state(String statue) {
        if (statue == null || statue.isEmpty()) {
            return "";
        }
        // Any other non-empty value, not only numbers of 2 or more, reads as 已完成; null or empty
        // gives an empty status.
        return "0".equals(statue) ? "未开始" : "1".equals(statue) ? "执行中" : "已完成";
    }

    private class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<EquipmentTaskBean> tasks = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The row uses the platform's one-line item layout, whose root is the TextView that
            // takes the description.
            final EquipmentTaskBean task = tasks.get(position);
            ((TextView) holder.itemView).setText(describe(task));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // spaceId is read when the row is tapped, so a later setSpaceId also applies
                    // to rows bound earlier.
                    toEquipmentActivity(task.getTaskId(), spaceId);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }
    }
}
