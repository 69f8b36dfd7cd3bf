package tw.pelrolio.android.ui.Equipment.presenter;

import android.content.Intent;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentListView;

/**
 * The devices of one stored equipment task ("taskId" extra): a device opens its check lines, and
 * its result is kept with the task (IsComplete and IsUpdate 1) for the task upload.
 */
public class EquipmentListPresenter {
    private final EquipmentListView view;
    private final EquipmentTaskBeanModel model = new EquipmentTaskBeanModel();
    private EquipmentTaskBean task;
    private List<EquipmentBean> equipments;

    public EquipmentListPresenter(EquipmentListView view) {
        this.view = view;
    }

    public void handleIntent(Intent intent) {
        task = model.getTask(intent.getStringExtra("taskId"));
        equipments = model.getEquipments(task);
        view.hideLoading();
        load();
    }

    public String getTaskNO() {
        return task.getTaskNO();
    }

    public void load() {
        view.setEmptyVisible(equipments.isEmpty() ? View.VISIBLE : View.GONE);
        view.showEquipmentList(equipments, false, task.getTaskId());
    }

    public void open(EquipmentBean equipment) {
        view.showEquipmentDetail(equipment, false, task.getTaskId());
    }

    /** Records the device's result and note with the line values the screen wrote into it. */
    public void save(EquipmentBean equipment, boolean normal, String note) {
        equipment.setResult(normal ? "正常" : "不正常");
        equipment.setResultDescribe(note);
        equipment.setIsComplete(1);
        equipment.setIsUpdate(1);
        model.saveEquipments(task, equipments);
        view.showMsg("保存成功");
        view.refreshData();
    }
}
