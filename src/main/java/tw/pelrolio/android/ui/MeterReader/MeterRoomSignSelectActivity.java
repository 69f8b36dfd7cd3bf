/*
 * Lets the user pick a floor and then a room, and returns the chosen room together with the loaded
 * room list to the caller. RoomSignPresenterImpl receives the launching intent and each click, and
 * it uses the view methods as hooks: setFloors fills the floor list, getRoomSign fetches rooms,
 * setRoomSignList shows them and setRoomSignBean ends the screen with a result. initListView must
 * run before setFloors or setRoomSignList, since both adapters are only created there.
 */
package tw.pelrolio.android.ui.MeterReader;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.meterlist.NumberAdapter;
import tw.pelrolio.android.adapter.report.RoomSignAdapter;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.databinding.RoomSignSelectBinding;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.RoomSignPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.presenter.MeterRoomSignSelectPresenter;
import tw.pelrolio.android.ui.MeterReader.view.MeterRoomSignSelectView;

public class MeterRoomSignSelectActivity extends BaseActivity implements MeterRoomSignSelectView {
    /**
     * Public intent extra keys. mRoomSignBean's value is the key MeterReaderRoomActivity reads for
     * request 8.
     */
    public static final String FloorSum = "FloorSum";
    public static final String UnitSum = "UnitSum";
    public static final String BuildSum = "BuildSum";
    public static final String mRoomSignBean = "JhRoomSignBean";
    public static final String mRoomList = "mRoomList";
    private MeterRoomSignSelectPresenter presenter;
    private RoomSignSelectBinding binding;
    private RoomSignAdapter roomAdapter;
    private NumberAdapter floorAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter starts, so view callbacks made during init can
        // reach the layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_roomsign_select_meter);
        presenter = new RoomSignPresenterImpl(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("选择楼层房屋");
    }

    @Override
    public void initListView() {
        // Room list: a click hands the RoomSignBean at that position to the presenter.
        roomAdapter = new RoomSignAdapter(this);
        binding.lvRoomSign.setAdapter(roomAdapter);
        binding.lvRoomSign.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RoomSignBean roomSignBean = roomAdapter.getRoomSign(position);
                presenter.onRoomSignSelected(roomSignBean);
            }
        });
        // The floor list holds plain ints. A click passes the floor number itself, not its row
        // index.
        floorAdapter = new NumberAdapter(this);
        binding.lvFloor.setAdapter(floorAdapter);
        binding.lvFloor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int selectNumber = floorAdapter.getNumber(position);
                presenter.onFloorSelected(selectNumber);
            }
        });
    }

    @Override
    public void setFloors(int[] floors) {
        floorAdapter.setNumbers(floors);
    }

    @Override
    public void getRoomSign(int projectId, String floor, int filterOwnMeter) {
        // projectId, floor and filterOwnMeter are forwarded unchanged to the room-sign query;
        // progress shows from onStart to onFinish.
        addRequest(ReportApi.getRoomSigns(projectId, floor, filterOwnMeter), new BaseObserver() {
            @Override
            protected void onSuccess(Object value) {
                handleResponse((BaseResponse<List<RoomSignBean>>) value);
            }

            protected void handleResponse(BaseResponse<List<RoomSignBean>> response) {
                // Only the data list is handed to the presenter.
                presenter.onRoomSignListLoaded(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                // On failure the presenter receives null, so it gets a callback on both paths, and
                // then the message is shown.
                presenter.onRoomSignListLoaded(null);
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setRoomSignBean(RoomSignBean roomSignBean, List<RoomSignBean> roomList) {
        Intent intent = new Intent();
        intent.putExtra(mRoomSignBean, roomSignBean);
        // roomList must be an ArrayList at runtime, because it is cast before being put as a
        // parcelable list extra.
        ArrayList<RoomSignBean> arrayList = (ArrayList<RoomSignBean>) roomList;
        intent.putParcelableArrayListExtra(mRoomList, arrayList);
        // The result is set before finish, so the caller's onActivityResult sees RESULT_OK with
        // both extras.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setRoomSignList(List<RoomSignBean> roomList) {
        roomAdapter.setRoomSigns(roomList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isback;
        // Home finishes the screen and consumes the event; other items are left to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            isback = true;
        } else {
            isback = super.onOptionsItemSelected(item);
        }
        return isback;
    }
}
