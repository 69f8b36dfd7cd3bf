/*
 * Lets the user drill from building to unit to floor and then pick a room sign, with
 * BuildUnitPresenter holding the selection. The presenter drives network work through this view.
 * getReportBuildList and getMetersByUnit pass results back via onBuildsLoaded and onMetersLoaded,
 * and the set methods refill the three lists. Unit and floor taps go to the presenter, which may
 * open MeterRoomSignSelectActivity. That result flows through onActivityResult into
 * onRoomSignSelected. setRoomSignBean then returns the choice to this screen's caller and
 * finishes.
 */
package tw.pelrolio.android.ui.MeterReader;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.meterlist.BuildAdapter;
import tw.pelrolio.android.adapter.meterlist.NumberAdapter;
import tw.pelrolio.android.adapter.meterlist.UnitAdapter;
import tw.pelrolio.android.binding.ActivityMeterBuildSelectBinding;
import tw.pelrolio.android.bean.MeterRead.BuildBean;
import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.UploadActivity;
import tw.pelrolio.android.ui.MeterReader.presenter.BuildUnitPresenter;
import tw.pelrolio.android.ui.MeterReader.presenter.impl.BuildUnitPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.view.BuildUnitView;

public class MeterBuildSelectActivity extends BaseActivity implements UnitAdapter.UnitClickListener,BuildUnitView {
    private ActivityMeterBuildSelectBinding binding;
    private BuildUnitPresenter presenter;
    /**
     * The three adapters are created in initListview; the list setters below dereference them, so
     * that method must run first.
     */
    private BuildAdapter buildAdapter;
    private UnitAdapter unitAdapter;
    private NumberAdapter floorAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_meter_build_select);
        presenter=new BuildUnitPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("选择楼栋单元");
        binding.titleBar.tvRight.setText("上 传");
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right title bar text only asks the presenter to open the meter list, which
                // may lead to toMeterListActivity.
                presenter.openMeterList();
            }
        });

    }
    @Override
    public void initListview() {
        buildAdapter=new BuildAdapter(this);
        binding.buildList.setAdapter(buildAdapter);
        binding.buildList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BuildBean build=buildAdapter.getBuild(i);
                // A null build at the tapped row is ignored rather than sent to the presenter.
                if(build!=null)
                    presenter.onBuildSelected(build);
            }
        });

        // This activity is passed as UnitAdapter's click listener, so unit taps arrive through
        // onUnitClick and onDownClick instead of an item click listener.
        unitAdapter=new UnitAdapter(this,this);
        binding.unitList.setAdapter(unitAdapter);

        floorAdapter =new NumberAdapter(this);
        binding.floorList.setAdapter(floorAdapter);
        binding.floorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row is mapped to its int floor number before the presenter sees it.
                int number=floorAdapter.getNumber(i);
                presenter.setFloor(number);
            }
        });
    }

    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadActivity.class);
        intent.putExtra("from","meter");
        startActivity(intent);
    }

    @Override
    public void toMeterListActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP avoids stacking a second MeterListActivity if one is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MeterListActivity.class);
        startActivity(intent);

    }

    @Override
    public void getMetersByUnit(String buildSum, String unitSum) {
        // Fetches the meters for one building and unit. The response is cast to BaseResponse, and
        // only its data payload reaches the presenter. If ReportApi delivers any other type, the
        // cast throws ClassCastException.
        addRequest(ReportApi.getMetersByUnit(buildSum, unitSum), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleMeters((BaseResponse<List<MeterReaderRoomBean>>)response);
            }

            protected void handleMeters(BaseResponse<List<MeterReaderRoomBean>> response){
                presenter.onMetersLoaded(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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
    public void getReportBuildList() {
        // This response arrives as a raw JSON string. The data field and the boolean Result flag
        // are read from it. When Result is true, data is parsed as a BuildBean array. Otherwise
        // data itself is shown as the message.
        addRequest(ReportApi.getBuildList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleBuildList((String)response);
            }

            protected void handleBuildList(String response){
                try {
                    JSONObject obj=new JSONObject(response);
                    String data = obj.getString("data");
                    boolean result = obj.getBoolean("Result");
                    if (result) {
                        Gson gson=new Gson();
                        List<BuildBean> list= gson.fromJson(data,new TypeToken<List<BuildBean>>(){}.getType());
                        presenter.onBuildsLoaded(list);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    // A missing key or malformed JSON lands here and is only logged, so the
                    // presenter receives no builds.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Unlike the meter request, a transport failure here makes the presenter reload.
                presenter.reload();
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
    public void setReportBuildList(List<BuildBean> list) {
        buildAdapter.setBuilds(list);
    }

    @Override
    public void setUnitList(List<UnitBean> list) {
        unitAdapter.setUnits(list);
    }

    /**
     * Floors arrive as a plain int array, so the floor list holds numbers rather than beans.
     */
    public void setFloor(int[] floors) {
        floorAdapter.setNumbers(floors);
    }

    @Override
    public void toRoomSignSelect(String mBuildSum,String mUnitSum) {
        Intent intent = new Intent(this, MeterRoomSignSelectActivity.class);
        // The chosen building and unit identifiers travel as extras. Request code 8 pairs with
        // onActivityResult, which forwards the selected room sign.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("BuildSum", mBuildSum);
        intent.putExtra("UnitSum", mUnitSum);
        startActivityForResult(intent, 8);
    }

    @Override
    public void setRoomSignBean(@NonNull RoomSignBean roomSignBean,List<RoomSignBean> roomList) {
        Intent intent = new Intent();
        intent.putExtra("JhRoomSignBean", roomSignBean);
        // The raw ArrayList cast requires roomList to already be an ArrayList of Parcelable items;
        // any other List implementation throws ClassCastException.
        intent.putParcelableArrayListExtra("mRoomList", (ArrayList) roomList);
        // The chosen room sign and the full room list go back to whoever started this activity for
        // a result, and then the screen closes.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 8 with data is forwarded. The extra keys must match those
        // MeterRoomSignSelectActivity sets, which are the same keys setRoomSignBean returns.
        if(requestCode==8&&resultCode==RESULT_OK){
            if(data!=null){
                RoomSignBean roomSignBean=data.getParcelableExtra("JhRoomSignBean");
                ArrayList<RoomSignBean> roomSignBeans=data.getParcelableArrayListExtra("mRoomList");
                presenter.onRoomSignSelected(roomSignBean,roomSignBeans);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isFinished=false;
        // The up arrow finishes and consumes the event; other items return whatever the superclass
        // reports.
        if(item.getItemId()==android.R.id.home){
            finish();
            isFinished=true;
        }else{
            isFinished=super.onOptionsItemSelected(item);
        }
        return isFinished;
    }

    @Override
    public void onUnitClick(UnitBean unitBean) {
        // A row tap is forwarded as onUnitChosen only for a non-null unit.
        if(unitBean!=null){
            presenter.onUnitChosen(unitBean);
        }
    }

    @Override
    public void onDownClick(UnitBean unitBean) {
        // The down control calls onUnitSelected with no null check, so the presenter receives
        // whatever the adapter passes.
        presenter.onUnitSelected(unitBean);
    }
}
