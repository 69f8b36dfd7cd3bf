/*
 * Shows the vacant rooms fetched from the server in a four-column grid and lets the user record a
 * patrol of one room. loadRooms runs on create, on pull-to-refresh and after a patrol the server
 * accepts; it parses the JSON reply into room groups and hands them to the adapter. A tap on an
 * unpatrolled room asks for confirmation and then sends the patrol request for that room's id.
 * Each request's observer shows the progress indicator on start and hides it on finish.
 */
package tw.pelrolio.android.ui.vacant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.vacant.VacantRoomAdapter;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.MessageDialog;

/**
 * 空房巡查: the vacant rooms of the open patrol tasks, by building and unit. Tapping a room not yet
 * patrolled records its patrol; a patrolled room shows when and by whom.
 */
public class VacantActivity extends BaseActivity implements VacantRoomAdapter.VacantItemListener {

    /**
     * Created once in onCreate; the grid's span lookup also reads it, so the width of each cell
     * can depend on the adapter's items.
     */
    private VacantRoomAdapter adapter;
    /**
     * Kept so the load callback can end the pull-to-refresh animation.
     */
    private MaterialRefreshLayout refreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_misc_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_title)).setText("空房巡查");

        adapter = new VacantRoomAdapter(this, this);
        // Four columns; the span lookup decides how many of them each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, layoutManager));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadRooms();
            }
        });
        // The first load runs here; later loads come from a pull or a successful patrol.
        loadRooms();
    }

    private void loadRooms() {
        addRequest(InspectionPlanApi.getVacantRooms(), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String result) {
                // When the server refuses, its result text is shown as the message and the grid
                // keeps its old contents.
                if (!isSuccess) {
                    showMsg(result);
                    return;
                }
                // The reply is a JSON array of room groups; the anonymous TypeToken gives Gson the
                // generic list type to build.
                List<VacantRoomBean> groups = new Gson().fromJson(result, new TypeToken<List<VacantRoomBean>>() {
                }.getType());
                adapter.setList(groups);
                // The empty view appears only when the server returned no groups.
                findViewById(R.id.rl_no_content).setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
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
                // Ends the refresh animation along with the progress indicator, since this same
                // load serves pull-to-refresh.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onItemClick(final VacantRoomBean.RoomsBean item) {
        // A patrolled room (state 1) only shows when and by whom it was patrolled; no request is
        // sent.
        if (item.getPointState() == 1) {
            showMsg(item.getPointName() + " 已于" + item.getDidTime() + "由" + item.getDidUserName() + "巡查");
            return;
        }
        final MessageDialog dialog = new MessageDialog(this);
        dialog.builder();
        dialog.setTitle("空房巡查");
        dialog.setMsg("确认已巡查 " + item.getPointName() + "？");
        dialog.setNegativeButton("取消", null);
        // The item is final so that this listener can pass it on to patrol.
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patrol(item);
            }
        });
        dialog.show();
    }

    private void patrol(VacantRoomBean.RoomsBean item) {
        addRequest(InspectionPlanApi.patrolVacantRoom(item.getTpId()), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String result) {
                // The server's result text is shown in either case. Only success reloads the grid,
                // so the room's new state is fetched.
                showMsg(result);
                if (isSuccess) {
                    loadRooms();
                }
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow closes the screen, yet every menu item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
