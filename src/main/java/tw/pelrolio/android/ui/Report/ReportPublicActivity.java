/*
 * Runs the public-area report form as the passive view of ReportPresenterImpl, which holds the
 * form state. onCreate binds the layout, lets the presenter read the launching intent and
 * refreshes the picture grid. Taps on the form fields are forwarded to the presenter, which calls
 * back into the show*, to* and set* methods here. Picker screens are started for a result, and
 * onActivityResult routes each request code to a presenter setter. Network calls run through
 * addRequest, and their parsed replies go to presenter methods such as onAreaListLoaded or
 * handleSubmitResult. A picture goes from camera or album through savePicture to the editor, then
 * through addPicture into the grid.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerDecoration;
import tw.pelrolio.android.adapter.list.FileAdapter;
import tw.pelrolio.android.adapter.report.PublicAreaAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.AreaPositionBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.binding.ReportPublicBinding;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentNameActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportPresenterImpl;
import tw.pelrolio.android.ui.Report.presenter.ReportWriteContract;
import tw.pelrolio.android.ui.Report.view.ReportWriteView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.ChoiceDialog;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.StringUtils;
import tw.pelrolio.android.view.BadgeView;
import tw.pelrolio.android.view.DatePickDialogView;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 公区报事: the public-area report form, the view of ReportPresenterImpl. Opened from the home tile,
 * from a patrol point (extras isPlan, mTitle, mTaskId, mTpId, mPointId, RegionalID, RegionalPlace)
 * and from a real-estate work order (mAcreWorkOrderBean). Request codes as on the indoor form: 3
 * camera, 9 album, 4 picture editor, 7 big type, 16 small type, 8 room, 17 saved drafts, 18
 * equipment.
 */
public class ReportPublicActivity extends BaseActivity implements FileAdapter.FileListener, ReportWriteView {
    /** result() hands the created report id back under this key. */
    public static final String result_reportId = "result_report_id";

