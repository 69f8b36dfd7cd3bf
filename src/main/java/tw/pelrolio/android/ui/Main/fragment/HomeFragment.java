/*
 * Runs the home screen as the view half of a presenter pair. onCreateView inflates a data-bound
 * layout and creates MainPresenter with this fragment as its view, and onActivityCreated calls
 * presenter.start. After that the fragment mostly answers presenter callbacks: it issues network
 * requests and hands the parsed results (communities, app modules, badge data, news) back to the
 * presenter, and it updates header text, rebuilds the module list or starts a feature activity
 * when asked. The organization picker dialog is built once and reused, and its taps, long presses
 * and buttons all go back to the presenter. On every resume it refreshes through the presenter,
 * resumes push reception if it was stopped, and reposts a persistent status notification.
 */
package tw.pelrolio.android.ui.Main.fragment;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.o.CommunityAdapter;
import tw.pelrolio.android.adapter.o.MainModuleAdapter;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.MainNewBinding;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.AcreWorkOrder.AcreWorkOrderActivity;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsSearchActivity;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.CoustInput.CoustInputActivity;
import tw.pelrolio.android.ui.Decorate.DecoratePlanActivity;
import tw.pelrolio.android.ui.DecoratePass.DecoratePassActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolActivity;
import tw.pelrolio.android.ui.Green.GreenActivity;
import tw.pelrolio.android.ui.Information.InformationActivity;
import tw.pelrolio.android.ui.Main.LoginNewActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Main.UploadActivity;
import tw.pelrolio.android.ui.Main.login.MainContract;
import tw.pelrolio.android.ui.Main.presenter.MainPresenter;
import tw.pelrolio.android.ui.MeterReader.MeterAreaActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.OnDuty.OnDutyActivity;
import tw.pelrolio.android.ui.Pest.PestActivity;
import tw.pelrolio.android.ui.QrCode.QrCodeActivity;
import tw.pelrolio.android.ui.Quality.QualityActivity;
import tw.pelrolio.android.ui.QualityInspector.QualityInspectorActivity;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Report.ReportWarningActivity;
import tw.pelrolio.android.ui.Search.CommunicationSearchActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchNewActivity;
import tw.pelrolio.android.ui.Search.ParkSearchActivity;
import tw.pelrolio.android.ui.Search.PointSearchActivity;
import tw.pelrolio.android.ui.Search.ReportSearchActivity;
import tw.pelrolio.android.ui.Search.UserSearchActivity;
import tw.pelrolio.android.ui.SpaceSearch.SpaceSearchActivity;
import tw.pelrolio.android.ui.TableBoxMeterRead.TableBoxMeterReadActivity;
import tw.pelrolio.android.ui.Trash.TrashActivity;
import tw.pelrolio.android.ui.Visit.VisitActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.ui.Web.WebViewNewActivity;
import tw.pelrolio.android.ui.ambient.AmbientActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanActivity;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionActivity;
import tw.pelrolio.android.ui.pubLick.PubLickActivity;
import tw.pelrolio.android.ui.secure.SecureActivity;
import tw.pelrolio.android.ui.vacant.VacantActivity;
import tw.pelrolio.android.util.MessageDialog;

