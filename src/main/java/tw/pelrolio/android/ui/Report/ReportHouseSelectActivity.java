/*
 * Lets the user pick a room by narrowing building, unit and floor in three side-by-side lists,
 * then choosing on a room screen for that floor. The presenter is built in onCreate with the
 * launching intent and receives each tap as the bean or floor string at that list position. The
 * setter methods here refill each list together with the field behind it. Building data is fetched
 * as JSON and parsed with Gson before it goes to the presenter. Results leave through setResult
 * and finish: either a building, or the room returned by the room screen under request code 1.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportRoomSelectPresenter;
import tw.pelrolio.android.ui.Report.view.ReportRoomSignView;

/**
 * Picks a house: building, unit and floor side by side, then the room of the floor
 * (ReportRoomSignSelectActivity). Returns the room as "JhRoomSignBean"; with "mIsSearch" a tapped
 * building is returned at once as "mBuild".
 */
public class ReportHouseSelectActivity extends BaseActivity implements ReportRoomSignView {
    private ReportRoomSelectPresenter presenter;
    private ListView lvBuild, lvUnit, lvFloor;
    /**
     * builds, units and floors back the three lists by position. Each setter replaces a field
     * together with its adapter, so a tapped index always points at the matching entry.
     */
    private final List<BuildBean> builds = new ArrayList<>();
    private final List<UnitBean> units = new ArrayList<>();
    /**
     * Empty until setFloor, so before any floor list is set there are no rows to tap.
     */
    private String[] floors = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_house_select);
        presenter = new ReportRoomSelectPresenter(this);
        presenter.initData(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
    }

    @Override
    public void initListview() {
        lvBuild = (ListView) findViewById(R.id.lv_build);
        lvUnit = (ListView) findViewById(R.id.lv_unit);
        lvFloor = (ListView) findViewById(R.id.lv_floor);
        lvBuild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position indexes builds directly, because the adapter's names
                // were built from the same list in order.
                presenter.onBuildSelected(builds.get(position));
            }
        });
        lvUnit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onUnitSelected(units.get(position));
            }
        });
        lvFloor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onFloorSelected(floors[position]);
            }
        });
    }

    @Override
    public void initView(boolean isSearch) {
        // In search mode only the building is picked.
        int visible = isSearch ? View.GONE : View.VISIBLE;
        // Hiding these lists also leaves no unit or floor row to tap, so in search mode only
        // onBuildSelected can fire.
        findViewById(R.id.lv_unit).setVisibility(visible);
        findViewById(R.id.lv_floor).setVisibility(visible);
    }

    @Override
    public void getReportBuildList() {
        // Progress shows from onStart to onFinish. A true result carries a JSON array of buildings
        // in data; otherwise data is shown as the error message.
        addRequest(ReportApi.getBuildList(), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                if (result) {
                    // The TypeToken keeps the List<BuildBean> element type, which a plain class
                    // argument would lose to erasure.
                    List<BuildBean> list = new Gson().fromJson(data, new TypeToken<List<BuildBean>>() {
                    }.getType());
                    presenter.onBuildListLoaded(list);
                } else {
                    showMsg(data);
                }
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setBuildResult(BuildBean build) {
        // Returns the building as mBuild and closes at once. putExtra accepts the bean only
        // because BuildBean is Parcelable or Serializable.
        Intent intent = new Intent();
        intent.putExtra("mBuild", build);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setReportBuildList(List<BuildBean> list) {
        builds.clear();
        builds.addAll(list);
        List<String> names = new ArrayList<>();
        for (BuildBean b : list) {
            names.add(b.getBuildName());
        }
        lvBuild.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void setUnitList(List<UnitBean> list) {
        units.clear();
        units.addAll(list);
        List<String> names = new ArrayList<>();
        for (UnitBean u : list) {
            // The unit number gets 单元 appended; for example, unit 2 shows as 2单元.
            names.add(u.getUnitSNum() + "单元");
        }
        lvUnit.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void setFloor(String[] list) {
        // The array is kept as given, not copied. A tap passes its raw string, for example 5
        // rather than the shown 5层.
        floors = list;
        List<String> names = new ArrayList<>();
        for (String f : list) {
            names.add(f + "层");
        }
        lvFloor.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void setRoomSignBean(@NonNull RoomSignBean roomSignBean) {
        Intent intent = new Intent();
        // Returns the chosen room as JhRoomSignBean with RESULT_OK and closes this screen.
        intent.putExtra("JhRoomSignBean", roomSignBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void toRoomSignSelect(String buildId, String unitId, String floor) {
        // Building ID, unit number and floor go to the room screen as extras. Its answer comes
        // back under request code 1.
        Intent intent = new Intent(this, ReportRoomSignSelectActivity.class);
        intent.putExtra("BuildID", buildId);
        intent.putExtra("UnitSNum", unitId);
        intent.putExtra("Floor", floor);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a non-null intent is handled. The room bean goes
        // to the presenter rather than straight into the result.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            RoomSignBean bean = data.getParcelableExtra("JhRoomSignBean");
            presenter.onRoomSignSelected(bean);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and every item reports as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
