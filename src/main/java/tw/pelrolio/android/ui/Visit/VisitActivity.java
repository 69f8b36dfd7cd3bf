/*
 * Builds the visit screen from two tabs, a refresh layout and an inline adapter over the parallel
 * rows and keys lists. A tab change, a pull-to-refresh or a successful submission calls loadList.
 * loadList requests the list for the current tab and rebuilds both lists from the JSON, but only
 * if that tab is still selected when the reply arrives. Tapping a row opens a dialog whose text
 * goes to submitVisit with that row's key pair, and success reloads the list.
 */
package tw.pelrolio.android.ui.Visit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Visit.BespeakVisitBean;
import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.MessageDialog;

/**
 * 拜访管理: tab 0 lists the booked visits, tab 1 the rooms not visited this year. Tapping a row asks
 * for the visit record and submits it, which takes the booking or room off its list.
 */
public class VisitActivity extends BaseActivity {

    /**
     * Two display lines per row. Index i here matches index i in keys because loadList clears and
     * fills both lists together.
     */
    private final List<String[]> rows = new ArrayList<>();
    /** Per row: the booking IID (tab 0) or "" and the room ID. */
    private final List<String[]> keys = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private MaterialRefreshLayout refreshLayout;
    /**
     * Selected tab position, 0 for bookings and 1 for unvisited rooms; it picks both the request
     * and how the reply is parsed.
     */
    private int state = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_misc_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_title)).setText("拜访管理");

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText("预约拜访"));
        tabLayout.addTab(tabLayout.newTab().setText("未拜访"));
        // Only a newly selected tab reloads. Reselecting the current tab does nothing and leaves
        // refreshing to the pull gesture.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                state = tab.getPosition();
                loadList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Each row is Android's built-in two-line list item bound to rows, with no holder class of
        // its own.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(rows.get(position)[0]);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(rows.get(position)[1]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time, so
                        // the key follows the row even if the list was rebuilt after binding.
                        showVisitDialog(keys.get(holder.getAdapterPosition()));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadList();
            }
        });
        // First load, for tab 0, the starting state.
        loadList();
    }

    private void loadList() {
        // The tab is captured when the request is made so the reply can be checked against the tab
        // shown when it arrives.
        final int listState = state;
        addRequest(InspectionPlanApi.getVisitList(listState), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String result) {
                // On a failed reply the message is shown and the old rows stay on screen.
                if (!isSuccess) {
                    showMsg(result);
                    return;
                }
                // A reply for a tab the user has since left is dropped. For example, a tab 0
                // request followed by a switch to tab 1 means the late tab 0 reply is ignored and
                // cannot overwrite the unvisited list.
                if (listState != state) {
                    return;
                }
                rows.clear();
                keys.clear();
                if (listState == 0) {
                    // The tab 0 reply is a JSON array of bookings. Each booking becomes one row:
                    // room sign and customer, then time, way and the person booked.
                    List<BespeakVisitBean> visits = new Gson().fromJson(result, new TypeToken<List<BespeakVisitBean>>() {
                    }.getType());
                    for (BespeakVisitBean visit : visits) {
                        rows.add(new String[]{visit.getRoomSign() + "  " + visit.getCustName(),
                                visit.getAppointmentTime() + "  " + visit.getVisitWay() + "  " + visit.getAppointmentObject()});
                        keys.add(new String[]{visit.getIID(), visit.getRoomID()});
                    }
                } else {
                    List<UnVisitBean> groups = new Gson().fromJson(result, new TypeToken<List<UnVisitBean>>() {
                    }.getType());
                    // The tab 1 reply groups rooms by building, and the groups are flattened into
                    // one row per room; two groups of three rooms give six rows.
                    for (UnVisitBean group : groups) {
                        for (UnVisitBean.RoomsBean room : group.getRooms()) {
                            rows.add(new String[]{room.getRoomSign() + "  " + room.getCustName(),
                                    group.getBuildName() + group.getUnitName() + "  " + room.getMobilePhone()});
                            keys.add(new String[]{"", room.getRoomID()});
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // The placeholder shows only when parsing produced no rows.
                findViewById(R.id.rl_no_content).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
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
                // Ends the pull-to-refresh animation whether the load came from the gesture, a tab
                // change or a submit.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void showVisitDialog(final String[] key) {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.builder();
        dialog.setTitle("拜访记录");
        dialog.setEditHint("请输入拜访记录");
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered text is passed as is; the IDs come from the tapped row's key.
                submitVisit(key, dialog.getInputText());
            }
        });
        dialog.show();
    }

    private void submitVisit(String[] key, String content) {
        addRequest(InspectionPlanApi.submitVisit(key[0], key[1], content), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String result) {
                // The server's message is shown in both cases, and only success reloads, so the
                // visited entry leaves the current tab's list.
                showMsg(result);
                if (isSuccess) {
                    loadList();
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
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, though only Up does anything.
        return true;
    }
}
