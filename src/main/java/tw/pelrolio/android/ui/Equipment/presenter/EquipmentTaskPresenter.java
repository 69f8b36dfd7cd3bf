package tw.pelrolio.android.ui.Equipment.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentTaskView;
import tw.pelrolio.android.util.DateUtils;

/**
 * The offline equipment tasks of one type ("1" patrol, "2" maintenance, "3" fire patrol), split by
 * their execution end: due today, due within the next seven days, due later, and the others
 * (overdue or without an end). The chosen period's tasks are listed and each period's count shown.
 */
public class EquipmentTaskPresenter {
    public static final int DAY = 0;
    public static final int WEEK = 1;
    public static final int MORE = 2;
    public static final int OTHER = 3;

    private static final int SELECTED = 0xFF4E8CEE;
    private static final int NORMAL = 0xFF757575;

    private final EquipmentTaskView view;
    private final EquipmentTaskBeanModel model;
    private String taskType;
    private String typeName;
    private int period = DAY;
    private List<EquipmentTaskBean> tasks = new ArrayList<>();

    public EquipmentTaskPresenter(EquipmentTaskView view) {
        this.view = view;
        this.model = new EquipmentTaskBeanModel();
    }

    public void handleIntent(Intent intent) {
        taskType = intent.getStringExtra("taskType");
        typeName = "2".equals(taskType) ? "设备维保" : "3".equals(taskType) ? "消防巡检" : "设备巡检";
        view.initActionBar(typeName);
        view.initTabLayout();
        view.initRecyclerView();
        view.initListener();
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTypeName() {
        return typeName;
    }

    /** Reads the stored tasks again, e.g. when the screen comes back after a download or upload. */
    public void load() {
        tasks = model.getTasks(taskType);
        int[] counts = new int[4];
        for (EquipmentTaskBean task : tasks) {
            counts[periodOf(task)]++;
        }
        view.initWorkCount(String.valueOf(counts[DAY]), String.valueOf(counts[WEEK]),
                String.valueOf(counts[MORE]), String.valueOf(counts[OTHER]));
        selectPeriod(period);
    }

    public void selectPeriod(int period) {
        this.period = period;
        view.setDayBg(period == DAY ? SELECTED : NORMAL);
        view.setWeekBg(period == WEEK ? SELECTED : NORMAL);
        view.setMoreBg(period == MORE ? SELECTED : NORMAL);
        view.setOtherBg(period == OTHER ? SELECTED : NORMAL);
        List<EquipmentTaskBean> shown = new ArrayList<>();
        for (EquipmentTaskBean task : tasks) {
            if (periodOf(task) == period) {
                shown.add(task);
            }
        }
        view.setNoContentVisible(shown.isEmpty() ? View.VISIBLE : View.GONE);
        view.setList(shown, tasks.isEmpty());
    }

    /** A scanned or screened task id opens the stored task of that id. */
    public void onScanned(String code) {
        for (EquipmentTaskBean task : tasks) {
            if (task.getTaskId() != null && task.getTaskId().equals(code)) {
                view.toEquipmentActivity(task.getTaskId(), null);
                return;
            }
        }
        view.showMsg("未找到该任务");
    }

    private static int periodOf(EquipmentTaskBean task) {
        String end = task.getExecuteEndTime();
        if (end == null || end.length() < 10) {
            return OTHER;
        }
        long today = DateUtils.parse(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
        long day = DateUtils.parse(end.substring(0, 10), "yyyy-MM-dd");
        long days = (day - today) / (24L * 60 * 60 * 1000);
        return days < 0 ? OTHER : days == 0 ? DAY : days <= 7 ? WEEK : MORE;
    }
}