/**
 * 主页Fragment
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, MainModuleAdapter.ModuleClickListener, MainContract.HomeView {
    /**
     * Assigned in onCreateView, and every view access goes through it, so no view callback may run
     * before the layout has been inflated.
     */
    private MainNewBinding binding;
    /**
     * Created in onCreateView with this fragment as its view; user actions and most request
     * results are routed through it rather than handled here.
     */
    private MainContract.HomePresenter presenter;

    //消息
    private Notification.Builder notificationBuilder;

    /**
     * Created on the first showCommunities call and kept afterwards, because the ListView inside
     * the cached dialog stays bound to this one instance and later calls only replace its data.
     */
    private CommunityAdapter communityAdapter;
    /**
     * A non-null builder means the picker layout has already been inflated and wired, so that
     * setup block runs once per fragment instance.
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * Built once from dialogBuilder and shown again on each showCommunities call; setTitle and
     * dismissDialog close it.
     */
    private AlertDialog switchDialog;
    /**
     * Replaced wholesale by setCommunities. Element 0 supplies the picker's header text and is the
     * community chosen by a long press on that header.
     */
    private List<Community> communities;
    /**
     * Cleared by stopTimer, which cancels it on pause.
     */
    private Timer timer;
    /**
     * Remembers the helper attached to rvModules, so showModules can detach it before attaching a
     * new one for a new adapter.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * A long press on a picker row makes that community the switch target. Returning true consumes
     * the gesture, so the short-tap listener below does not also fire for the same press.
     */
    AdapterView.OnItemLongClickListener itemLongClickListener = (parent, view, position, id) -> {
        Community community = communityAdapter.getCommunity(position);
        presenter.switchCommunity(community);
        return true;
    };
    /**
     * A short tap does not switch. It asks the presenter for the children of the tapped community,
     * so the user can drill down the hierarchy.
     */
    AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
        presenter.loadChildCommunities(communityAdapter.getCommunity(position));
    };
    /**
     * Passed to each new MainModuleAdapter in showModules; its three callbacks only write log
     * lines.
     */
    com.chad.library.adapter.base.listener.OnItemDragListener dragListener = new com.chad.library.adapter.base.listener.OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder pos, int i) {
            Log.e("拖拽功能", "drag start" + i);
        }


        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            // Logs the holders' current adapter positions, which show where the two rows are at
            // this moment in the drag.
            Log.e("拖拽功能", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder pos, int i) {
            Log.e("拖拽功能", "drag end" + i);
        }
    };

    /**
     * Only inflation and presenter creation happen here. Starting the presenter waits for
     * onActivityCreated so its first callbacks find both the binding and the host activity ready.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_new, container, false);
        presenter = new MainPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter begins its startup work here, after the host activity exists; the view
        // methods it calls use getActivity and getContext.
        presenter.start();
    }


    @Override
    public void setTitle(String name) {
        // The header name is updated first. The picker is then closed because a new title follows
        // a completed switch. The null check covers titles set before the picker has ever been
        // built.
        binding.tvHeadName.setText(name);
        if (switchDialog != null) {
            switchDialog.dismiss();
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        binding.tvSubtitle.setText(subtitle);
    }

    @Override
    public void initRefreshLayout() {
        // Starts the scroll view slightly below the top. When the listener below fires at a
        // scrollY of 20, pull-to-refresh is disabled until the user scrolls back to 0.
        binding.scrollView.smoothScrollTo(0, 20);
        // 仅在滚动到顶部时允许下拉刷新
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Both the view's enabled state and the library's own refresh flag are toggled
            // together, so a pull in the middle of the page does not start a refresh.
            binding.refreshLayout.setEnabled(binding.scrollView.getScrollY() == 0);
            binding.refreshLayout.setRefreshEnable(binding.scrollView.getScrollY() == 0);
        });

        binding.refreshLayout.setSunStyle(true);
        // Only pull-down refresh is used; load-more is turned off, though the finish calls
        // elsewhere still end both animations.
        binding.refreshLayout.setLoadMore(false);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout matrialRefreshLayout) {
                // A pull refresh reuses the same presenter entry point as onResume. The spinner is
                // stopped by finishRefresh or by the onFinish of the module and project-info
                // requests.
                presenter.onNoticeClick();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void bindClickListeners() {
        binding.btnSwitchOrgan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull fails immediately if the fragment is detached, instead of
                // building the dialog with a null context. Only the positive button has a
                // listener; it hands off to the presenter's pending-upload check, and the cancel
                // button gets null.
                new MessageDialog(Objects.requireNonNull(getContext())).builder().setGone()
                        .setTitle("请仔细阅读以下内容")
                        .setMsg("切换机构将会清空所有数据，请确保任务数据已经上传，确定切换机构？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.checkPendingUploads();
                            }
                        }).show();
            }
        });

        binding.layoutError.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error view passes true, so the progress indicator is shown
                // during the reload.
                loadAppModules(true);
            }
        });
    }

    /**
     * Fetches the community list with the progress indicator shown from onStart to onFinish. On a
     * true result the list is handed to presenter.setCommunities. On a false result the data text
     * is shown as a message, and on a request failure the failure message is shown.
     */
    @Override
    public void proceedToNext() {
        addRequest(ReportApi.getCommunityList(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object obj) {
                handleResponse((String) obj);
            }

            protected void handleResponse(String response) {
                // The raw string goes to the base observer's onSuccess before this class parses
                // it.
                super.onSuccess(response);
                BaseResponseBean responseBean = new Gson().fromJson(response, BaseResponseBean.class);
                if (responseBean.isResult()) {
                    // The data field is turned back into text with toString and parsed again. This
                    // yields the list only when that text is a JSON array of community objects.
                    List<Community> communityList = new Gson().fromJson(responseBean.getData().toString(), new TypeToken<List<Community>>() {
                    }.getType());
                    presenter.setCommunities(communityList);
                } else {
                    showMsg(responseBean.getData().toString());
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

    /**
     * Example: on the first call the adapter, builder and dialog are all created, then the dialog
     * is shown. On a second call only setData, show and the header update run. The header text
     * comes from the communities field supplied by setCommunities, not from the communityList
     * argument.
     */
    @Override
    public void showCommunities(List<Community> communityList) {
        if (communityAdapter == null) {
            communityAdapter = new CommunityAdapter(getActivity(), communityList);
        }
        communityAdapter.setData(communityList);
        if (communities == null) {
            // Guarantees a non-null list for the isEmpty checks in the header listener and at the
            // end of this method, when setCommunities has not run yet.
            communities = new ArrayList<>();
        }
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(getActivity());
            // Inflated with no parent because the view becomes the dialog's content, and the
            // dialog supplies its own window.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_switch_project, null);
            TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
            TextView headOffice = inflate.findViewById(R.id.head_office);
            // Back and cancel are routed to this fragment's onClick, which tells them apart by
            // view id.
            inflate.findViewById(R.id.tv_back).setOnClickListener(this);
            tvCancel.setOnClickListener(this);

            dialogBuilder.setView(inflate);
            // With cancelable off, the back key and outside touches do not close the picker. It
            // closes only through the presenter flows or setTitle and dismissDialog.
            dialogBuilder.setCancelable(false);
            ListView listView = (ListView) inflate.findViewById(R.id.lv_list);
            // The list shares communityAdapter, so setData on later calls refreshes the rows
            // without rebuilding the dialog.
            listView.setAdapter(communityAdapter);
            listView.setOnItemClickListener(itemClickListener);
            listView.setOnItemLongClickListener(itemLongClickListener);
            // The header text is refreshed on every call below, and this lambda reads the
            // communities field at press time.
            headOffice.setOnLongClickListener(view -> {
                if (communities.isEmpty()) {
                    return false;
                }
                presenter.switchCommunity(communities.get(0));
                return true;
            });
        }
        if (switchDialog == null) {
            // Created only once; the dialog keeps the inflated view and its listeners across
            // shows.
            switchDialog = dialogBuilder.create();
        }
        switchDialog.show();
        // The lookup happens after show because an AlertDialog installs its content view only when
        // it is first shown. Before that, findViewById can return null.
        TextView headOfficeView = (TextView) switchDialog.findViewById(R.id.head_office);
        // With an empty list the header keeps whatever text it showed before.
        if (headOfficeView != null && !communities.isEmpty()) {
            headOfficeView.setText(communities.get(0).getOrganName());
        }
    }

    /**
     * Expects a response such as {"Result":true,"data":...} whose data holds an object with an
     * AppModules array. On success the error view is hidden, the content is shown and the parsed
     * list goes to presenter.showModules. On a false result the data text is shown and the error
     * view replaces the content. A request failure goes to presenter.handleLoadError instead.
     */
    @Override
    public void loadAppModules(boolean showLoading) {
        addRequest(ReportApi.getAppModules(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object obj) {
                handleResponse((String) obj);

            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optBoolean("Result")) {
                        binding.layoutError.errorView.setVisibility(View.GONE);
                        binding.scrollView.setVisibility(View.VISIBLE);
                        // data is read as text and parsed again, so it works whether the server
                        // sends it as a nested object or as a JSON string. If AppModules is
                        // absent, optString returns an empty string and Gson yields null for the
                        // module list.
                        String appModuleList = new JSONObject(jsonObject.optString("data")).optString("AppModules");

                        List<AppModuleBean> appModules = new Gson().fromJson(appModuleList, new TypeToken<List<AppModuleBean>>() {
                        }.getType());
                        presenter.showModules(appModules);
                    } else {
                        showMsg(jsonObject.optString("data"));
                        binding.layoutError.errorView.setVisibility(View.VISIBLE);
                        binding.scrollView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; the current visibility of the error and
                    // content views is left unchanged.
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                presenter.handleLoadError(msg);

            }

            @Override
            protected void onStart() {
                // showLoading controls only whether progress appears. onFinish hides it and stops
                // both refresh animations either way.
                setProgressVisible(showLoading);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });


    }

    @Override
    public void setEmptyViewVisibility(int visibility) {
        // Both setters let the presenter switch between the error layout and the scrolling content
        // without going through a request.
        binding.layoutError.errorView.setVisibility(visibility);
    }

    @Override
    public void setContentVisibility(int visibility) {
        binding.scrollView.setVisibility(visibility);
    }

    /**
     * Each call builds a new adapter and a new ItemTouchHelper for rvModules. The list is
     * non-scrolling and sits inside the outer scroll view.
     */
    @Override
    public void showModules(List<MainBean> mainBeans) {
        MainModuleAdapter moduleAdapter = new MainModuleAdapter(mainBeans, getContext(), this);
        com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback itemTouchCallback = new com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback(moduleAdapter);
        if (itemTouchHelper != null) {
            // Attaching to null detaches the previous helper, so two helpers never handle touches
            // on the same RecyclerView.
            itemTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper = mItemTouchHelper;
        // Swipe flags are set on the callback before the helper is attached. The adapter also
        // receives the helper so its items can begin drags through it.
        itemTouchCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mItemTouchHelper.attachToRecyclerView(binding.rvModules);
        moduleAdapter.setItemTouchHelper(mItemTouchHelper);
        moduleAdapter.setDragListener(dragListener);
        binding.rvModules.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvModules.setFocusable(false);
        binding.rvModules.setHasFixedSize(true);
        binding.rvModules.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is disabled so the outer scroll view does all scrolling, which keeps
        // the scrollY check that gates pull-to-refresh accurate.
        binding.rvModules.setNestedScrollingEnabled(false);
        binding.rvModules.setAdapter(moduleAdapter);
    }


    /**
     * Each open method builds an explicit intent with FLAG_ACTIVITY_SINGLE_TOP, so a target
     * activity already at the top of the task is reused instead of stacked. Some also add extras
     * for the target screen.
     */
    @Override
    public void openSecure() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SecureActivity.class);
        startActivity(intent);
    }

    @Override
    public void openAmbient() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), AmbientActivity.class);
        startActivity(intent);
    }

    @Override
    public void openGreen() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), GreenActivity.class);
        startActivity(intent);
    }

    @Override
    public void openPest() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PestActivity.class);
        startActivity(intent);
    }

    @Override
    public void openTrash() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), TrashActivity.class);
        startActivity(intent);
    }

    @Override
    public void openArrearsSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ArrearsSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void openVisit() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VisitActivity.class);
        startActivity(intent);
    }

    @Override
    public void openEquipmentPatrolTask3() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentPatrolActivity.class);
        // The task type is sent as a string. openEquipmentPatrolTask1 and openEquipmentPatrolTask2
        // send "1" and "2" to the same activity under the same key.
        intent.putExtra("taskType", "3");
        startActivity(intent);
    }

    @Override
    public void openShiftInfo(boolean mIsOnDuty) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), OnDutyActivity.class);
        // The boolean travels under the key mIsOnDuty, which the receiving activity must read with
        // the same name.
        intent.putExtra("mIsOnDuty", mIsOnDuty);
        startActivity(intent);
    }

    @Override
    public void openTaskFollowUp(String taskType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QualityActivity.class);
        // The presenter's task type is passed through unchanged under mTaskType.
        intent.putExtra("mTaskType", taskType);
        startActivity(intent);
    }

    @Override
    public void openCommunicationSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), CommunicationSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void openTableBoxMeterRead() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), TableBoxMeterReadActivity.class);
        startActivity(intent);
    }

    @Override
    public void finishRefresh() {
        // Used when a refresh ends without either request's onFinish; both animations are stopped,
        // matching the other completion paths.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishRefreshLoadMore();
    }

    @Override
    public void openSpaceSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SpaceSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void openLineRoomInspection() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LineRoomInspectionActivity.class);
        startActivity(intent);
    }

    @Override
    public void openCoustInput() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), CoustInputActivity.class);
        startActivity(intent);
    }

    @Override
    public void openAcreWorkOrder() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), AcreWorkOrderActivity.class);
        startActivity(intent);
    }

    //打开小程序
    @Override
    public void openUniApp(String appId, JSONObject data) {
        try {
            // Any exception from starting the mini-program is caught and logged, so a failed
            // launch leaves the home screen running and shows the user nothing.
            DCUniMPSDK.getInstance().startApp(getActivity(), appId, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void openParkSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ParkSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void openPubLick() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PubLickActivity.class);
        startActivity(intent);
    }

    @Override
    public void openVacant() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VacantActivity.class);
        startActivity(intent);
    }

    @Override
    public void openMeterArea() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MeterAreaActivity.class);
        startActivity(intent);
    }

    @Override
    public void openMeterReaderRoom() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MeterReaderRoomActivity.class);
        startActivity(intent);
    }

    //更新机构信息
    @Override
    public void setCommunities(List<Community> communityList) {
        // Stores the caller's list reference as given. showCommunities and the header long-press
        // listener read it later, so element 0 must be the head-office entry.
        this.communities = communityList;
    }

    @Override
    public void showMenuCodes(String name) {
        // Chains two requests: navigation totals first, then loadProjectInfo. Example: code 0 with
        // data "X" calls loadProjectInfo(name, "X"). A nonzero code or a failed request passes an
        // empty string, so project info still loads. Empty onStart and onFinish mean no progress
        // indicator is shown.
        addRequest(BusinessApi.getNavigationTotal(), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String data, String msg) {
                // The base class sees the result before the branch on code.
                super.onJsonResult(code, data, msg);
                if (code == 0) {
                    loadProjectInfo(name, data);
                } else {
                    loadProjectInfo(name, "");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                loadProjectInfo(name, "");
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Fetches project info for the given name and, only when Result is true, passes its data
     * together with the earlier totals text to presenter.updateBadgeCounts. getBoolean and
     * getString throw when a key is missing, so an incomplete body ends in the catch and skips the
     * badge update.
     */
    public void loadProjectInfo(String name, String responseObj) {
        addRequest(ReportApi.getProjectInfo(name), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object obj) {
                handleResponse((String) obj);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    if (success) {
                        presenter.updateBadgeCounts(data, responseObj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
                // Refresh animations are stopped here whatever the outcome, including the silent
                // onFailure path.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LoginNewActivity.class);
        // The login screen is started first. The host activity is then finished so Back does not
        // return to the home screen; getActivity must still be attached.
        startActivity(intent);

        getActivity().finish();
    }

    @Override
    public void openErpUrl(String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), WebViewNewActivity.class);
        // The parameter holds the address to load, sent as mUrl with mIsLogin set to true.
        // openWebUrl below uses the key Url for a different activity.
        intent.putExtra("mUrl", title);
        intent.putExtra("mIsLogin", true);
        startActivity(intent);
    }

    @Override
    public void openWebUrl(String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("Url", title);
        startActivity(intent);
    }

    @Override
    public void openInformation() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), InformationActivity.class);
        startActivity(intent);
    }

    @Override
    public void openUpload() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), UploadActivity.class);
        startActivity(intent);
    }

    @Override
    public void openEquipmentPatrolTask1() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentPatrolActivity.class);
        intent.putExtra("taskType", "1");
        startActivity(intent);
    }

    @Override
    public void openEquipmentPatrolTask2() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentPatrolActivity.class);
        intent.putExtra("taskType", "2");
        startActivity(intent);
    }

    @Override
    public void loadNews() {
        addRequest(ReportApi.getNewsList(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object obj) {
                // The result is cast to BaseResponse and passed on. Its data list is forwarded
                // even when empty.
                handleResponse((BaseResponse) obj);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A failed request and a null response both give the presenter null, so it sees
                // one no-news case for both.
                presenter.showNews(null);
            }

            protected void handleResponse(BaseResponse<List<NewsInfoBean>> response) {
                if (response == null) {
                    presenter.showNews(null);
                    return;
                }
                presenter.showNews(response.getData());
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void openReportDeal() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportDealActivity.class);
        startActivity(intent);
    }

    @Override
    public void openPointSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PointSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void openEquipmentSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), EquipmentSearchNewActivity.class);
        startActivity(intent);
    }

    @Override
    public void openReportSearch(String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportSearchActivity.class);
        intent.putExtra("mTitle", title);
        startActivity(intent);
    }

    @Override
    public void openRepairs(boolean isIndoor) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The boolean picks between the indoor and public repair screens; both start the same way.
        intent.setClass(getActivity(), isIndoor ? ReportIndoorActivity.class : ReportPublicActivity.class);
        startActivity(intent);
    }

    @Override
    public void openWorkOrders(int isOverdue) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportOrderPoolActivity.class);
        // The integer is passed as is under mIsOverdue; this class does not interpret it.
        intent.putExtra("mIsOverdue", isOverdue);
        startActivity(intent);
    }

    @Override
    public void openReportClose() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportCloseActivity.class);
        startActivity(intent);
    }

    @Override
    public void dismissDialog() {
        // Valid only after showCommunities has created switchDialog. setTitle checks for
        // null, but this call does not.
        switchDialog.dismiss();
    }

    @Override
    public void openReportWarning() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportWarningActivity.class);
        startActivity(intent);
    }

    @Override
    public void openInspectionPlan() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), InspectionPlanActivity.class);
        startActivity(intent);
    }

    @Override
    public void openQualityInspector() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QualityInspectorActivity.class);
        startActivity(intent);
    }

    @Override
    public void openQrCode() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QrCodeActivity.class);
        startActivity(intent);
    }

    @Override
    public void openDecoratePlan() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), DecoratePlanActivity.class);
        startActivity(intent);
    }

    @Override
    public void openDecoratePass() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), DecoratePassActivity.class);
        startActivity(intent);
    }

    @Override
    public void openUserSearch() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), UserSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen triggers the same presenter refresh as a pull-down.
        presenter.onNoticeClick();

        // Push reception is resumed only when it has been stopped, using the application context
        // so the call does not depend on this activity.
        if (JPushInterface.isPushStopped(getActivity().getApplicationContext())) {  //接收停止状态
            JPushInterface.resumePush(getActivity().getApplicationContext());
        }
        // The builder is configured once and reused. Only the content text and timestamp change on
        // later resumes.
        if (notificationBuilder == null) {
            notificationBuilder = new Notification.Builder(getActivity());
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setTicker(getString(R.string.app_name));
            notificationBuilder.setPriority(Notification.PRIORITY_DEFAULT);//设置优先级
            notificationBuilder.setOngoing(false);
            notificationBuilder.setContentTitle("消息推送");
            notificationBuilder.setContentText("消息推送服务正在运行中");
            notificationBuilder.setWhen(System.currentTimeMillis());
        }
        NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // areNotificationsEnabled exists only from API 24, hence the version guard. Disabled
        // notifications only produce a warning, and the notification below is still posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !manager.areNotificationsEnabled()) {
            showMsg("检测到通知服务被禁用,可能无法接收到消息推送");
        }
        // The text reflects the push connection at the moment of this resume. It is not updated
        // later unless the fragment resumes again.
        if (JPushInterface.getConnectionState(getActivity().getApplicationContext())) {
            notificationBuilder.setContentTitle("消息推送");
            notificationBuilder.setContentText("服务正在运行中");
        } else {
            notificationBuilder.setContentTitle("消息推送");
            notificationBuilder.setContentText("服务连接失败,正在重新连接...");
        }
        notificationBuilder.setWhen(System.currentTimeMillis());
        Notification notifyMsg = notificationBuilder.build();
        // Assignment replaces every flag the build produced with FLAG_NO_CLEAR alone, so the user
        // cannot swipe the notification away.
        notifyMsg.flags = Notification.FLAG_NO_CLEAR;
        // A fixed id means each resume replaces the same notification instead of adding another.
        manager.notify(10001, notifyMsg);

    }


    @Override
    public void onPause() {
        super.onPause();
        // The timer is stopped whenever the fragment leaves the foreground.
        stopTimer();
    }

    /**
     * Casts the host to MainActivity to clear its subscription container, so this fragment must
     * only be hosted by that activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).subscription.clear();
    }

    /**
     * 取消定时器
     */
    private void stopTimer() {
        // Nulling after cancel makes repeated calls harmless, since a cancelled Timer cannot be
        // scheduled again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void showMainInfo(MainInfoBean mainInfoBean) {
        // The bean is passed straight to presenter.onFunctionClick; this view does no handling of
        // its own.
        presenter.onFunctionClick(mainInfoBean);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Resource ids are not constants in library modules, which the lint suppression covers.
        // Ids other than the two picker buttons are ignored.
        switch (v.getId()) {
            case R.id.tv_back:
                // Back and cancel come from the switch dialog's own views, which were registered
                // in showCommunities.
                presenter.goBack();
                break;
            case R.id.tv_cancel:
                // Cancel does not just close the picker. It asks the presenter to check whether an
                // organization has been selected.
                presenter.checkOrganSelected();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Nothing beyond the superclass runs here; the binding field keeps its reference after the
        // view is destroyed.
        super.onDestroyView();
    }


}
