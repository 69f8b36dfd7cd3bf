/*
 * Lists the offline rooms of one task and opens the matching detail screen for a tapped room.
 * onCreate reads the task id and mode from the intent and wires the list click. onResume reloads
 * the rooms from the greenDAO session each time the screen comes to the front, so a room finished
 * on a detail screen shows its done mark on return. The rooms list and the adapter's text lines
 * are filled in the same loop, which keeps a row's position equal to its room's index.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.InspectionRoomBeanDao;
import tw.pelrolio.android.greendao.RectifyRoomBeanDao;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * The rooms of one task (extra "taskId") kept offline: of a 查验计划 task ("IsInspection" true),
 * each opening LineRoomInspectionDetailActivity, or of a 查验整改 task, each opening
 * LineInspectionReformDetailActivity. A room done since the last upload shows 已查验.
 */
public class InspectionBatchActivity extends BaseActivity {
    /**
     * Holds only InspectionRoomBean objects when isInspection is true and only RectifyRoomBean
     * objects otherwise; the click handler casts by the same flag.
     */
    private final List<Object> rooms = new ArrayList<>();
    private ListView listView;
    private TextView emptyText;
    private boolean isInspection;
    private String taskId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_room_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        taskId = getIntent().getStringExtra("taskId");
        // A missing extra counts as a 查验计划 task.
        isInspection = getIntent().getBooleanExtra("IsInspection", true);
        ((TextView) findViewById(R.id.tv_title)).setText(isInspection ? "查验房间" : "整改房间");
        emptyText = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // With SINGLE_TOP, launching a detail screen that is already on top reuses it
                // instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (isInspection) {
                    intent.setClass(InspectionBatchActivity.this, LineRoomInspectionDetailActivity.class);
                    InspectionRoomBean room = (InspectionRoomBean) rooms.get(position);
                    intent.putExtra(LineRoomInspectionDetailActivity.mInspectionRoomBean, room);
                    // The room's inspection object, kept with it as JSON when its task was loaded.
                    intent.putExtra(LineRoomInspectionDetailActivity.RoomObjectBean, new Gson().fromJson(room.getStandard(), RoomObjectStandardBean.class));
                } else {
                    intent.setClass(InspectionBatchActivity.this, LineInspectionReformDetailActivity.class);
                    intent.putExtra(LineInspectionReformDetailActivity.mRectifyRoomBean, (RectifyRoomBean) rooms.get(position));
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        // Cleared first because onResume runs on every return; without it, each return would
        // append the rooms again and positions would stop matching the rows.
        rooms.clear();
        List<String> lines = new ArrayList<>();
        if (isInspection) {
            for (InspectionRoomBean room : session.getInspectionRoomBeanDao().queryBuilder()
                    .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId)).list()) {
                rooms.add(room);
                // Only isUpdate 1 adds the mark: room "101" with isUpdate 1 shows "101  已查验", and
                // any other value shows just "101".
                lines.add(room.getRoomId() + (room.getIsUpdate() == 1 ? "  已查验" : ""));
            }
        } else {
            for (RectifyRoomBean room : session.getRectifyRoomBeanDao().queryBuilder()
                    .where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId)).list()) {
                rooms.add(room);
                lines.add(room.getRoomId() + (room.getIsUpdate() == 1 ? "  已整改" : ""));
            }
        }
        // With no rooms the empty text shows 暂无房间; otherwise it is cleared and hidden.
        emptyText.setText(lines.isEmpty() ? "暂无房间" : "");
        emptyText.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu items count as handled, though only home closes
        // the screen.
        return true;
    }
}
