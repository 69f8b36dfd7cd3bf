/*
 * One screen switches between a task's device list and a single device's record form, driven by
 * EquipmentListPresenter. The presenter reads the stored task and calls showEquipmentList or
 * showEquipmentDetail. The field recording tells which mode is on: null for the list, the open
 * device for the form. Saving passes recording, the radio choice and the note to the presenter,
 * which stores them and calls refreshData to bring the list back. Back and the up arrow leave the
 * form for the list first, and only close the screen from the list.
 */
package tw.pelrolio.android.ui.Equipment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentLineAdapter;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentListView;
import tw.pelrolio.android.ui.Equipment.presenter.EquipmentListPresenter;

/**
 * The devices of a stored equipment patrol, maintenance or fire patrol task ("taskId" extra, from
 * EquipmentPatrolActivity). A device shows its check lines (EquipmentLineAdapter), a result and a
 * note; 保存 records them, and back returns to the devices.
 */
public class EquipmentActivity extends BaseActivity implements EquipmentListView, EquipmentLineAdapter.OnEditListener {
    /**
     * Created in onCreate before handleIntent; every list and detail callback in this class is
     * driven by it.
     */
    private EquipmentListPresenter presenter;
    private RecyclerView list;
    private EquipmentLineAdapter lineAdapter;
    /**
     * The device whose form is open, or null while the device list shows. btn_save passes it to
     * presenter.save, and onBackPressed uses it to choose between showing the list and exiting.
     */
    private EquipmentBean recording;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_equipment);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        list = (RecyclerView) findViewById(R.id.rv_equipments);
        list.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result counts as normal exactly when rb_true is checked. The note is sent as
                // typed, including empty text.
                presenter.save(recording, ((RadioButton) findViewById(R.id.rb_true)).isChecked(),
                        ((EditText) findViewById(R.id.et_note)).getText().toString());
            }
        });
        presenter = new EquipmentListPresenter(this);
        // handleIntent loads the task, calls hideLoading and then load. So lineAdapter exists
        // before any device can be opened, and the device list is on screen when onCreate returns.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void hideLoading() {
        // The presenter calls this once in handleIntent, before its first load. The same line
        // adapter is then reused for every device that is opened.
        lineAdapter = new EquipmentLineAdapter(this, this);
    }

    @Override
    public void showEquipmentList(List<EquipmentBean> equipments, boolean isScan, String taskId) {
        // Clearing recording puts the screen back in list mode, so back closes the screen again.
        recording = null;
        ((TextView) findViewById(R.id.tv_title)).setText(presenter.getTaskNO());
        // The device info and the record form belong to detail mode, so they are hidden while the
        // list shows.
        findViewById(R.id.tv_equipment_info).setVisibility(View.GONE);
        findViewById(R.id.ll_record).setVisibility(View.GONE);
        // A new DeviceAdapter is built on each call over the presenter's list, so rows pick up
        // results saved in between.
        list.setAdapter(new DeviceAdapter(equipments));
    }

    @Override
    public void showEquipmentDetail(EquipmentBean equipment, boolean isScan, String taskId) {
        recording = equipment;
        ((TextView) findViewById(R.id.tv_title)).setText(equipment.getEquipmentName());
        TextView info = (TextView) findViewById(R.id.tv_equipment_info);
        info.setText("设备编号：" + equipment.getEquipmentNO() + "\n位置：" + equipment.getAddress());
        info.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_record).setVisibility(View.VISIBLE);
        ((RadioButton) findViewById(equipment.getIsComplete() == 1 && "不正常".equals(equipment.getResult()) ? R.id.rb_false : R.id.rb_true)).setChecked(true);
        ((EditText) findViewById(R.id.et_note)).setText(equipment.getResultDescribe());
        // The no-device message belongs to list mode, so it is hidden while a device is open.
        setEmptyVisible(View.GONE);
        lineAdapter.setLines(equipment.getLines(), false);
        // Swapping the RecyclerView's adapter is what replaces the device rows with this device's
        // check lines.
        list.setAdapter(lineAdapter);
    }

    @Override
    public void onEditer(List<EquipmentLineBean> values) {
        // The adapter writes each value into the device's own lines; 保存 keeps them.
    }

    @Override
    public void showError() {
        showMsg("加载设备失败");
    }

    @Override
    public void setEmptyVisible(int visibility) {
        findViewById(R.id.tv_no_equipment).setVisibility(visibility);
    }

    @Override
    public void setTabSelected(int id) {
    }

    @Override
    public void refreshData() {
        // The presenter calls this after a save, so the device list is shown again with the
        // updated state.
        presenter.load();
    }

    @Override
    public void onBackPressed() {
        // With a device open, back returns to the device list instead of closing the screen.
        if (recording != null) {
            presenter.load();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the same back handling, so it also leaves an open device
            // first.
            onBackPressed();
        }
        return true;
    }

    /** Device rows: name, number and whether its result is recorded; a tap records it. */
    private class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<EquipmentBean> equipments;

        DeviceAdapter(List<EquipmentBean> equipments) {
            this.equipments = equipments;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_equipment_device, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // For example, a completed device shows its number followed by "已完成：正常" once
            // IsComplete is 1, and a device that is not completed shows 未完成.
            final EquipmentBean equipment = equipments.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_equipment_name)).setText(equipment.getEquipmentName());
            ((TextView) holder.itemView.findViewById(R.id.tv_equipment_no)).setText(equipment.getEquipmentNO() + "  "
                    + (equipment.getIsComplete() == 1 ? "已完成：" + equipment.getResult() : "未完成"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter answers by calling showEquipmentDetail with this device, which
                    // switches the screen to record mode.
                    presenter.open(equipment);
                }
            });
        }

        @Override
        public int getItemCount() {
            return equipments.size();
        }
    }
}
