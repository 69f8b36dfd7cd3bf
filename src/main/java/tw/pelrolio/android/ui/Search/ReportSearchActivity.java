/*
 * A search form for work orders that works as the view half of a presenter pair. onCreate inflates
 * the layout through data binding, then creates the presenter and hands it the launching intent.
 * Each click on a filter widget is forwarded to the presenter. The presenter then asks this class
 * to open a selection dialog, start a picker activity or run a network request, and it pushes the
 * chosen labels back through the setTv methods. Picker activities report back through
 * onActivityResult, keyed by request codes 7, 8 and 24. The project dialog is built on first use
 * and reused after that.
 */
package tw.pelrolio.android.ui.Search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.project.CommunityAdapter;
import tw.pelrolio.android.binding.ReportSearchBinding;
import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.JhRoomSignBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportSearchPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.view.ReportSearchView;
import tw.pelrolio.android.util.StringUtils;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * Instructions：工单查询
 */

public class ReportSearchActivity extends BaseActivity implements View.OnClickListener, ReportSearchView {

    /**
     * Inside initActionBar the parameter of the same name shadows this constant, so there mTitle
     * means the title passed in, not this key.
     */
    public static final String mTitle = "mTitle";

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView. Every widget access in this class
     * goes through it, so no view callback may run before that assignment.
     */
    private ReportSearchBinding binding;
    /**
     * Created with this activity as its view. It holds the selected filters that are not read
     * straight from widgets at search time.
     */
    private ReportSearchPresenter presenter;