    /**
     * Data-binding object for layout_report_public; every view on the form is reached through it.
     */
    private ReportPublicBinding binding;
    /**
     * Created once in onCreate; every listener and callback below forwards to it, so it must be
     * set before any view event arrives.
     */
    private ReportWriteContract presenter;
    private FileAdapter fileAdapter;
    /**
     * Built on the first area dialog and reused by later ones.
     */
    private PublicAreaAdapter areaAdapter;
    /**
     * Created on the first setLineSum call and attached to the 本地报事 title button.
     */
    private BadgeView lineBadge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_report_public);
        presenter = new ReportPresenterImpl(this);
        presenter.initFromIntent(getIntent());
        presenter.refreshPictureList();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("公区报事");
        binding.titleBar.btnRight.setText("本地报事");
        // This form has no level picker and no voice-input button.
        binding.levelLayout.setVisibility(View.GONE);
        binding.buttonIat.setVisibility(View.GONE);
        // The way row shows only when the VERSION_TYPE string resource equals "junfajk"; every
        // other build hides it.
        binding.wayLayout.setVisibility("junfajk".equals(getString(R.string.VERSION_TYPE)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        binding.reportFromGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The report source goes to the presenter as 0 for the first radio and as 1 for
                // any other id, including -1 when the group is cleared.
                presenter.setReportFrom(checkedId == binding.reportFromOneRadio.getId() ? 0 : 1);
            }
        });
        binding.reportTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Report type uses the values 1 and 2, not the 0 and 1 the source uses above.
                presenter.setReportType(checkedId == binding.reportTypeOneRadio.getId() ? 1 : 2);
            }
        });
        binding.responsibleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Responsibility is passed as its label text: "物业类" for the first radio, "地产类"
                // otherwise.
                presenter.setReportResponsible(checkedId == binding.responsibleOneRadio.getId() ? "物业类" : "地产类");
            }
        });
        binding.feesGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // True means the second fees radio is the checked one.
                presenter.onCheckChanged(checkedId == binding.feesTwoRadio.getId());
            }
        });
        binding.wayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showIncidentWayDialog();
            }
        });
        binding.areaNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectArea();
            }
        });
        binding.areaPositionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectPosition();
            }
        });
        binding.areaFunctionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectFunction();
            }
        });
        binding.deviceNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectEquipment();
            }
        });
        binding.cleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearEquipment();
            }
        });
        binding.roomSignText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectRoom();
            }
        });
        binding.bigTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectReportType();
            }
        });
        binding.smallTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectReportSmallType();
            }
        });
        binding.dealTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectTime();
            }
        });
        binding.dispatchUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument tells the presenter which field the pick is for: 1 for the dispatch
                // user here, 2 for the assistants below.
                presenter.onSelectDealUser(1);
            }
        });
        binding.assistantManText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectDealUser(2);
            }
        });
        binding.buttonCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectCamera();
            }
        });
        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The equipment text is the report code: empty means no equipment is submitted.
                presenter.submitReport(binding.personEdit.getText().toString(),
                        binding.phoneEdit.getText().toString(),
                        binding.contentEdit.getText().toString(),
                        binding.dealTimeText.getText().toString(),
                        binding.deviceNameText.getText().toString(),
                        binding.remarkEdit.getText().toString());
            }
        });
        binding.buttonLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local save sends the same fields as submit except the equipment text.
                presenter.saveLocal(binding.personEdit.getText().toString(),
                        binding.phoneEdit.getText().toString(),
                        binding.contentEdit.getText().toString(),
                        binding.dealTimeText.getText().toString(),
                        binding.remarkEdit.getText().toString());
            }
        });
        binding.titleBar.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toReportLine();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        fileAdapter = new FileAdapter(this, this);
        // Three cells per row; GridSpanSizeLookup gets both the adapter and the manager so it can
        // size each cell's span.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(fileAdapter, manager));
        binding.mainList.setLayoutManager(manager);
        // With nested scrolling off, an enclosing scrolling parent moves the grid along with the
        // rest of the form.
        binding.mainList.setNestedScrollingEnabled(false);
        binding.mainList.setItemAnimator(new DefaultItemAnimator());
        binding.mainList.addItemDecoration(new DividerDecoration(this, R.drawable.main_recyclerview_divider));
        binding.mainList.setAdapter(fileAdapter);
    }

    @Override
    public void setFileList(List<FileTypeBean> list) {
        fileAdapter.setFileTypes(list);
    }

    @Override
    public void toPictureEditerView(String path) {
        Intent intent = new Intent(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        // The editor also gets "IsLocation" true; the edited file comes back under request code 4
        // as "key_image_path".
        intent.putExtra("IsLocation", true);
        startActivityForResult(intent, 4);
    }

    @Override
    public void setTvDeviceClickable(boolean enable) {
        // Only clickability changes here; the text keeps its look.
        binding.deviceNameText.setClickable(enable);
    }

    @Override
    public void setTvEquipmentText(String text) {
        binding.deviceNameText.setText(text);
    }

    @Override
    public void setDealTimeText(String text) {
        binding.dealTimeText.setText(text);
    }

    @Override
    public void setTvRoomSignText(String text) {
        binding.roomSignText.setText(text);
    }

    @Override
    public void setEdContentText(String text) {
        binding.contentEdit.setText(text);
    }

    @Override
    public void setEtReportPhoneText(String text) {
        binding.phoneEdit.setText(text);
    }

    @Override
    public void setEtReportPersonText(String text) {
        binding.personEdit.setText(text);
    }

    @Override
    public void setTvReportBigTypeText(String text) {
        binding.bigTypeText.setText(text);
    }

    @Override
    public void setTvReportSmallTypeText(String text) {
        binding.smallTypeText.setText(text);
    }

    @Override
    public void setTvAssistantManText(String text) {
        binding.assistantManText.setText(text);
    }

    @Override
    public void setImCleanVisible(int visibility) {
        binding.cleanImage.setVisibility(visibility);
    }

    @Override
    public void setRbReportFrom1Checked(boolean checked) {
        binding.reportFromOneRadio.setChecked(checked);
    }

    @Override
    public void setRbReportFrom2Checked(boolean checked) {
        binding.reportFromTwoRadio.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible1Checked(boolean checked) {
        binding.responsibleOneRadio.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean checked) {
        binding.responsibleTwoRadio.setChecked(checked);
    }

    @Override
    public void setRbReportComplaints1Checked(boolean checked) {
        binding.complaintsOneRadio.setChecked(checked);
    }

    @Override
    public void setRbReportComplaints2Checked(boolean checked) {
        binding.complaintsTwoRadio.setChecked(checked);
    }

    @Override
    public void setLlReportSmallTypeVisible(int visibility) {
        binding.smallTypeLayout.setVisibility(visibility);
    }

    @Override
    public void setTvAreaNameText(String text) {
        binding.areaNameText.setText(text);
    }

    @Override
    public void setTvAreaNameEnable(boolean enable) {
        // Uses setEnabled, unlike the device text, which only toggles clickability.
        binding.areaNameText.setEnabled(enable);
    }

    @Override
    public void toSelectRoom() {
        Intent intent = new Intent(this, ReportHouseSelectActivity.class);
        // SINGLE_TOP stops a repeated tap from stacking a second copy of the picker when one is
        // already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 8);
    }

    @Override
    public void toSelectView(int requestCode) {
        // Opens a single-image picker with no camera tile; its result carries a "select_result"
        // list, which case 9 reads.
        me.nereo.multi_image_selector.MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, requestCode);
    }

    @Override
    public void showTime() {
        // The picker writes its choice straight into dealTimeText as "yyyy-MM-dd HH:mm:ss", and
        // submit reads the text back from that view.
        new DatePickDialogView(this).dateTimePicKDialog(binding.dealTimeText, true, true, "yyyy-MM-dd HH:mm:ss").show();
    }

    @Override
    public void uploadImage(String[] path) {
        // Pictures are uploaded under the category "报事报修". Only code 1 counts as success, and the
        // returned data is passed to the presenter to continue the report upload.
        addRequest(BusinessApi.uploadFiles(path, "报事报修"), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(int code, String data, String msg, long timestamp) {
                if (code == 1) {
                    presenter.uploadReport(data);
                } else {
                    showMsg(msg);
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
    public void uploadContent(String incidentPlace, String custId, String roomId, String regionalId, String equipmentId, String taskEquipmentId,
                              String corpTypeId, String smallCorpTypeId, int reportType, String commId, int reportFrom, int isComplaints,
                              String incidentWay, String reporterName, String phone, String content, String reportResponsible, String reserveDate,
                              String files, String positionIds, String functionIds, int isFees, String dealMan, String dealManUserCode,
                              String assistant, String remark, String myIncidentId) {
        // Passes every form value on in the same order. A success result's data goes to
        // handleSubmitResult; any other result shows data as the message.
        addRequest(ReportApi.uploadPublicContent(incidentPlace, custId, roomId, regionalId, equipmentId, taskEquipmentId, corpTypeId,
                smallCorpTypeId, reportType, commId, reportFrom, isComplaints, incidentWay, reporterName, phone, content, reportResponsible,
                reserveDate, files, positionIds, functionIds, isFees, dealMan, dealManUserCode, assistant, remark, myIncidentId), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String data) {
                if (isSuccess) {
                    presenter.handleSubmitResult(data);
                } else {
                    showMsg(data);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // Blocks a second submission while this one runs.
                binding.buttonSubmit.setEnabled(false);
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Re-enabled in onFinish so the button works again after success or failure.
                binding.buttonSubmit.setEnabled(true);
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void showSelectArea(List<ReportPublicAreaBean> beanList) {
        // The adapter is created once and kept between openings of the dialog.
        if (areaAdapter == null) {
            areaAdapter = new PublicAreaAdapter(this);
        }
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_select);
        listView.setAdapter(areaAdapter);
        builder.setView(dialogView);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        // The areas are set after show; the adapter already belongs to the ListView, so the rows
        // appear as soon as the data is in.
        areaAdapter.setAreas(beanList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportPublicAreaBean bean = (ReportPublicAreaBean) areaAdapter.getItem(position);
                // A null item is skipped, but the dialog still closes.
                if (bean != null) {
                    presenter.setPublicArea(bean);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showSelectCamera() {
        ChoiceDialog dialog = new ChoiceDialog(this);
        dialog.setTitle("请选择");
        // When VERSION_TYPE starts with "junfa", only the camera choice is offered.
        if (getString(R.string.VERSION_TYPE).startsWith("junfa")) {
            dialog.setItem("拍照");
        } else {
            dialog.setItems("拍照", "从相册选择");
        }
        dialog.setOnChoiceListener(new ChoiceDialog.OnChoiceListener() {
            @Override
            public void onChoice(String result) {
                // Any answer other than "拍照" goes to the album under code 9; the camera uses code
                // 3.
                if ("拍照".equals(result)) {
                    presenter.onTakePhoto(3);
                } else {
                    presenter.onSelectAlbum(9);
                }
            }
        });
    }

    @Override
    public void toCameraView(int requestCode) {
        // Runtime permissions are checked only on Android 6.0 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // A missing storage permission only shows a message; it is not requested here.
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // A missing camera permission is requested with code 1 and this call ends, so the
                // user has to tap again after granting it.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                return;
            }
        }
        // Every shot goes to the same file, which case 3 reads back.
        File file = new File(AppPaths.getImagePath(), "image.jpg");
        // Up to M, a plain file Uri is passed. Above M, the file goes through the FileProvider
        // named by getFileProviderName, so the camera app is granted a content Uri to write to.
        Uri imageUri = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(file)
                : FileProvider.getUriForFile(this, getFileProviderName(this), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toSelectReportType(String place, int reportType, String duty, int isComplaint) {
        Intent intent = new Intent(this, ReportTypeSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("place", place);
        intent.putExtra("type", reportType);
        intent.putExtra("duty", duty);
        // "IsTousu" carries the complaint flag; the chosen type comes back as "ReportTypeBean"
        // under code 7.
        intent.putExtra("IsTousu", isComplaint);
        startActivityForResult(intent, 7);
    }

    @Override
    public void toSelectReportSmallType(String place, int reportType, String bigTypeCode, String duty, int isComplaint) {
        // Opens the same type picker as toSelectReportType, narrowed by the big type code; the
        // answer comes back under code 16.
        Intent intent = new Intent(this, ReportTypeSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("place", place);
        intent.putExtra("type", reportType);
        intent.putExtra("ReportBigTypeCode", bigTypeCode);
        intent.putExtra("duty", duty);
        intent.putExtra("IsTousu", isComplaint);
        startActivityForResult(intent, 16);
    }

    @Override
    public void getAreaName() {
        // Loads the public areas. The parsed list goes to presenter.onAreaListLoaded; a failed
        // result shows data as the message.
        addRequest(ReportApi.getAreaName(), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String data) {
                if (isSuccess) {
                    List<ReportPublicAreaBean> areas = new Gson().fromJson(data, new TypeToken<List<ReportPublicAreaBean>>() {
                    }.getType());
                    presenter.onAreaListLoaded(areas);
                } else {
                    showMsg(data);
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
    public void getEquipmentNameActivity(String commId, String spaceId, String regionalId) {
        // The equipment picker gets the community, space and region ids, and returns an
        // EquipmentFixingBean as "FixingBean" under code 18.
        Intent intent = new Intent(this, EquipmentNameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commid", commId);
        intent.putExtra("mSpaceID", spaceId);
        intent.putExtra("RegionalID", regionalId);
        startActivityForResult(intent, 18);
    }

    @Override
    public void result(String reportId) {
        // The created report id goes back to the caller under result_reportId before the form
        // closes.
        Intent intent = new Intent();
        intent.putExtra(result_reportId, reportId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getCanAssign(String corpTypeId, String smallTypeCode, String roomId) {
        addRequest(ReportApi.getCanAssign(corpTypeId, smallTypeCode, roomId), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                // The reply is read as raw JSON. A true "Result" means "data" holds an int, which
                // goes to setCanDispatch; a false one means "data" holds a message. A malformed
                // reply is only printed, and the form stays as it was.
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getBoolean("Result")) {
                        presenter.setCanDispatch(json.getInt("data"));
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

            // This check runs without a progress indicator, so onStart and onFinish do nothing.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void getDispatchUser(String corpTypeId) {
        addRequest(ReportApi.getDispatchUser(corpTypeId), new RxSimpleObserver<BaseResponse<List<ReportDealUserBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportDealUserBean>> users) {
                // Only the data part of the response reaches the presenter.
                presenter.onDealUsersLoaded(users.getData());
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
    public void setDispatchVisible(int visible) {
        // The dispatch-user, assistant and remark rows always share one visibility.
        binding.dispatchUserLayout.setVisibility(visible);
        binding.assistantManLayout.setVisibility(visible);
        binding.remarkLayout.setVisibility(visible);
    }

    @Override
    public void setTvDispatchUserText(String name) {
        binding.dispatchUserText.setText(name);
    }

    @Override
    public void setTvRemarkText(String content) {
        binding.remarkEdit.setText(content);
    }

    @Override
    public void saveTaskIncident(String incidentId, String title, String taskId, String tpId) {
        // The presenter stores the draft's incident with its task through LineReportUtils right
        // after this call; nothing else is kept here.
    }

    @Override
    public void setReportType1(boolean selected) {
        binding.reportTypeOneRadio.setChecked(selected);
    }

    @Override
    public void setReportType2(boolean selected) {
        binding.reportTypeTwoRadio.setChecked(selected);
    }

    @Override
    public void toReportLineActivity() {
        Intent intent = new Intent(this, ReportLineActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // "mIndoor" false lists the public drafts; case 17 reads the chosen one from "mLinePublic".
        intent.putExtra("mIndoor", false);
        startActivityForResult(intent, 17);
    }

    @Override
    public void setPlanResult(PointIncident taskIncident) {
        // A patrol-point caller receives the stored incident under "InspectionPlanIncidentBean".
        Intent intent = new Intent();
        intent.putExtra("InspectionPlanIncidentBean", taskIncident);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setLineSum(int size) {
        if (lineBadge == null) {
            lineBadge = new BadgeView(this);
            lineBadge.setTargetView(binding.titleBar.btnRight);
        }
        // The count is replaced on each call, and onResume calls through loadLineSum on every
        // return.
        lineBadge.setBadgeCount(size);
    }

    @Override
    public void showDealUserDialog(List<ReportDealUserBean> users, boolean isMore) {
        // Users are listed by "UserName" with the four detail fields beneath. isMore allows
        // several picks, and the chosen list goes to setDealUsers.
        SelectDialog.with(this)
                .setData(users)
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
    public void setTvIncidentWayText(String evtId) {
        binding.wayText.setText(evtId);
    }

    @Override
    public void showWayDialog(List<String> way) {
        // Single selection, but the pick still reaches the presenter as a list.
        SelectDialog.with(this)
                .setData(way)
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
    public void setTvFunctionText(String name) {
        binding.areaFunctionText.setText(name);
    }

    @Override
    public void setTvPositionText(String positionName) {
        binding.areaPositionText.setText(positionName);
    }

    @Override
    public void getFunctionList() {
        // Both area lists share AreaPositionObserver: false sends the result to
        // onFunctionListLoaded, true to onPositionListLoaded.
        addRequest(ReportApi.getAreaFunctionList(), new AreaPositionObserver(false));
    }

    @Override
    public void getPositionList() {
        addRequest(ReportApi.getAreaPositionList(), new AreaPositionObserver(true));
    }

    /** Parses a 公区方位 or 公区功能 list and hands it to the presenter. */
    private class AreaPositionObserver extends RxSimpleObserver<String> {
        /**
         * True routes the parsed list to the position callback, false to the function callback.
         */
        private final boolean position;

        AreaPositionObserver(boolean position) {
            this.position = position;
        }

        @Override
        protected void onSuccess(boolean isSuccess, String data) {
            if (!isSuccess) {
                showMsg(data);
                return;
            }
            List<AreaPositionBean> list = new Gson().fromJson(data, new TypeToken<List<AreaPositionBean>>() {
            }.getType());
            if (position) {
                presenter.onPositionListLoaded(list);
            } else {
                presenter.onFunctionListLoaded(list);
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
    }

    @Override
    public void showFunctionDialog(List<AreaPositionBean> functionList) {
        // Several functions may be picked; each is shown by its "Name" field.
        SelectDialog.with(this)
                .setData(functionList)
                .setShowField("Name")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<AreaPositionBean>() {
                    @Override
                    public void onSelect(List<AreaPositionBean> list) {
                        presenter.setFunctions(list);
                    }
                })
                .build().show();
    }

    @Override
    public void showPositionDialog(List<AreaPositionBean> positionList) {
        // Several positions may be picked; each is shown by its "Name" field, and the chosen list
        // goes to setPositions.
        SelectDialog.with(this)
                .setData(positionList)
                .setShowField("Name")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<AreaPositionBean>() {
                    @Override
                    public void onSelect(List<AreaPositionBean> list) {
                        presenter.setPositions(list);
                    }
                })
                .build().show();
    }

    @Override
    public void setTvFunctionHint(String tip) {
        binding.areaFunctionText.setHint(tip);
    }

    @Override
    public void setTvPositionHint(String tip) {
        binding.areaPositionText.setHint(tip);
    }

    @Override
    public void setFunctionBackground(int bgColor) {
        // The value goes to setBackgroundResource, so it must be a drawable or color resource id.
        binding.areaFunctionText.setBackgroundResource(bgColor);
    }

    @Override
    public void setPositionBackground(int bgColor) {
        binding.areaPositionText.setBackgroundResource(bgColor);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void onDelClick(String id) {
        presenter.removePicture(id);
    }

    @Override
    public void onListClick(int position, String filePath, List<String> files) {
        // The cast requires the adapter to hand over an ArrayList. The viewer opens at the tapped
        // picture, shows numbering, and allows downloads into "pictureviewer".
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) files)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    /** Copies the taken or picked picture into the picture folder and opens it in the editor. */
    private void savePicture(final String source) {
        // Progress is shown before the background work and hidden again in the posted runnable.
        setProgressVisible(true);
        // Decoding and writing run off the main thread through x.task().run.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(source);
                // The file name is the current time as yyyyMMddHHmmss followed by
                // DateUtils.getRandom(5), so pictures saved within the same second differ in the
                // random part.
                final String path = AppPaths.getPicturePath() + DateUtils.getTime("yyyyMMddHHmmss") + DateUtils.getRandom(5) + ".jpg";
                final boolean saved = ImageUtils.saveBitmap(path, bitmap);
                // BitmapFactory.decodeFile returns null for an unreadable file, hence the check
                // before freeing the decoded copy once it is written.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                // x.task().post brings the result back to the main thread, where the views may be
                // touched.
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        setProgressVisible(false);
                        if (saved) {
                            presenter.onEditPicture(path);
                        } else {
                            showMsg("图片保存失败,请重试");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera result is handled before the null check because the picture sits in the fixed
        // file given to the camera, not in the returned intent.
        if (requestCode == 3) {
            savePicture(AppPaths.getImagePath() + File.separator + "image.jpg");
            return;
        }
        // Every other code reads its answer from the intent's extras.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 18:
                presenter.setEquipment((EquipmentFixingBean) data.getParcelableExtra("FixingBean"));
                break;
            case 8:
                presenter.setRoom((RoomSignBean) data.getParcelableExtra("JhRoomSignBean"));
                break;
            case 9:
                List<String> select = data.getStringArrayListExtra("select_result");
                // An album pick is rejected when the list is empty, the first path is empty, or
                // that file no longer exists.
                if (StringUtils.isEmpty(select) || StringUtils.isEmpty(select.get(0)) || !new File(select.get(0)).exists()) {
                    showMsg("图片读取失败,请重试");
                } else {
                    savePicture(select.get(0));
                }
                break;
            case 4:
                // The editor returns the final picture path, which joins the grid through the
                // presenter.
                presenter.addPicture(data.getStringExtra("key_image_path"));
                break;
            case 7:
                presenter.setBigReportType((JhReportTypeBean) data.getSerializableExtra("ReportTypeBean"));
                break;
            case 16:
                presenter.setSmallReportType((JhReportTypeBean) data.getSerializableExtra("ReportTypeBean"));
                break;
            case 17:
                // The chosen draft replaces the form's contents through the presenter.
                presenter.restoreFromLinePublic((LinePublicBean) data.getSerializableExtra("mLinePublic"));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the draft badge on each return, so the count reflects drafts saved or used on
        // other screens.
        presenter.loadLineSum();
    }
}
