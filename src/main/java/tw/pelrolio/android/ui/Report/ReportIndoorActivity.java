/*
 * Runs a form for filing an indoor incident report. The activity owns the data-bound layout, and
 * the IndoorReportPresenter built in onCreate holds the form state and makes the decisions. The
 * presenter calls back through the ReportAddView methods here to fill text, check radio buttons
 * and open pickers. Input flows one way: listeners set in initListener forward each tap or radio
 * change to the presenter. Sub-screens started with startActivityForResult return beans that
 * onActivityResult routes back to the presenter by request code. Network calls are queued with
 * addRequest, and their observers either feed parsed results to the presenter or show a message.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.uestcit.baseview.dialog.SelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerDecoration;
import tw.pelrolio.android.adapter.report.PublicAreaAdapter;
import tw.pelrolio.android.adapter.list.FileAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.binding.ReportBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentNameActivity;
import tw.pelrolio.android.ui.Report.presenter.IndoorReportPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.IndoorReportPresenterImpl;
import tw.pelrolio.android.ui.Report.view.ReportAddView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.ChoiceDialog;
import tw.pelrolio.android.util.StringUtils;
import tw.pelrolio.android.view.BadgeView;
import tw.pelrolio.android.view.DatePickDialogView;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class ReportIndoorActivity extends BaseActivity implements FileAdapter.FileListener, ReportAddView {
    public static final String EquiID = "equiID";
    public static final String EquiIdName = "equiIdName";
    /**
     * Extra key under which result() hands the new report id back to the launching screen.
     */
    public static final String result_reportId = "result_report_id";
    public static final String TaskEquiID = "taskEquiID";

    /**
     * Generated binding for layout_report_indoor. Every widget access in this class goes through
     * it, so it is set in onCreate before any listener or view callback can run.
     */
    private ReportBinding binding;
    /**
     * Created on the first showSelectArea call and reused by later calls. Its area list is
     * replaced each time the dialog opens.
     */
    private PublicAreaAdapter areaAdapter;
    /**
     * Backs the photo grid. It is only created in initRecyclerView, so setFileList depends on that
     * having run first.
     */
    private FileAdapter fileAdapter;
    public  static final String mRoomBean="mRoomBean";
    public static final String mAcreWorkOrderBean="mAcreWorkOrderBean";
    /**
     * Holds all report state and receives every user action. It is created right after the layout
     * so that getReservatioMinutes and the listeners can use it.
     */
    private IndoorReportPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_report_indoor);
        // The presenter gets this activity as its view and reads the launch intent straight away,
        // before any network request is queued.
        presenter = new IndoorReportPresenterImpl(this);
        presenter.initFromIntent(getIntent());

        String VERSION_TYPE=getString(R.string.VERSION_TYPE);
       // Queued only after the presenter exists, because the success callback passes the response
       // to presenter.setDealTimeAfterMinutes.
       getReservatioMinutes();

        // The report-way row shows only when the VERSION_TYPE string resource equals exactly
        // "junfajk". showSelectCamera tests the same resource with startsWith("junfa") instead.
        binding.llWay.setVisibility(VERSION_TYPE.equals("junfajk")? View.VISIBLE:View.GONE);
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("户内报事");
        binding.titleBar.btnRight.setText("本地报事");
        // The priority row is hidden on this screen, even though initListener still attaches a
        // click handler to tvReportLevel.
        binding.llLevel.setVisibility(View.GONE);
    }
    /**
     * Fetches the reservation minutes and hands the raw string to
     * presenter.setDealTimeAfterMinutes. That only happens when onSuccess reports isOffLine as
     * true. Failures are ignored, and no progress indicator is shown.
     */
    public void getReservatioMinutes(){

        addRequest(ReportApi.getReservationMinutes(), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isOffLine, String data) {
                super.onSuccess(isOffLine, data);
                if (isOffLine){
                    presenter.setDealTimeAfterMinutes(data);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {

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
    public void initListener() {

        // Maps the report source to 0 when rbReportFrom1 is checked and to 1 for any other id. A
        // cleared group (-1) also gives 1.
        binding.rgReportFrom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == binding.rbReportFrom1.getId()) {
                    presenter.setReportFrom(0);
                } else {
                    presenter.setReportFrom(1);
                }
            }
        });
        // Report type uses 1 and 2 rather than 0 and 1: rbReportType1 gives 1, and any other
        // checked id gives 2.
        binding.rgReportType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == binding.rbReportType1.getId()) {
                    presenter.setReportType(1);
                } else {
                    presenter.setReportType(2);
                }
            }
        });

        binding.rgReportComplaints.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The flag is true whenever the checked id is not rbReportComplaints1. That covers
                // rbReportComplaints2 and also a cleared group, which reports -1.
                presenter.onBooleanFlag(checkedId != binding.rbReportComplaints1.getId());
            }
        });
        //报事方式选择点击事件
        binding.tvIncidentWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showIncidentWayDialog();
            }
        });
        // tvRoomNum opens room-sign selection, while tvRoomSign below opens house selection. Both
        // screens use request code 8, and both results are read as a RoomSignBean.
        binding.tvRoomNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toRoomSignSelect();
            }
        });
        binding.tvRoomSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenter.toSelectRoom();
            }
        });

        // Responsibility is passed to the presenter as the label string "物业类" or "地产类", not as a
        // number.
        binding.rgReportResponsible.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == binding.rbReportResponsible1.getId()) {
                    presenter.setResponsible("物业类");
                } else {
                    presenter.setResponsible("地产类");
                }
            }
        });
        binding.tvReportBigType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toSelectReportType();
            }
        });
        binding.tvReportSmallType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toSelectReportSmallType();
            }
        });
        // Priority is picked locally without the presenter. The chosen label only changes
        // tvReportLevel's text.
        binding.tvReportLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPriorityDialog();
            }
        });
        binding.tvDealTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showTimePicker();
            }
        });
        // rbFees1 maps to 0 and the other button to 1. Calls to setRbFees1Check also fire this
        // listener, so fee changes made from code reach the presenter too.
        binding.rgFees.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                presenter.setIsFees(checkedId == binding.rbFees1.getId() ? 0 : 1);
            }
        });
        // The presenter gets 1 for the dispatch-user field and 2 for the assistant field below.
        // The users later chosen in showDealUserDialog go back through presenter.setDealUsers.
        binding.tvDispatchUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectDealUser(1);
            }
        });
        binding.tvAssistantMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectDealUser(2);
            }
        });
        binding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectCamera();
            }
        });
        // Save and submit send the same five field texts; only the last flag differs, true here
        // and false for submit. The deal time is read as displayed, which showTime writes in the
        // pattern yyyy-MM-dd HH:mm:ss.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitReport(binding.etReportPerson.getText().toString(),
                        binding.etReportPhone.getText().toString(),
                        binding.etReportContent.getText().toString(),
                        binding.tvDealTime.getText().toString(), binding.edRemark.getText().toString(), true);
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitReport(binding.etReportPerson.getText().toString(),
                        binding.etReportPhone.getText().toString(),
                        binding.etReportContent.getText().toString(),
                        binding.tvDealTime.getText().toString(), binding.edRemark.getText().toString(), false);
            }
        });

        // Local save reads the same five fields as save and submit but passes no save/submit flag.
        binding.btnLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveLocal(binding.etReportPerson.getText().toString(),
                        binding.etReportPhone.getText().toString(),
                        binding.etReportContent.getText().toString(),
                        binding.tvDealTime.getText().toString(), binding.edRemark.getText().toString());
            }
        });
        // Opens ReportLineActivity through the presenter. Its result returns on request code 17 as
        // a LineIndoorBean.
        binding.titleBar.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toReportLine();
            }
        });
    }

    /**
     * The three options are fixed in this order. Because selection is single, onSelect receives at
     * most one label.
     */
    private void showPriorityDialog() {
        List<String> levels = new ArrayList<>();
        levels.add("一般");
        levels.add("紧急");
        levels.add("非常紧急");
        SelectDialog.with(this)
                .setData(levels)
                .setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(List<String> list) {
                        setPriorityText(list);
                    }
                })
                .build().show();
    }

    /**
     * A null or empty selection leaves the current text unchanged. Otherwise only the first entry
     * is shown.
     */
    private void setPriorityText(List<String> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0)
            binding.tvReportLevel.setText(list.get(0));
    }

    @Override
    public void initRecyclerView() {
        fileAdapter = new FileAdapter(this, this);
        // Three columns. GridSpanSizeLookup consults the adapter so that some items can span more
        // than one column.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(fileAdapter, manager));
        binding.rvMain.setLayoutManager(manager);
        binding.rvMain.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid does not scroll on its own inside the form.
        binding.rvMain.setNestedScrollingEnabled(false);
        binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        binding.rvMain.addItemDecoration(new DividerDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvMain.setAdapter(fileAdapter);
    }

    @Override
    public void setFileList(List<FileTypeBean> list) {
        // Replaces the adapter's whole list. This needs fileAdapter, which initRecyclerView
        // creates.
        fileAdapter.setFileTypes(list);
    }

    @Override
    public void setLlReportSmallTypeVisible(int visible) {
        binding.llReportSmallType.setVisibility(visible);
    }


    /**
     * Shows the report-way choices supplied by the presenter. The single selected entry goes
     * straight back to presenter.setIncidentWay.
     */
    @Override
    public void showWayDialog(List<String> list) {
        SelectDialog.with(this)
                .setData(list)
                .setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(List<String> list) {
                        presenter.setIncidentWay(list);
                    }
                })
                .build().show();
    }

    @Override
    public void setTvIncidentWayText(String text) {
        binding.tvIncidentWay.setText(text);
    }

    /**
     * Shares request code 8 with toSelectRoom. onActivityResult therefore handles both alike,
     * reading a RoomSignBean under "JhRoomSignBean" and passing it to presenter.setRoom.
     */
    @Override
    public void toReportRoomSignSelectActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportRoomSignSelectActivity.class);
        startActivityForResult(intent, 8);
    }

    @Override
    public void toSelectRoom() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        startActivityForResult(intent, 8);
    }

    @Override
    public void setEtReportPersonText(String text) {
        binding.etReportPerson.setText(text);
    }

    @Override
    public void setEtReportPhoneText(String text) {
        binding.etReportPhone.setText(text);
    }

    @Override
    public void setTvRoomNumText(String text) {
        binding.tvRoomNum.setText(text);
    }

    @Override
    public void setTvRoomSignText(String text) {
        binding.tvRoomSign.setText(text);
    }

    /**
     * The building id goes under "place", the project id under "type" and the room number under
     * "duty". Request code 7 routes the returned JhReportTypeBean to presenter.setBigType.
     */
    @Override
    public void toSelectReportType(String buildingID, int projectID, String roomNum, int isComplaint) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        intent.putExtra("place", buildingID);
        intent.putExtra("type", projectID);
        intent.putExtra("duty", roomNum);
        intent.putExtra("IsTousu", isComplaint);
        startActivityForResult(intent, 7);
    }

    /**
     * Same screen as the big-type picker, plus "ReportBigTypeCode". caseCode is sent under "duty",
     * and request code 16 routes the result to presenter.setSmallType instead.
     */
    @Override
    public void toSelectReportSmallType(String buildingID, int projectID, String smallTypeCode, String caseCode, int isComplaint) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        intent.putExtra("place", buildingID);
        intent.putExtra("type", projectID);
        intent.putExtra("ReportBigTypeCode", smallTypeCode);
        intent.putExtra("duty", caseCode);
        intent.putExtra("IsTousu", isComplaint);
        startActivityForResult(intent, 16);
    }

    @Override
    public void setTvReportBigTypeText(String text) {
        binding.tvReportBigType.setText(text);
    }

    @Override
    public void setTvReportSmallTypeText(String text) {
        binding.tvReportSmallType.setText(text);
    }

    /**
     * The edited image comes back on request code 4 under "key_image_path" and is added through
     * presenter.addPicture.
     */
    @Override
    public void toPictureEditerView(String filePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", filePath);
        intent.putExtra("IsLocation", true);
        startActivityForResult(intent, 4);
    }

    /**
     * Opens a plain viewer and expects no result.
     */
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    /**
     * When VERSION_TYPE starts with "junfa", only "拍照" is offered; otherwise the album entry is
     * added. Any choice other than "拍照" opens the album with code 9, while the camera uses code 3.
     */
    @SuppressLint("InflateParams")
    @Override
    public void showSelectCamera() {
        ChoiceDialog dialog = new ChoiceDialog(this);
        dialog.setTitle("请选择");
        String VERSION_TYPE=getString(R.string.VERSION_TYPE);
        if (VERSION_TYPE.startsWith("junfa")){
            dialog.setItem("拍照");
        }else {
            dialog.setItems("拍照", "从相册选择");
        }
    dialog.setOnChoiceListener(new ChoiceDialog.OnChoiceListener() {
            @Override
            public void onChoice(String result) {
                if ("拍照".equals(result)) {
                    presenter.openCamera(3);
                } else {
                    presenter.openAlbum(9);
                }
            }
        });
    }

    /**
     * On M and later, a missing storage permission only shows a message, and a missing camera
     * permission only requests it; neither path launches the camera in that call. Otherwise the
     * camera writes to the fixed file image.jpg under AppPaths.getImagePath(), which the code-3
     * branch of onActivityResult decodes.
     */
    @Override
    public void toCameraView(int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //动态请求申请摄像头权限
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent localIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(AppPaths.getImagePath(), "image.jpg");
                Uri imageUri;
                // At exactly M a file Uri is still used. Above M a content Uri from FileProvider
                // is passed, because Android N and later reject file Uris handed to another app.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    imageUri = Uri.fromFile(file);
                } else {
                    //通过FileProvider创建一个content类型的Uri
                    imageUri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
                }
                Log.e("ReportCamera", getFileProviderName(this));
                localIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(localIntent, code);
            }
        } else {
            // Below M there is no runtime permission check, and a file Uri to the same image.jpg
            // is passed.
            Intent localIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri = Uri.fromFile(new File(AppPaths.getImagePath(), "image.jpg"));
            Log.e("ReportCamera", getFileProviderName(this));
            localIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(localIntent, code);
        }
    }

    @Override
    public void toSelectView(int code) {
        // The picker is limited to one image in single mode, without its camera tile. The chosen
        // path returns under "select_result" for request code 9.
        me.nereo.multi_image_selector.MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, code);
    }

    //获取公共区域列表
    public void getAreaName() {
        // Expects JSON with a boolean "Result" and a "data" string holding the area array. "data"
        // is read before "Result" is checked, so a missing key also throws. A false Result or any
        // JSONException passes null to presenter.selectPublicArea.
        addRequest(ReportApi.getAreaName(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object data) {
                parseAreas((String) data);
            }

            protected void parseAreas(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    boolean result = json.getBoolean("Result");
                    String data1 = json.getString("data");
                    if (result) {
                        // The TypeToken keeps the List element type for Gson. Without it the items
                        // would come back as generic maps, not ReportPublicAreaBean.
                        List<ReportPublicAreaBean> areaBeanList = (List<ReportPublicAreaBean>) new Gson().fromJson(data1, new TypeToken<List<ReportPublicAreaBean>>() {
                        }.getType());

                        presenter.selectPublicArea(areaBeanList);
                    } else {
                        presenter.selectPublicArea((List<ReportPublicAreaBean>) null);
                    }
                } catch (JSONException e) {
                    presenter.selectPublicArea((List<ReportPublicAreaBean>) null);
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
    public void exit() {
        finish();
    }

    /**
     * The adapter is reused, and its list is replaced just after the dialog is shown. Tapping a
     * row passes that area to presenter.setPublicArea and closes the dialog; a null item just
     * closes it.
     */
    @Override
    public void showSelectArea(List<ReportPublicAreaBean> list) {
        if (areaAdapter == null)
            areaAdapter = new PublicAreaAdapter(this);

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View vDialog = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        ListView listView = (ListView) vDialog.findViewById(R.id.lv_select);

        listView.setAdapter(areaAdapter);
        builder.setView(vDialog);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        areaAdapter.setAreas(list);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportPublicAreaBean bean = (ReportPublicAreaBean) areaAdapter.getItem(position);
                if (bean != null)
                    presenter.setPublicArea(bean);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void uploadImage(String[] files) {
        // All photo paths are uploaded in one request under "报事报修". Only a code of 1 continues,
        // passing the returned string to presenter.uploadReport. Any other code shows the server
        // message and stops there.
        addRequest(BusinessApi.uploadFiles(files, "报事报修"), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(int code, String s, String message, long l) {
                super.onSuccess(code, s, message, l);
                if (code == 1) {
                    presenter.uploadReport(s);
                } else {
                    showMsg(message);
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
     * Checking a radio button from code also fires its group's listener from initListener, so the
     * presenter sees the change again. The same holds for the other setChecked setters below.
     */
    @Override
    public void setRbReportResponsible1Checked(boolean checked) {
        binding.rbReportResponsible1.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean checked) {
        binding.rbReportResponsible2.setChecked(checked);
    }

    /**
     * The chosen equipment returns on request code 18 as an EquipmentFixingBean under
     * "FixingBean".
     */
    public void getEquipmentNameActivity(String commid) {
        Intent intent = new Intent(this, EquipmentNameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commid", commid);
        startActivityForResult(intent, 18);
    }

    /**
     * Returns RESULT_OK with the new report id under result_reportId and closes the screen.
     */
    @Override
    public void result(String reportId) {
        Intent intent = new Intent();
        intent.putExtra(result_reportId, reportId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setDealTimeText(String text) {
        binding.tvDealTime.setText(text);
    }

    @Override
    public void setRbreportfrom2(boolean checked) {
        binding.rbReportFrom2.setChecked(checked);
    }

    @Override
    public void setEdContentText(String text) {
        binding.etReportContent.setText(text);
    }

    /**
     * Ends the screen by returning the PointIncident under "InspectionPlanIncidentBean" with
     * RESULT_OK, instead of a report id.
     */
    @Override
    public void setPlanResult(PointIncident bean) {
        Log.e("保存前的数据",bean.toString());
        Intent intent = new Intent();
        intent.putExtra("InspectionPlanIncidentBean", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setRbReportFrom1Checked(boolean checked) {
        binding.rbReportFrom1.setChecked(checked);
    }

    @Override
    public void setRbReportFrom2Checked(boolean checked) {
        binding.rbReportFrom2.setChecked(checked);
    }

    /**
     * The picker writes the chosen date and time straight into tvDealTime, bypassing the
     * presenter. The presenter only sees the value when save, submit or local save read that text.
     */
    @Override
    public void showTime() {
        DatePickDialogView view = new DatePickDialogView(this);
        view.dateTimePicKDialog(binding.tvDealTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
    }

    /**
     * Sets "mIndoor" to true. Request code 17 returns a LineIndoorBean under "mIndoorBean", which
     * onActivityResult passes to presenter.fillFromBean.
     */
    @Override
    public void toReportLineActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportLineActivity.class);
        intent.putExtra("mIndoor", true);
        startActivityForResult(intent, 17);
    }

    @Override
    public void setReportType1(boolean checked) {
        binding.rbReportType1.setChecked(checked);
    }

    @Override
    public void setReportType2(boolean checked) {
        binding.rbReportType2.setChecked(checked);
    }

    /**
     * Enables or disables both fee buttons together, leaving their checked state as it is.
     */
    @Override
    public void setRbFeesEnable(boolean enable) {
        binding.rbFees1.setEnabled(enable);
        binding.rbFees2.setEnabled(enable);
    }

    /**
     * Sets both buttons explicitly so that exactly one is checked. For example, false checks
     * rbFees2, and the group listener then reports fee flag 1.
     */
    @Override
    public void setRbFees1Check(boolean check) {
        binding.rbFees1.setChecked(check);
        binding.rbFees2.setChecked(!check);
    }

    /**
     * A true "Result" carries an integer "data" that goes to presenter.setDispatch. A false one
     * shows the "data" string as a message. Malformed JSON is only logged, and no progress
     * indicator is shown for this request.
     */
    @Override
    public void getCanAssign(String buildingID, String reportSmallTypeCode, String key) {
        addRequest(ReportApi.getCanAssign(buildingID, reportSmallTypeCode, key), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object data) {
                parseAssign((String) data);
            }

            protected void parseAssign(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    boolean result = json.getBoolean("Result");
                    if (result) {
                        int s = json.getInt("data");
                        presenter.setDispatch(s);
                    } else {
                        showMsg(json.getString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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
     * One visibility value drives the dispatch-user, assistant and remark rows together.
     */
    @Override
    public void setDispatchVisible(int visibility) {
        binding.llDispatchUser.setVisibility(visibility);
        binding.llAssistantMan.setVisibility(visibility);
        binding.llRemark.setVisibility(visibility);
    }

    @Override
    public void getDispatchUser(String userId) {
        // The response is cast to a BaseResponse holding a list of ReportDealUserBean, and its
        // data is handed to presenter.showDealUserDialog. The progress indicator covers the
        // request.
        addRequest(ReportApi.getDispatchUser(userId), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleUsers((BaseResponse<List<ReportDealUserBean>>) o);
            }

            protected void handleUsers(BaseResponse<List<ReportDealUserBean>> userBeans) {
                presenter.showDealUserDialog(userBeans.getData());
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
    public void showDealUserDialog(List<ReportDealUserBean> userBeans, boolean isMore) {
        // Each user is listed by UserName, with ClockOnlineState, EmployeeProfession,
        // IncidentCount and LastLocation as detail. isMore allows several picks, and the chosen
        // list goes to presenter.setDealUsers.
        SelectDialog.with(this)
                .setData(userBeans)
                .setShowField("UserName")
                .setDetailFields("ClockOnlineState,EmployeeProfession,IncidentCount,LastLocation")
                .setMultiSelect(isMore)
                .setOnSelectListener(new SelectDialog.OnSelectListener<ReportDealUserBean>() {
                    @Override
                    public void onSelect(List<ReportDealUserBean> list) {
                        presenter.setDealUsers(list);
                    }

                })
                .build()
                .show();
    }

    @Override
    public void setTvDispatchUserText(String name) {
        binding.tvDispatchUser.setText(name);
    }

    @Override
    public void setTvAssistantManText(String name) {
        binding.tvAssistantMan.setText(name);
    }

    @Override
    public void setTvRemarkText(String name) {
        binding.edRemark.setText(name);
    }

    /**
     * Each call builds a new BadgeView, attaches it to the right title button and sets its count
     * to sums.
     */
    @Override
    public void setLineSum(int sums) {
        BadgeView badgeView = new BadgeView(this);//得到BadgeView对象
        badgeView.setTargetView(binding.titleBar.btnRight);//设定它显示在的控件
        badgeView.setBadgeCount(sums);//显示数据
    }

    @Override
    public void setRbReportComplaints1Checked(boolean enable) {
        binding.rbReportComplaints1.setChecked(enable);
    }

    @Override
    public void setRbReportComplaints2Checked(boolean enable) {
        binding.rbReportComplaints2.setChecked(enable);
    }

    /**
     * Passes every argument to ReportApi.uploadContent in the same order, inserting two empty
     * strings after reportFloor. The presenter handles the response only when isOffLine is true;
     * otherwise the data string is shown as a message.
     */
    @Override
    public void uploadContent(String caseIncidentID, String complaintIncidentID, String reportPersonName, String report_ProjectID, String roomNum, String smallTypeCode, String reportTypeCode, String reportTypeName, int reportFrom, String reportPersonPhone, int responsible, int priorityID, String blockDesc, String isFine, String reportCode, String signID, String reportBuildingID, String reportUnit, String reportFloor, int isOwner, String ownerName, String ownerPhone, String ownerPlan, String acceptTime, String dealOverTime) {
        addRequest(ReportApi.uploadContent(caseIncidentID, complaintIncidentID, reportPersonName, report_ProjectID, roomNum, smallTypeCode, reportTypeCode, reportTypeName, reportFrom, reportPersonPhone, responsible, priorityID, blockDesc, isFine, reportCode, signID, reportBuildingID, reportUnit, reportFloor, "", "", isOwner, ownerName, ownerPhone, ownerPlan, acceptTime, dealOverTime), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isOffLine, String data) {
                super.onSuccess(isOffLine, data);
                if (isOffLine) {
                    presenter.handleResult(data);
                }else {
                    showMsg(data);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // Submit stays disabled from start to finish, so it cannot be pressed again while
                // this request is running.
                binding.btnSubmit.setEnabled(false);
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                binding.btnSubmit.setEnabled(true);
                setProgressVisible(false);
            }
        });
    }

    /**
     * Routes results by request code. Every branch except code 3 requires RESULT_OK and a non-null
     * intent before reading extras. Cancelled or unmatched results are ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 18:
                if (resultCode == RESULT_OK && data != null) {
                    EquipmentFixingBean fixingBean = data.getParcelableExtra("FixingBean");
                    presenter.setEquipment(fixingBean);
                }
                break;
            case 8:
                if (resultCode == RESULT_OK && data != null) {
                    RoomSignBean jhRoomSignBean = data.getParcelableExtra("JhRoomSignBean");
                    presenter.setRoom(jhRoomSignBean);
                }
                break;
            case 3:
                // The camera writes to the EXTRA_OUTPUT file and may return no intent, so only
                // RESULT_OK is checked and image.jpg is read back from disk.
                if (resultCode == RESULT_OK) {
                    setProgressVisible(true);
                    // Decoding and saving run off the main thread. previewPicture, or the failure
                    // message, is posted back.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeFile(AppPaths.getImagePath() + File.separator + "image.jpg");
                            // The new name is the time as yyyyMMddHHmmss, for example
                            // 20240101093015, plus the suffix from DateUtils.getRandom(5) and
                            // ".jpg". This keeps successive photos apart even though every capture
                            // reuses image.jpg.
                            final String path = AppPaths.getPicturePath() + DateUtils.getTime("yyyyMMddHHmmss") + DateUtils.getRandom(5) + ".jpg";
                            if (!ImageUtils.saveBitmap(path, bitmap)) {
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showMsg("图片保存失败,请重试");
                                        setProgressVisible(false);
                                    }
                                });
                            } else {
                                // The bitmap is recycled only after saveBitmap has written the
                                // copy, and only if it exists and is not already recycled.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                setProgressVisible(false);

                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.previewPicture(path);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 9:
                // An empty result list, an empty first path or a missing file stops early with a
                // message, before the progress indicator is shown.
                if (resultCode == RESULT_OK && data != null) {
                    List<String> select = data.getStringArrayListExtra("select_result");
                    if (StringUtils.isEmpty(select) || StringUtils.isEmpty(select.get(0))) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        return;
                    }
                    final File selectedFile = new File(select.get(0));
                    if (!selectedFile.exists()) {
                        showMsg("图片读取失败,请重试(文件不存在)");
                        return;
                    }
                    setProgressVisible(true);
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            // Same decode-and-copy step as the camera branch, but it reads the
                            // picked file in place and leaves the original untouched.
                            Bitmap bitmap = BitmapFactory.decodeFile(selectedFile.getAbsolutePath());
                            final String path = AppPaths.getPicturePath() + DateUtils.getTime("yyyyMMddHHmmss") + DateUtils.getRandom(5) + ".jpg";
                            if (!ImageUtils.saveBitmap(path, bitmap)) {
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showMsg("图片保存失败,请重试");
                                        setProgressVisible(false);
                                    }
                                });
                            } else {
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                setProgressVisible(false);
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.previewPicture(path);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    // The edited image path from PictureEditerActivity is added to the report as
                    // is.
                    String path = data.getStringExtra("key_image_path");
                    presenter.addPicture(path);
                }
                break;
            case 7:
                if (resultCode == RESULT_OK && data != null) {
                    JhReportTypeBean reportTypeBean = (JhReportTypeBean) data.getSerializableExtra("ReportTypeBean");
                    presenter.setBigType(reportTypeBean);
                }
                break;
            case 16:
                if (resultCode == RESULT_OK && data != null) {
                    JhReportTypeBean reportTypeBean = (JhReportTypeBean) data.getSerializableExtra("ReportTypeBean");
                    presenter.setSmallType(reportTypeBean);
                }
                break;
            case 17:
                if (resultCode == RESULT_OK && data != null) {
                    // A LineIndoorBean picked from the line screen is handed to
                    // presenter.fillFromBean.
                    LineIndoorBean indoorBean = (LineIndoorBean) data.getSerializableExtra("mIndoorBean");
                    presenter.fillFromBean(indoorBean);
                }
                break;
        }
    }

    @Override
    public void onListClick(int position, String id, List<String> mImageList) {
        // Opens a pager over all images at the tapped position, with numbering and downloads into
        // "pictureviewer". mImageList is cast directly, so callers must supply an ArrayList.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) mImageList)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onDelClick(String id) {
        // Removal is delegated to the presenter by file id.
        presenter.removePicture(id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only home is handled, closing the screen. Returning true for every item also consumes
        // any other menu item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        // Android delivers onActivityResult before onResume, so initData and the badge refresh run
        // again after each returned selection has been applied to the presenter.
        super.onResume();
        presenter.initData();
        presenter.refreshLineSum();
    }
}
