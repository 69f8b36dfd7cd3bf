/*
 * Fetches the decoration rooms as a JSON list and shows them in a RecyclerView with an empty-state
 * view. The list reloads when the screen opens, on pull-to-refresh and after each successful pass.
 * A tap opens a confirmation dialog, and only then is the room's tpId sent. The server's reply
 * text is shown whether the pass succeeds or not. Both requests toggle the shared progress
 * indicator, and only the list request ends the refresh animation held in refreshLayout.
 */
package tw.pelrolio.android.ui.DecoratePass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import tw.pelrolio.android.adapter.list.DecorateRoomAdapter;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.MessageDialog;

/**
 * 装修放行: the rooms under decoration with their pass counts; tapping a room lets it pass once more.
 */
public class DecoratePassActivity extends BaseActivity implements DecorateRoomAdapter.Listener {

    /**
     * Created once in onCreate with this activity as its Listener, so a row tap comes back to
     * onItemClick. Each successful load replaces its rooms.
     */
    private DecorateRoomAdapter adapter;
    /**
     * Kept as a field because the list request's onFinish must stop the pull-to-refresh animation
     * it belongs to.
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
        ((TextView) findViewById(R.id.tv_title)).setText("装修放行");

        adapter = new DecorateRoomAdapter(this, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadRooms();
            }
        });
        // The first load runs on opening. Later loads come from the pull gesture and from a
        // successful pass.
        loadRooms();
    }

    private void loadRooms() {
        addRequest(InspectionPlanApi.getDecoratePassRooms(), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String result) {
                // When isSuccess is false, result is shown as a message instead of being parsed as
                // JSON.
                if (!isSuccess) {
                    showMsg(result);
                    return;
                }
                List<DecorateRoomBean> rooms = new Gson().fromJson(result, new TypeToken<List<DecorateRoomBean>>() {
                }.getType());
                adapter.setRooms(rooms);
                // The no-content view shows only for an empty list: zero rooms gives VISIBLE and
                // three rooms gives GONE. It is set on every success, so a refresh that fills the
                // list hides it again.
                findViewById(R.id.rl_no_content).setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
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
                // Stops the pull-to-refresh animation along with the progress indicator. The pass
                // request's onFinish leaves it alone.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onItemClick(final DecorateRoomBean room) {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.builder();
        dialog.setTitle("装修放行");
        // The room's point name goes into the question so the user confirms the right room. The
        // room is final so the button listener can capture it.
        dialog.setMsg("确认放行 " + room.getPointName() + "？");
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("放行", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button sends the pass; the negative button is given no
                // listener.
                pass(room);
            }
        });
        dialog.show();
    }

    private void pass(DecorateRoomBean room) {
        addRequest(InspectionPlanApi.passDecorateRoom(room.getTpId()), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String result) {
                // The reply text is shown both on success and on a refusal. Only success reloads
                // the rooms, so their counts include the new pass.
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
        // The toolbar's up arrow closes the screen, and every item is reported as handled by
        // returning true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