    //region 物业公司对话框相关
    private AlertDialog.Builder projectDialogBuilder;
    /**
     * Created from projectDialogBuilder the first time showProjectList runs; each later call shows
     * the same instance again.
     */
    private AlertDialog projectDialog;
    /**
     * Set by setTvFirm. showProjectList turns a null into an empty list so that the head-office
     * label check below can call isEmpty without a null test.
     */
    private List<Community> communities;
    /**
     * Created on the first showProjectList call and refilled with setList on each later call, so
     * it always holds the level currently being browsed.
     */
    private CommunityAdapter projectAdapter;
    //endregion
    AdapterView.OnItemClickListener projectItemClickListener = new AdapterView.OnItemClickListener() {
        // The click position is resolved against the adapter's current list, so after a drill-down
        // the same position maps to a different Community. The presenter decides what the
        // drill-down shows next.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Community community = projectAdapter.getCommunity(position);
            presenter.drillDownCommunity(community);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: the layout is bound before the presenter exists. Any view callback
        // the presenter makes while reading the intent therefore finds binding already set.
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_search_report);
        presenter = new ReportSearchPresenterImpl(this);
        presenter.initFromIntent(getIntent());
    }

    /**
     * The built-in action bar title is blanked and the custom toolbarTitle view shows the text
     * instead, so the title appears only once.
     */
    @Override
    public void initActionBar(String mTitle) {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // LayoutToDrawable comes from BaseActivity and supplies the drawable used as the up arrow.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.toolbarTitle.setText(mTitle);
        binding.includeToolbar.toolbarAction.setText("我的工单");
        // When the title contains this phrase, the deal-user and responsible-user rows are hidden
        // together with their divider lines, so those two filters cannot be picked in that mode.
        if (mTitle.contains("个人工单")) {
            binding.llDealUser.setVisibility(View.GONE);
            binding.lineDealUser.setVisibility(View.GONE);
            binding.llResponsibleUser.setVisibility(View.GONE);
            binding.lineResponsibleUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // The toolbar action opens the detail screen through the presenter rather than directly,
        // so the presenter can supply its stored filters.
        binding.includeToolbar.toolbarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openSearchDetail();
            }
        });

        binding.tvProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectProject();
            }
        });

        // The clear icon's visibility follows the text. Text set from code, for example through
        // setTvProjectName, therefore shows or hides the icon too. An empty string hides it, and
        // any other text shows it.
        binding.tvProject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (StringUtils.isEmpty(binding.tvProject.getText().toString())) {
                    binding.ivClearProject.setVisibility(View.GONE);
                } else {
                    binding.ivClearProject.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.ivClearProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both steps are needed. Emptying the text hides the icon through the watcher
                // above, and setProject(null) drops the presenter's stored project, which the
                // label alone does not hold.
                binding.tvProject.setText("");
                presenter.setProject(null);
            }
        });

        binding.tvSelectDealUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectDealUser();
            }
        });
        binding.tvSelectResponsibleUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectResponsibleUser();
            }
        });

        // The first radio button maps to non-complaint (false) and the second to complaint (true).
        // The presenter can set them back through setRbReportTousu1Checked and
        // setRbReportTousu2Checked.
        binding.rbReportTousu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.setComplaint(false);
            }
        });
        binding.rbReportTousu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.setComplaint(true);
            }
        });
        // Housekeeper, house and room selection all start in the presenter. It decides whether a
        // user list must be fetched first or a picker activity opened.
        binding.tvSelectHouseKeeperUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectHouseKeeper();
            }
        });
        binding.tvSelectHouseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectHouse();
            }
        });
        binding.tvSelectRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectRoom();
            }
        });
        binding.tvSelectPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectPublicArea();
            }
        });
        // region 日期控件相关
        binding.tvStartTime.setOnClickListener(new View.OnClickListener() {
            // The picker writes its result straight into the tapped TextView in the pattern
            // yyyy-MM-dd HH:mm:ss. That text is what the search later reads, so no separate date
            // field is kept.
            @Override
            public void onClick(View v) {
                new DatePickDialogView(ReportSearchActivity.this)
                        .dateTimePicKDialog(binding.tvStartTime, true, true, "yyyy-MM-dd HH:mm:ss")
                        .show();
            }
        });

        // Same rule as the project field: the clear icon shows only while the start time is
        // non-empty.
        binding.tvStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (StringUtils.isEmpty(binding.tvStartTime.getText().toString())) {
                    binding.ivClearStartTime.setVisibility(View.GONE);
                } else {
                    binding.ivClearStartTime.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.ivClearStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty text is the "no start time" state, because the search button passes
                // whatever text the field holds at that moment.
                binding.tvStartTime.setText("");
            }
        });

        // Same picker and pattern as the start time, writing into the end-time field.
        binding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickDialogView(ReportSearchActivity.this)
                        .dateTimePicKDialog(binding.tvEndTime, true, true, "yyyy-MM-dd HH:mm:ss")
                        .show();
            }
        });

        binding.tvEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text hides the clear icon; any picked value shows it.
                if (StringUtils.isEmpty(binding.tvEndTime.getText().toString())) {
                    binding.ivClearEndTime.setVisibility(View.GONE);
                } else {
                    binding.ivClearEndTime.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.ivClearEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the text is enough to drop this bound from the next search.
                binding.tvEndTime.setText("");
            }
        });

        binding.tvDealStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The deal-time range uses the same picker pattern as the report-time range, so
                // both pairs reach the presenter in one format.
                new DatePickDialogView(ReportSearchActivity.this)
                        .dateTimePicKDialog(binding.tvDealStartTime, true, true, "yyyy-MM-dd HH:mm:ss")
                        .show();
            }
        });

        binding.tvDealStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Icon visibility again follows the text of its own field only.
                if (StringUtils.isEmpty(binding.tvDealStartTime.getText().toString())) {
                    binding.ivClearDealStartTime.setVisibility(View.GONE);
                } else {
                    binding.ivClearDealStartTime.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.ivClearDealStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field removes the deal start bound from the next search.
                binding.tvDealStartTime.setText("");
            }
        });

        binding.tvDealEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the chosen deal end time into its TextView in the shared pattern.
                new DatePickDialogView(ReportSearchActivity.this)
                        .dateTimePicKDialog(binding.tvDealEndTime, true, true, "yyyy-MM-dd HH:mm:ss")
                        .show();
            }
        });

        binding.tvDealEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows or hides the clear icon for the deal end time based on its text.
                if (StringUtils.isEmpty(binding.tvDealEndTime.getText().toString())) {
                    binding.ivClearDealEndTime.setVisibility(View.GONE);
                } else {
                    binding.ivClearDealEndTime.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.ivClearDealEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing resets the deal end bound to the empty, unset state.
                binding.tvDealEndTime.setText("");
            }
        });
        //endregion

        binding.tvDuty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The duty list comes back from the presenter through showDutyDialog.
                presenter.showDutyTypeDialog();
            }
        });
        binding.tvReportType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This field's click leads to the classes dialog, and its label is set through
                // setTvReportTypeText.
                presenter.showClassesDialog();
            }
        });
        binding.tvBigType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This field's click goes through the presenter to toSelectReportType, and its
                // label returns through setTvBigTypeText.
                presenter.selectReportType();
            }
        });
        binding.tvReportSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectReportSource();
            }
        });

        binding.tvReportStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectReportStatus();
            }
        });

        binding.tvOverdue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overdue field uses the presenter's selectStatus, which leads to
                // toSelectStatus and then setTvOverdueText.
                presenter.selectStatus();
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four time bounds, the spinner's selected item text and the free search text
                // are read from the widgets at click time. All other filters come from what the
                // presenter has stored.
                presenter.search(binding.tvStartTime.getText().toString(),
                        binding.tvEndTime.getText().toString(),
                        binding.tvDealStartTime.getText().toString(),
                        binding.tvDealEndTime.getText().toString(),
                        binding.spType.getSelectedItem().toString(),
                        binding.etSearch.getText().toString());

            }
        });
    }

    @Override
    public void showDutyDialog(List<String> dutyList) {
        // Single-select, but the listener still receives a list, which is passed to the presenter
        // unchanged.
        SelectDialog.with(this)
                .setData(dutyList)
                .setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(List<String> list) {
                        presenter.setDutyType(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showClassesDialog(List<ClassesBean> classesBeans) {
        // setShowField names the ClassesBean field shown in each row, here TypeName.
        SelectDialog.with(this)
                .setData(classesBeans)
                .setShowField("TypeName")
                .setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<ClassesBean>() {
                    @Override
                    public void onSelect(List<ClassesBean> list) {
                        presenter.setClassesType(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvReportTypeText(String text) {
        binding.tvReportType.setText(text);
    }

    @Override
    public void toSelectReportType() {
        // SINGLE_TOP keeps a second copy from being stacked when the type picker is already on
        // top. Request code 7 is matched in onActivityResult.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        startActivityForResult(intent, 7);
    }

    @Override
    public void setTvBigTypeText(String text) {
        binding.tvBigType.setText(text);
    }

    @Override
    public void toSelectReportSourceLis(List<String> reportSourceList) {
        // Single choice of report source; the chosen list goes to setReportSources.
        SelectDialog.with(this)
                .setData(reportSourceList)
                .setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(List<String> list) {
                        presenter.setReportSources(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void toSelectReportStatus(List<String> reportStatusList) {
        // Unlike the source picker, the status dialog allows several choices, and all of them go
        // to setReportStatuses.
        SelectDialog.with(this)
                .setData(reportStatusList)
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(List<String> list) {
                        presenter.setReportStatuses(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void toSelectStatus(List<String> statusList) {
        // Single choice for the overdue filter, handed to setOverdue.
        SelectDialog.with(this)
                .setData(statusList)
                .setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(List<String> list) {
                        presenter.setOverdue(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvReportSourceText(String text) {
        binding.tvReportSource.setText(text);
    }

    @Override
    public void setTvReportStatusText(String text) {
        binding.tvReportStatus.setText(text);
    }

    @Override
    public void setTvOverdueText(String text) {
        binding.tvOverdue.setText(text);
    }

    @Override
    public void toSelectReportDealUser(List<JhUserBean> data, List<JhUserBean> dealUserList) {
        // setSelected preloads the current deal users so the dialog reopens with earlier picks
        // checked. The returned list replaces the whole selection.
        SelectDialog.with(this)
                .setData(data)
                .setSelected(dealUserList)
                .setShowField("UserName")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<JhUserBean>() {
                    @Override
                    public void onSelect(List<JhUserBean> list) {
                        presenter.setDealUsers(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void toSelectResponsibleUser(List<JhUserBean> users, List<JhUserBean> responsibleUserList) {
        // Works like the deal-user picker, with the responsible-user selection preloaded and
        // replaced as a whole.
        SelectDialog.with(this)
                .setData(users)
                .setSelected(responsibleUserList)
                .setShowField("UserName")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<JhUserBean>() {
                    @Override
                    public void onSelect(List<JhUserBean> list) {
                        presenter.setResponsibleUsers(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvSelectResponsibleUserText(String text) {
        binding.tvSelectResponsibleUser.setText(text);
    }

    @Override
    public void getJhHouseKeeperUserList() {
        // The observer shows the progress indicator in onStart and hides it in onFinish. Success
        // hands the typed user list to the presenter, and failure hands it null so the presenter
        // handles the no-data case.
        addRequest(ReportApi.jhHouseKeeperUserList(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The cast relies on this request producing a BaseResponse of a JhUserBean list;
                // any other type fails here with ClassCastException.
                onResponse((BaseResponse<List<JhUserBean>>) o);
            }

            protected void onResponse(BaseResponse<List<JhUserBean>> bBase) {
                presenter.setHouseKeeperList(bBase.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                presenter.setHouseKeeperList(null);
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
    public void toSelectHouseKeeperUser(List<JhUserBean> users, List<JhUserBean> houseKeeperUserList) {
        // Multi-select of housekeepers, with the current ones preloaded; the full result goes to
        // setHouseKeepers.
        SelectDialog.with(this)
                .setData(users)
                .setSelected(houseKeeperUserList)
                .setShowField("UserName")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<JhUserBean>() {
                    @Override
                    public void onSelect(List<JhUserBean> list) {
                        presenter.setHouseKeepers(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvSelectHouseKeeperUserText(String text) {
        binding.tvSelectHouseKeeperUser.setText(text);
    }

    @Override
    public void toReportHouseSelectActivity() {
        // The house picker is opened with mIsSearch set to true under request code 24. Its
        // building result arrives in onActivityResult as a BuildBean.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        intent.putExtra("mIsSearch", true);
        startActivityForResult(intent, 24);
    }

    @Override
    public void toSelectRoom() {
        // Opens the same picker activity without mIsSearch, under request code 8. The result is
        // read as a parcelable RoomSignBean.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        startActivityForResult(intent, 8);
    }

    /**
     * Overload that picks rooms from an already loaded list instead of an activity, showing the
     * RoomSign field and keeping earlier picks checked.
     */
    public void toSelectRoom(List<JhRoomSignBean> roomSignBeans, List<JhRoomSignBean> jhRoomSignBeanList) {
        SelectDialog.with(this)
                .setData(roomSignBeans)
                .setSelected(jhRoomSignBeanList)
                .setShowField("RoomSign")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<JhRoomSignBean>() {
                    @Override
                    public void onSelect(List<JhRoomSignBean> list) {
                        presenter.setRooms(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvSelectHouseNumText(String text) {
        binding.tvSelectHouseNum.setText(text);
    }

    @Override
    public void setTvSelectRoomText(String text) {
        binding.tvSelectRoom.setText(text);
    }

    @Override
    public void toSelectPublic(List<ReportPublicAreaBean> reportPublicAreaBeans) {
        // Multi-select of public areas showing RegionalPlace. Nothing is preloaded, so earlier
        // picks are not shown checked.
        SelectDialog.with(this)
                .setData(reportPublicAreaBeans)
                .setShowField("RegionalPlace")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<ReportPublicAreaBean>() {
                    @Override
                    public void onSelect(List<ReportPublicAreaBean> list) {
                        presenter.setPublicAreas(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void getReportPublicAreaList() {
        // This request's result arrives as a raw string and is parsed here rather than as a typed
        // response.
        addRequest(ReportApi.reportPublicAreaList(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                parseAreas((String) o);
            }

            protected void parseAreas(String response) {
                try {
                    // data is read before Result is checked, so a missing key or bad JSON throws
                    // JSONException. That is caught below and reported as null. For example, a
                    // body with Result false also yields null.
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    if (result) {
                        Gson gson = new Gson();
                        // The TypeToken subclass is needed because a generic List type is erased
                        // at runtime, and Gson needs the element type to build
                        // ReportPublicAreaBean items.
                        List<ReportPublicAreaBean> list = gson.fromJson(data, new TypeToken<List<ReportPublicAreaBean>>() {
                        }.getType());
                        presenter.setPublicAreaList(list);
                    } else {
                        presenter.setPublicAreaList(null);
                    }
                } catch (JSONException e) {
                    presenter.setPublicAreaList(null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A network failure only shows the message; the presenter's list is not touched in
                // this path.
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
    public void setTvSelectPublicText(String text) {
        binding.tvSelectPublic.setText(text);
    }

    @Override
    public void toReportSearchDetail(String startDate, String endDate, String dealStartDate, String dealEndDate, int reportType, boolean isComplaints, String mSource, String dealState, String admiUser, String dealUser, String houseKeeper, String mBuildSNum, String roomID, String regionalPlace, String reportState, String mVIPLevel, String mDuty, int mIsPersonal, String mBigCorpTypeID, String mOverdue, String mOverdueDay) {
        // Each filter travels as an extra under a fixed key. The detail activity must read the
        // same key strings, so renaming one here silently drops that filter.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportSearchDetailActivity.class);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("dealStartDate", dealStartDate);
        intent.putExtra("dealEndDate", dealEndDate);
        intent.putExtra("reportType", reportType);
        intent.putExtra("isComplaints", isComplaints);
        intent.putExtra("mSource", mSource);
        intent.putExtra("dealState", dealState);
        intent.putExtra("admiUser", admiUser);
        intent.putExtra("dealUser", dealUser);
        intent.putExtra("houseKeeper", houseKeeper);
        intent.putExtra("mBuildSNum", mBuildSNum);
        intent.putExtra("roomID", roomID);
        intent.putExtra("regionalPlace", regionalPlace);
        intent.putExtra("reportState", reportState);
        // The value passed as mVIPLevel is stored under the key commID.
        intent.putExtra("commID", mVIPLevel);
        intent.putExtra("mDuty", mDuty);
        intent.putExtra("mIsPersonal", mIsPersonal);
        intent.putExtra("mBigCorpTypeID", mBigCorpTypeID);
        intent.putExtra("mOverdue", mOverdue);
        intent.putExtra("mOverdueDay", mOverdueDay);
        startActivity(intent);
    }

    @Override
    public void setRbReportTousu1Checked(boolean isChecked) {
        binding.rbReportTousu1.setChecked(isChecked);
    }

    @Override
    public void setRbReportTousu2Checked(boolean isChecked) {
        binding.rbReportTousu2.setChecked(isChecked);
    }

    @Override
    public void getJhUserList(int i) {
        // The int argument is passed back unchanged to setUserList on both success and failure, so
        // the presenter can tell which of its requests the list answers.
        addRequest(ReportApi.jhUserList(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The same typed-response cast as the housekeeper request; failure passes null
                // with the same tag.
                onResponse((BaseResponse<List<JhUserBean>>) o);
            }

            protected void onResponse(BaseResponse<List<JhUserBean>> bBase) {
                presenter.setUserList(bBase.getData(), i);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                presenter.setUserList(null, i);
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
    public void setTvSelectDealUserText(String text) {
        binding.tvSelectDealUser.setText(text);
    }

    @Override
    public void setTvStartTimeText(String startTime) {
        binding.tvStartTime.setText(startTime);
    }

    @Override
    public void setTvEndTimeText(String endTime) {
        binding.tvEndTime.setText(endTime);
    }

    @Override
    public void getProject() {
        // Projects come back as a raw string wrapped in BaseResponseBean. On success its data is
        // turned back into text and parsed a second time as a Community list.
        addRequest(ReportApi.projectList(), new RxSimpleObserver() {

            protected void parseProjects(String s) {
                super.onSuccess(s);
                Gson gson = new Gson();
                BaseResponseBean responseBean = gson.fromJson(s, BaseResponseBean.class);
                if (responseBean.isResult()) {
                    List<Community> data = gson.fromJson(responseBean.getData().toString(), new TypeToken<List<Community>>() {
                    }.getType());
                    presenter.setCommunities(data);
                } else {
                    // When Result is false, the data field's text is shown to the user as the
                    // message.
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onSuccess(Object result) {
                parseProjects((String) result);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A network failure shows the observer's message and leaves the presenter's
                // community list unchanged.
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
    public void setTvFirm(List<Community> communities) {
        // Only stores the list. Its first entry becomes the head-office label, but only when
        // showProjectList builds the dialog for the first time.
        this.communities = communities;
    }

    @Override
    public void showProjectList(List<Community> communities) {
        // The adapter and builder are created once. Later calls only swap the list and show the
        // same dialog, so the head-office label keeps the value it had at the first build.
        if (projectAdapter == null) {
            projectAdapter = new CommunityAdapter(this, communities);
        }
        projectAdapter.setList(communities);
        if (this.communities == null) {
            this.communities = new ArrayList<>();
        }
        if (projectDialogBuilder == null) {
            projectDialogBuilder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_project, null);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvFirm = view.findViewById(R.id.head_office);
            TextView tvBack = view.findViewById(R.id.tv_back);
            // This activity's onClick handles these two views. The dialog is not cancelable, so
            // back and cancel are the only ways out besides picking a row.
            tvBack.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            // the head office is the first entry of the firm list, which may be empty
            if (!this.communities.isEmpty()) {
                tvFirm.setText(this.communities.get(0).getOrganName());
            }
            projectDialogBuilder.setView(view);
            projectDialogBuilder.setCancelable(false);
            ListView listView = view.findViewById(R.id.lv_list);
            listView.setAdapter(projectAdapter);
            listView.setOnItemClickListener(projectItemClickListener);
        }
        if (projectDialog == null) {
            projectDialog = projectDialogBuilder.create();
        }
        projectDialog.show();
    }

    @Override
    public void setTvProjectName(String projectName) {
        binding.tvProject.setText(projectName);
    }

    @Override
    public void dialogDismiss() {
        // Called by the presenter after the cancel button; it closes the dialog built in
        // showProjectList.
        projectDialog.dismiss();
    }

    @Override
    public void toReportSearchDetailActivity(String commID) {
        // Opens the detail screen with only the project id and IsUser set to true, unlike
        // toReportSearchDetail, which sends the full filter set.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportSearchDetailActivity.class);
        intent.putExtra("commID", commID);
        intent.putExtra("IsUser", true);
        startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only the project dialog's back and cancel views are registered to this listener, so
        // every other id falls through to default.
        switch (view.getId()) {
            case R.id.tv_back:
                presenter.goBackCommunity();
                break;
            case R.id.tv_cancel:
                presenter.dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent leaves the current selection unchanged. Each
        // request code reads its own extra key and type: 7 gives a serializable JhReportTypeBean,
        // 8 a parcelable RoomSignBean and 24 a serializable BuildBean.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 7:
                    JhReportTypeBean typeBean = (JhReportTypeBean) data.getSerializableExtra("ReportTypeBean");
                    presenter.setReportType(typeBean);
                    break;
                case 8:
                    RoomSignBean bean = data.getParcelableExtra("JhRoomSignBean");
                    presenter.setRoom(bean);
                    break;
                case 24:
                    BuildBean buildBean = (BuildBean) data.getSerializableExtra("mBuild");
                    presenter.setBuilding(buildBean);
                    break;
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow closes the screen, and returning true marks every menu item as handled,
        // including ones other than home.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

}
