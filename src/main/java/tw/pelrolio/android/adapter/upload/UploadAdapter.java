/*
 * Shows pending uploads as a grouped list and takes each row through two stages: first the row's
 * local attachments are posted, then the task record itself. Binding a row whose state text is not
 * yet a progress, failure or done text submits a job to a three-thread pool. That job scans the
 * row's attachment beans, uploads only those whose paths are still local, and counts the rest as
 * done. Each row keeps its own counter, failed-attachment set and missing-file set, and the
 * completion that makes the counter equal the attachment count calls uploadTask. uploadTask picks
 * a payload builder and endpoint from the row's group name, and the replies rewrite the row's
 * state text, which the next rebind turns into a colour and a retry action.
 */
package tw.pelrolio.android.adapter.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGridAdapter;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemUploadFooterBinding;
import tw.pelrolio.android.binding.ItemUploadGroupBinding;
import tw.pelrolio.android.binding.ItemUploadItemBinding;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionFileBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.bean.Upload.UploadNewInfoBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.ServiceRequestBuilder;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.MessageDialog;
import tw.pelrolio.android.util.StringUtils;
import tw.pelrolio.android.util.VideoUtils;

/**
 * Adapts the BaseGridAdapter callbacks to a list of UploadNewBean groups. Each create and bind
 * override only casts the holder to BaseViewHolder and forwards to a protected inflate or bind
 * helper, so a subclass can change one layout or binding by overriding one helper.
 */
public class UploadAdapter extends BaseGridAdapter {
    /**
     * Receives addRequest for every attachment upload and for the two room-drawing task branches.
     * It is null when the listener constructor is used, so rows that reach those paths have to
     * come through the first constructor.
     */
    private final UploadNewActivity activity;
    /**
     * Used for inflation, Picasso, colours and dialogs, and cast to BaseActivity by the 任务上传
     * branch and by the task branches other than the two room-drawing ones, so it has to be a
     * BaseActivity for those rows.
     */
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The groups being shown. setUploadBeans replaces the reference as a whole, and it turns a
     * null argument into an empty list, so the count methods never see a null list.
     */
    private List<UploadNewBean> uploadBeans;
    /**
     * Three worker threads run three kinds of job: the per-row scan submitted from bindUploadItem,
     * each uploadFile job and each uploadTask job. checkUploadState and cancelAll shut the pool
     * down, and after that an ExecutorService rejects every later execute call with
     * RejectedExecutionException.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);//创建线程池

    /**
     * One data model per task kind. uploadFile uses them to save server paths and to flag points,
     * and uploadTask uses them to build the array part of each payload and to save the point list
     * after the server accepts the task.
     */
    private final InspectionPlanModel inspectionPlanModel;
    private final PubLickBeanModel publicModel;
    private final EquipmentTaskBeanModel equipmentModel;
    private final SecureBeanModel secureModel;
    private final AmbientBeanModel ambientModel;
    private final GreenBeanModel greenModel;
    private final PestBeanModel pestModel;
    private final TrashBeanModel trashModel;

    private final QualityInspectorModel qualityModel;

    /**
     * The room-inspection and rectify models build the Rooms array text for their two task
     * branches and save returned drawing paths.
     */
    private final LineRoomInspectionModel lineRoomInspectionModel;
    private final LineRoomRectifyModel lineRoomRectifyModel;

    @Override
    protected RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return inflateGroupHolder(parent, viewType);
    }

    /**
     * Only the title is bound for a group header, and no click handling is attached to it.
     */
    @Override
    protected void bindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindGroupTitle((BaseViewHolder) holder, groupPosition);
    }

    /**
     * Runs on every bind, including the rebinds that each notifyDataSetChanged causes.
     * bindUploadItem uses the row's state text to keep those rebinds from starting the same row a
     * second time.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int position) {
        bindUploadItem((BaseViewHolder) holder, groupPosition, position);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return inflateFooterHolder(parent, viewType);
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindFooterContent((BaseViewHolder) holder, groupPosition);
    }


    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateItemHolder(parent, viewType);
    }

    /**
     * Used by UploadNewActivity: attachment uploads and the room-drawing task branches post
     * through this activity. The listener stays null with this constructor, and the 任务上传 branch of
     * uploadTask is the only code that calls it.
     */
    public UploadAdapter(Context context, UploadNewActivity activity) {
        this.context = context;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        uploadBeans = new ArrayList<>();
        inspectionPlanModel = new InspectionPlanModel();
        publicModel = new PubLickBeanModel();
        equipmentModel = new EquipmentTaskBeanModel();
        secureModel = new SecureBeanModel();
        ambientModel = new AmbientBeanModel();
        greenModel = new GreenBeanModel();
        pestModel = new PestBeanModel();
        trashModel = new TrashBeanModel();
        qualityModel = new QualityInspectorModel();

        lineRoomInspectionModel = new LineRoomInspectionModel();
        lineRoomRectifyModel = new LineRoomRectifyModel();
    }

    /**
     * The listener of the 任务上传 screen (UploadActivity): told of each uploaded row and, with no
     * argument, when every row is done.
     */
    public interface OnActionListener {
        /**
         * Called for a generic row once the server reply's isResult is true, with the same
         * UploadInfoBean that setData stored in that row's mObject.
         */
        void onUploaded(UploadInfoBean uploadInfoBean);

        void onInspectionPlanBeanClean(InspectionPlanBean inspectionPlanBean);

        /**
         * Fired after a generic row succeeds, when isAllUploaded then finds no unfinished row.
         * That check has already shut the pool down by the time this runs, so the adapter submits
         * no further upload jobs.
         */
        void onUploaded();
    }

    /**
     * Set only by the second constructor. The 任务上传 branch calls it directly on success, so rows
     * routed there expect it to be present.
     */
    private OnActionListener listener;

    /** For UploadActivity: its rows (setData) are posted to the TWInterface service one by one. */
    public UploadAdapter(Context context, OnActionListener listener) {
        // Delegates with a null activity. Of the upload paths, only the 任务上传 branch avoids that
        // field and goes through context instead.
        this(context, (UploadNewActivity) null);
        this.listener = listener;
    }

    /** Shows each group's rows; a row starts uploading as soon as it is shown, like the task rows. */
    public void setData(List<UploadBean> list) {
        List<UploadNewBean> groups = new ArrayList<>();
        // Each UploadBean becomes one group titled with its title, and each of its infoList
        // entries becomes one row, in the same order.
        for (UploadBean bean : list) {
            List<UploadNewInfoBean> rows = new ArrayList<>();
            for (UploadInfoBean uploadInfo : bean.infoList) {
                UploadNewInfoBean info = new UploadNewInfoBean();
                info.title = uploadInfo.title;
                // The fixed group name routes these rows to the 任务上传 branch of uploadTask, which
                // reads the original bean back from mObject to get the path and json it posts.
                info.groupName = "任务上传";
                info.mObject = uploadInfo;
                rows.add(info);
            }
            groups.add(new UploadNewBean(bean.title, rows));
        }
        // Replaces any earlier groups and triggers a full rebind. Binding a row is what starts its
        // upload, so the rows begin uploading as the list draws them.
        setUploadBeans(groups);
    }

    public boolean isAllUploaded() {
        // True for both the empty result 0 and the all-done result 2, so an adapter with no rows
        // counts as fully uploaded. The call goes through checkUploadState, which shuts the pool
        // down in those same two cases.
        return checkUploadState() != 1;
    }

    public void cancelAll() {
        // shutdownNow interrupts running jobs and discards queued ones, and a shut pool cannot be
        // restarted. Any later execute call, from a rebind or a retry click, is then rejected.
        executor.shutdownNow();
    }

    public void setUploadBeans(List<UploadNewBean> uploadNewBeans) {
        // The caller's list is kept by reference, so later changes the caller makes to it show
        // here after the next notify.
        uploadBeans = uploadNewBeans == null ? new ArrayList<>() : uploadNewBeans;
        notifyDataSetChanged();
    }

    @Override
    protected int getGroupCount() {
        return uploadBeans.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // Reads each group's info list directly, so every group here needs a non-null info list.
        // checkUploadState skips null groups and null lists, but this count does not.
        return uploadBeans.get(groupPosition).getInfoBeanList().size();
    }

    @Override
    protected boolean hasFooter(int workItemPosition) {
        // Every group reports no footer, and bindFooterContent does nothing either.
        return false;
    }

    protected BaseViewHolder inflateGroupHolder(ViewGroup parent, int viewType) {
        // Each inflate helper stores its binding on the holder, so the matching bind helper can
        // cast getBinding() back to the same binding class. A holder from one helper handed to
        // another bind helper would fail that cast.
        ItemUploadGroupBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_upload_group, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    protected BaseViewHolder inflateFooterHolder(ViewGroup parent, int viewType) {
        ItemUploadFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_upload_footer, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    protected BaseViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
        ItemUploadItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_upload_item, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    protected void bindGroupTitle(BaseViewHolder holder, int groupPosition) {
        ItemUploadGroupBinding binding = (ItemUploadGroupBinding) holder.getBinding();
        UploadNewBean uploadBean = uploadBeans.get(groupPosition);
        // A null group entry skips setText, leaving the header's text as it was.
        if (uploadBean != null) {
            binding.tvGroupTitle.setText(uploadBean.getTitle());
        }
    }

    protected void bindFooterContent(BaseViewHolder holder, int groupPosition) {
    }

    @SuppressLint("SetTextI18n")
    protected void bindUploadItem(BaseViewHolder holder, int groupPosition, int itemPosition) {
        // Binds one row and, on its first bind, starts its upload. The state text decides the text
        // colour, what a click does and whether a new upload job is submitted.
        ItemUploadItemBinding itemBinding = (ItemUploadItemBinding) holder.getBinding();
        /**
         * 此处还要将获取的groupPosition的list拿出，通过itemPosition来获取该位置的对象
         * 从获取的对象中加载封面图片，标题，以及Button背景色与状态
         */
        final UploadNewInfoBean info;
        // The row is found by group first and then by position inside that group's info list.
        List<UploadNewInfoBean> infoBeans = uploadBeans.get(groupPosition).getInfoBeanList();
        info = infoBeans.get(itemPosition);
        // A null row gets no text, no click handler and no upload.
        if (info != null) {

            itemBinding.tvTitle.setText(info.title);
            if (!StringUtils.isEmpty(info.cover)) {
                // The cover string picks the loader. A string containing http goes to Picasso as a
                // URL, one containing mp4 gets a frame from BitmapUtils, and any other string is
                // loaded as a local file. Both Picasso loads fall back to sync_no_imgae on error.
                // For example, a URL ending in .mp4 still takes the URL branch, because the http
                // test comes first. An empty cover leaves the image view untouched.
                if (info.cover.contains("http")) {
                    Picasso.with(context).load(info.cover).error(R.mipmap.sync_no_imgae).into(itemBinding.ivCover);
                } else if (info.cover.contains("mp4")) {
                    itemBinding.ivCover.setImageBitmap(BitmapUtils.getVideoThumbnail(info.cover));
                } else {
                    File file = new File(info.cover);
                    Picasso.with(context).load(file).error(R.mipmap.sync_no_imgae).into(itemBinding.ivCover);
                }
            }
            // state must be non-null, since equals is called on it. Only the exact text 上传完成 gets
            // the success colour, so a progress text such as 正在上传附件(2/5) shows in the failure
            // colour too.
            itemBinding.tvState.setText(info.state);
            itemBinding.tvState.setTextColor(info.state.equals("上传完成") ? ContextCompat.getColor(context, R.color.text_success) : ContextCompat.getColor(context, R.color.text_fail));
            // The handler reads info.state when the view is clicked, not when it was bound, so it
            // acts on the current state. Any text other than the two retry texts makes the click
            // do nothing.
            itemBinding.tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retries only the attachments still held in objectSet, on a thread from
                    // x.task() rather than the adapter's pool.
                    if (info.state.equals("上传附件失败,点击重试")) {
                        x.task().run(new Runnable() {
                            @Override
                            public void run() {
                                // fileSum is lowered by the number of failed attachments first, so
                                // the retries' callbacks bring it back to the total and the last
                                // of them posts the task again. Example: with 5 attachments and 2
                                // failed, the counter ends the first pass at 5. It drops to 3
                                // here, and the two retries raise it to 5 again.
                                info.fileSum -= info.objectSet.size();
                                for (Object object : info.objectSet) {
                                    uploadFile(object, info);
                                }
                            }
                        });
                    } else if (info.state.equals("上传任务失败,点击重试")) {
                        // Shows the progress text before the job runs; uploadTask then sets the
                        // same text again. The attachments are not touched at all; only the task
                        // is posted again.
                        info.state = "正在上传任务";
                        notifyDataSetChanged();
                        uploadTask(info);
                    }
                }
            });
            // A job is started only when the state contains none of the five progress, failure or
            // done texts. A row is therefore launched once from its initial state, and later
            // rebinds leave it alone; after that, only the click handler starts retries. Because
            // contains is used, the counted text 正在上传附件(1/3) also matches 正在上传附件.
            if ((!info.state.contains("正在上传附件") && !info.state.contains("正在上传任务") && !info.state.contains("上传附件失败,点击重试")) && !info.state.contains("上传任务失败,点击重试") && !info.state.contains("上传完成")) {
                // 加载线程池
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The scan resets the counter. Each attachment is then counted either
                        // here, when it needs no upload, or in uploadFile, when its upload
                        // succeeds, fails or finds the file missing.
                        info.fileSum = 0;
                        // mPointFile must be non-null, and its size is the total that every
                        // completion check compares fileSum against.
                        List<Object> mPointFileList = info.mPointFile;
                        if (mPointFileList.size() > 0) {
                            boolean isUpload = false;
                            // A plain file bean needs uploading when its path does not contain
                            // http anywhere. A drawing bean tests filePath and currentDrawing with
                            // startsWith, and it needs uploading if either one is non-empty and
                            // local. A bean of any other class keeps bool false and is counted as
                            // done.
                            for (Object object : mPointFileList) {
                                boolean bool = false;
                                if (object instanceof PointFile) {
                                    bool = !((PointFile) object).getFilePath().contains("http");
                                } else if (object instanceof PublicFile) {
                                    bool = !((PublicFile) object).getFilePath().contains("http");
                                } else if (object instanceof EquipmentFileBean) {
                                    bool = !((EquipmentFileBean) object).getFilePath().contains("http");
                                } else if (object instanceof SpaceFileBean) {
                                    bool = !((SpaceFileBean) object).getFilePath().contains("http");
                                } else if (object instanceof SecureFile) {
                                    bool = !((SecureFile) object).getFilePath().contains("http");
                                } else if (object instanceof AmbientFile) {
                                    bool = !((AmbientFile) object).getFilePath().contains("http");
                                } else if (object instanceof GreenFile) {
                                    bool = !((GreenFile) object).getFilePath().contains("http");
                                } else if (object instanceof PestFile) {
                                    bool = !((PestFile) object).getFilePath().contains("http");
                                } else if (object instanceof TrashFile) {
                                    bool = !((TrashFile) object).getFilePath().contains("http");
                                } else if (object instanceof QuestionFileBean) {
                                    bool = !((QuestionFileBean) object).getFilePath().contains("http");
                                }
                                else if (object instanceof RoomDrawingsBean) {
                                    RoomDrawingsBean roomDrawing = (RoomDrawingsBean) object;
                                    // Example: a remote filePath with a local currentDrawing gives
                                    // roomImg1 false and roomImg2 true, so the drawing is
                                    // uploaded, and uploadFile then sends the currentDrawing path.
                                    boolean roomImg1 = !StringUtils.isEmpty(roomDrawing.getFilePath()) && !roomDrawing.getFilePath().startsWith("http");
                                    boolean roomImg2 = !StringUtils.isEmpty(roomDrawing.getCurrentDrawing()) && !roomDrawing.getCurrentDrawing().startsWith("http");
                                    bool = roomImg1 || roomImg2;
                                } else if (object instanceof RectifyDrawingsBean) {
                                    RectifyDrawingsBean rectifyDrawings = (RectifyDrawingsBean) object;
                                    boolean rectifyImg1 = !StringUtils.isEmpty(rectifyDrawings.getFilePath()) && !rectifyDrawings.getFilePath().startsWith("http");
                                    boolean rectifyImg2 = !StringUtils.isEmpty(rectifyDrawings.getCurrentDrawing()) && !rectifyDrawings.getCurrentDrawing().startsWith("http");
                                    bool = rectifyImg1 || rectifyImg2;
                                }
                                // A launched upload finishes asynchronously and shares fileSum
                                // with this loop, so every increment in both places is made while
                                // holding the row's lock.
                                if (bool) {
                                    uploadFile(object, info);
                                    isUpload = true;
                                } else {
                                    // The last bean counted can be a remote one, arriving after
                                    // every upload has already finished; isUpload lets that bean
                                    // post the task. Example: with [local, remote, remote], the
                                    // upload is launched and the two remote beans raise fileSum to
                                    // 2. If the callback comes later, it makes 3 and posts the
                                    // task. If it comes first, the last remote bean reaches 3 and
                                    // posts it.
                                    synchronized (info) {
                                        info.fileSum++;
                                        // isUpload is false only while no upload has been
                                        // launched. In that case the check after the loop posts
                                        // the task, so three remote beans counting 1, 2, 3 lead to
                                        // one task post, not one from inside the loop.
                                        if (isUpload && info.fileSum == info.mPointFile.size()) {
                                            uploadTask(info);
                                        }
                                    }
                                }
                            }
                            // Reached with isUpload false only when every bean needed no upload,
                            // so the task is posted once without any attachment work.
                            if (!isUpload) {
                                uploadTask(info);
                            }
                        } else {
                            // An empty attachment list goes straight to the task upload.
                            uploadTask(info);
                        }
                    }
                });
            }
        }
    }

    /**
     * Finds the local path of one attachment bean from the row's group name, uploads it, and
     * counts it toward fileSum whatever the outcome. The outcome that brings fileSum to the
     * attachment total posts the task. The synchronized modifier covers only submitting the job,
     * not the upload itself.
     */
    private synchronized void uploadFile(Object object, final UploadNewInfoBean info) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The progress text shows how many attachments had been counted when this job
                // started. For example, with two of five already counted it reads 正在上传附件(2/5).
                info.state = "正在上传附件" + "(" + info.fileSum + "/" + info.mPointFile.size() + ")";
                String path;
                String defaultFile = "";
                try {
                    // The URL-encoded group name is sent with the file to BusinessApi.uploadFile.
                    // UTF-8 is a charset that every Java platform must support, so the catch is
                    // only there because the checked exception has to be handled.
                    defaultFile = URLEncoder.encode(info.groupName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Each case's cast must match the bean class that the row's mPointFile holds for
                // that group. A mismatch throws ClassCastException inside the pool job.
                switch (info.groupName) {
                    case "核查计划":
                        PointFile pointFile = (PointFile) object;
                        path = pointFile.getFilePath();
                        break;
                    case "公区巡查":
                        PublicFile publicFile = (PublicFile) object;
                        path = publicFile.getFilePath();
                        break;
                    case "设备巡检":
                    case "设备维保":
                    case "消防巡检":
                        // The three equipment groups share one branch. A title containing 空间 means
                        // the attachment is a SpaceFileBean; otherwise it is an EquipmentFileBean.
                        // The same title test picks the cast on success and chooses the Equipments
                        // or Space array in uploadTask.
                        if (info.title.contains("空间")) {
                            SpaceFileBean spaceFile = (SpaceFileBean) object;
                            path = spaceFile.getFilePath();
                        } else {
                            EquipmentFileBean equipmentFile = (EquipmentFileBean) object;
                            path = equipmentFile.getFilePath();
                        }
                        break;
                    case "安全巡更":
                        SecureFile secureFile = (SecureFile) object;
                        path = secureFile.getFilePath();
                        break;
                    case "环境保洁":
                        AmbientFile ambientFile = (AmbientFile) object;
                        path = ambientFile.getFilePath();
                        break;
                    case "绿化养护":
                        GreenFile greenFile = (GreenFile) object;
                        path = greenFile.getFilePath();
                        break;
                    case "四害消杀":
                        PestFile pestFile = (PestFile) object;
                        path = pestFile.getFilePath();
                        break;
                    case "垃圾清运":
                        TrashFile trashFile = (TrashFile) object;
                        path = trashFile.getFilePath();
                        break;
                    case "品质督查":
                        QuestionFileBean questionFile = (QuestionFileBean) object;
                        path = questionFile.getFilePath();
                        break;
                    case "查验计划":
                        // Drawings prefer the current drawing over the file path when it is
                        // non-empty and not yet remote. On success the server path is written back
                        // into the field chosen here.
                        RoomDrawingsBean room = (RoomDrawingsBean) object;
                        if (StringUtils.isEmpty(room.getCurrentDrawing()) || room.getCurrentDrawing().startsWith("http")) {
                            path = room.getFilePath();
                        } else {
                            path = room.getCurrentDrawing();
                        }
                        break;
                    case "查验整改":
                        RectifyDrawingsBean rectify = (RectifyDrawingsBean) object;
                        // Same choice as for room drawings: currentDrawing is sent when it is
                        // non-empty and does not start with http, and filePath is sent otherwise.
                        if (StringUtils.isEmpty(rectify.getCurrentDrawing()) || rectify.getCurrentDrawing().startsWith("http")) {
                            path = rectify.getFilePath();
                        } else {
                            path = rectify.getCurrentDrawing();
                        }
                        break;
                    default:
                        path = "";
                        break;
                }
                // A path containing .zip is never passed to VideoUtils. Otherwise, a path
                // containing .mp4 is replaced by whatever VideoUtils.processVideo returns, and
                // that returned path is the one checked, uploaded and logged.
                if (!path.contains(".zip")) {
                    if (path.contains(".mp4")) {
                        path = VideoUtils.processVideo(path);
                    }
                }
                // A path that is not found locally is not uploaded. It goes to delSet and still
                // counts as done, and a later successful task upload turns delSet into a
                // deleted-attachments notice.
                if (StringUtils.fileExists(path)) {
                    // The final path, after any video processing, is kept for the failure log
                    // written by showFileFailureDialog.
                    final String localPath = path;
                    /**
                     * 上传附件，groupName 编码后作为参数传入
                     */
                    activity.addRequest(BusinessApi.uploadFile(path, defaultFile), new RxResultObserver<String>() {
                        @Override
                        protected void onJsonResult(int code, String message, String result) {
                            super.onJsonResult(code, message, result);
                            if (code == 1) {
                                // Removing the bean from objectSet is what lets a later task
                                // success show 上传完成 instead of the attachment-retry text.
                                info.objectSet.remove(object);
                                switch (info.groupName) {
                                    case "核查计划":
                                        PointFile pointFile = (PointFile) object;
                                        pointFile.setFilePath(message);
                                        inspectionPlanModel.updatePointFile(pointFile);
                                        // IState becomes true once the server has accepted this
                                        // row's task. An attachment that succeeds after that, on a
                                        // retry, flags its parent point with isUpdate 1 and saves
                                        // it. This happens before fileSum reaches the total and
                                        // the task is posted again with IState true.
                                        if (info.IState) {
                                            TaskPoint taskPoint = inspectionPlanModel.getTaskPoint(pointFile.getTaskId(), pointFile.getPointId());
                                            taskPoint.setIsUpdate(1);
                                            inspectionPlanModel.updateTaskPoint(taskPoint);
                                        }
                                        break;
                                    case "公区巡查":
                                        PublicFile publicFile = (PublicFile) object;
                                        publicFile.setFilePath(message);
                                        publicModel.updatePointFile(publicFile);
                                        if (info.IState) {
                                            PublicPointBean taskPoint = publicModel.getTaskPoint(publicFile.getTaskId(), publicFile.getPointId());
                                            taskPoint.setIsUpdate(1);
                                            publicModel.updateTaskPoint(taskPoint);
                                        }
                                        break;
                                    case "设备巡检":
                                    case "设备维保":
                                    case "消防巡检":

                                        // Equipment attachments only have their new path saved,
                                        // and no point is flagged whatever IState is.
                                        if (info.title.contains("空间")) {
                                            SpaceFileBean spaceFile = (SpaceFileBean) object;
                                            spaceFile.setFilePath(message);
                                            equipmentModel.updateSpaceFile(spaceFile);
                                        } else {
                                            EquipmentFileBean equipmentFile = (EquipmentFileBean) object;
                                            equipmentFile.setFilePath(message);
                                            equipmentModel.updateEquipmentFile(equipmentFile);
                                        }
                                        break;
                                    case "安全巡更":
                                        SecureFile secureFile = (SecureFile) object;
                                        secureFile.setFilePath(message);
                                        secureModel.updatePointFile(secureFile);
                                        if (info.IState) {
                                            SecurePoint taskPoint = secureModel.getTaskPoint(secureFile.getTaskId(), secureFile.getPointId());
                                            taskPoint.setIsUpdate(1);
                                            secureModel.updateTaskPoint(taskPoint);
                                        }
                                        break;
                                    case "环境保洁":
                                        AmbientFile ambientFile = (AmbientFile) object;
                                        ambientFile.setFilePath(message);
                                        ambientModel.updatePointFile(ambientFile);
                                        if (info.IState) {
                                            AmbientPoint taskPoint = ambientModel.getTaskPoint(ambientFile.getTaskId(), ambientFile.getPointId());
                                            taskPoint.setIsUpdate(1);
                                            ambientModel.updateTaskPoint(taskPoint);
                                        }
                                        break;
                                    case "绿化养护":
                                        GreenFile greenFile = (GreenFile) object;
                                        greenFile.setFilePath(message);
                                        greenModel.updatePointFile(greenFile);
                                        if (info.IState) {
                                            GreenPoint taskPoint = greenModel.getTaskPoint(greenFile.getTaskId(), greenFile.getPointId());
                                            taskPoint.setIsUpdate(1);
                                            greenModel.updateTaskPoint(taskPoint);
                                        }
                                        break;
                                    case "四害消杀":
                                        PestFile pestFile = (PestFile) object;
                                        pestFile.setFilePath(message);
                                        pestModel.updatePointFile(pestFile);
                                        if (info.IState) {
                                            PestPoint taskPoint = pestModel.getTaskPoint(pestFile.getTaskId(), pestFile.getPointId());
                                            taskPoint.setIsUpdate(1);
                                            pestModel.updateTaskPoint(taskPoint);
                                        }
                                        break;
                                    case "垃圾清运":
                                        TrashFile trashFile = (TrashFile) object;
                                        trashFile.setFilePath(message);
                                        trashModel.updatePointFile(trashFile);
                                        if (info.IState) {
                                            TrashPoint taskPoint = trashModel.getTaskPoint(trashFile.getTaskId(), trashFile.getPointId());
                                            taskPoint.setIsUpdate(1);
                                            trashModel.updateTaskPoint(taskPoint);
                                        }
                                        break;
                                    // Quality-inspection attachments likewise only have the
                                    // returned path saved through their model, with no point
                                    // flagged.
                                    case "品质督查":
                                        QuestionFileBean question = (QuestionFileBean) object;
                                        question.setFilePath(message);
                                        qualityModel.updateQuestionFile(question);
                                        break;
                                    case "查验计划":
                                        RoomDrawingsBean room = (RoomDrawingsBean) object;
                                        // The same test as when the path was chosen
                                        // decides which field receives the server path.
                                        if (StringUtils.isEmpty(room.getCurrentDrawing()) || room.getCurrentDrawing().startsWith("http")) {
                                            room.setFilePath(message);
                                        } else {
                                            room.setCurrentDrawing(message);
                                        }
                                        // The room model saves the drawing with whichever of its
                                        // two fields received the server path.
                                        lineRoomInspectionModel.updateRoomDrawings(room);
                                        break;
                                    case "查验整改":
                                        RectifyDrawingsBean rectify = (RectifyDrawingsBean) object;
                                        if (StringUtils.isEmpty(rectify.getCurrentDrawing()) || rectify.getCurrentDrawing().startsWith("http")) {
                                            rectify.setFilePath(message);
                                        } else {
                                            rectify.setCurrentDrawing(message);
                                        }
                                        lineRoomRectifyModel.updateRoomDrawings(rectify);
                                        break;
                                }
                                // The callback counts under the row's lock. The progress text is
                                // refreshed with the new count, and only the increment that makes
                                // fileSum equal the total calls uploadTask.
                                synchronized (info) {
                                info.fileSum++;
                                info.state = "正在上传附件" + "(" + info.fileSum + "/" + info.mPointFile.size() + ")";
                                Log.e("附件上传成功File", message);
                                if (info.fileSum == info.mPointFile.size()) {
                                    uploadTask(info);
                                }
                                }
                            } else {
                                // Any code other than 1 counts as a failed attachment. It goes
                                // back into objectSet for the retry click and is still counted, so
                                // the task is posted even when attachments fail.
                                info.objectSet.add(object);
                                synchronized (info) {
                                info.fileSum++;
                                if (info.fileSum == info.mPointFile.size()) {
                                    uploadTask(info);
                                }
                                }
                                // The dialog and log appear only when IState is true. On the first
                                // pass, failures are silent and show through the attachment-retry
                                // text that the task success sets.
                                showFileFailureDialog(message, localPath, info.IState);
                            }
                        }

                        @Override
                        protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                            // A transport failure is handled like a non-1 code: the bean is kept
                            // for retry, counted, and reported with the observer's message.
                            info.objectSet.add(object);
                            synchronized (info) {
                            info.fileSum++;
                            if (info.fileSum == info.mPointFile.size()) {
                                uploadTask(info);
                            }
                            }
                            showFileFailureDialog(msg, localPath, info.IState);
                        }

                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onFinish() {
                            // Every outcome ends with a full rebind, so the row's state text and
                            // colour refresh.
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    try {
                        synchronized (info) {
                        // The missing path is recorded and still counted, so a missing file never
                        // holds back the task upload. Any exception thrown in these steps is
                        // caught and ignored.
                        info.delSet.add(path);
                        info.fileSum++;
                        info.state = "正在上传附件" + "(" + info.fileSum + "/" + info.mPointFile.size() + ")";
                        if (info.fileSum == info.mPointFile.size()) {
                            uploadTask(info);
                        }
                        }
                        notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Sets the progress text on the caller's thread, then builds the row's task payload on a pool
     * thread and posts it. Acceptance with attachments still in objectSet gives the
     * attachment-retry text; acceptance without them gives 上传完成. A rejection or transport error
     * gives the task-retry text, and outside the 任务上传 branch also a failure dialog.
     */
    private synchronized void uploadTask(final UploadNewInfoBean info) {
        info.state = "正在上传任务";
        // mObject and mPointList are read when the job is submitted. Each retry passes through
        // this method again and reads them afresh.
        final Object object = info.mObject;
        final List<Object> mPointList = info.mPointList;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 根据groupname来判断类型
                switch (info.groupName) {
                    case "任务上传":
                        // The generic row posts its stored path and json unchanged, through
                        // ServiceRequestBuilder rather than InspectionPlanApi.
                        final UploadInfoBean uploadInfo = (UploadInfoBean) object;
                        ((BaseActivity) context).addRequest(ServiceRequestBuilder.getInstance().upload(uploadInfo.path, uploadInfo.json), new RxSimpleObserver<String>() {
                            @Override
                            protected void onStart() {
                            }

                            @Override
                            protected void onSuccess(String json) {
                                BaseResponseBean response = new Gson().fromJson(json, BaseResponseBean.class);
                                if (response.isResult()) {
                                    info.state = "上传完成";
                                    // The listener hears about this row first, and the whole-list
                                    // check runs afterwards. The no-argument onUploaded therefore
                                    // fires on the success that leaves no row unfinished.
                                    listener.onUploaded(uploadInfo);
                                    if (isAllUploaded()) {
                                        listener.onUploaded();
                                    }
                                } else {
                                    // A rejected generic row gets the task-retry text without a
                                    // dialog or log, and the retry click posts the same path and
                                    // json again.
                                    info.state = "上传任务失败,点击重试";
                                }
                            }

                            @Override
                            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                                info.state = "上传任务失败,点击重试";
                            }

                            @Override
                            protected void onFinish() {
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case "核查计划":
                        // Inspection-plan task: the payload is hand-built JSON. Each scalar value
                        // is placed between quotes exactly as its getter returns it, and Points is
                        // the array text from the model, inserted without quotes.
                        final TaskBean taskBean = (TaskBean) object;
                        String paramTask;
                        final String DidBeginTime;
                        if (StringUtils.isEmpty(taskBean.getDidBeginTime())) {
                            // 如果本地保存的开始时间为""，则用结束时间上传
                            DidBeginTime = taskBean.getFinishTime();
                        } else {
                            // 如果本地保存的开始时间不为""，则用开始时间上传
                            DidBeginTime = taskBean.getDidBeginTime();
                        }
                        // The model's UploadTaskPoint receives IState along with the point list,
                        // so a first post and a post made after acceptance can produce different
                        // Points text.
                        paramTask = "{" +
                                "\"TaskId\":" + "\"" + taskBean.getTaskId() + "\"," +
                                "\"TaskState\":" + "\"" + taskBean.getPlanState() + "\"," +
                                "\"DidBeginTime\":" + "\"" + DidBeginTime + "\"," +
                                "\"DidEndTime\":" + "\"" + taskBean.getFinishTime() + "\"," +
                                "\"Points\":" + inspectionPlanModel.UploadTaskPoint(mPointList, info.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadTaskData(paramTask), new RxSimpleObserver() {
                            @Override
                            protected void onSuccess(Object data) {
                                // handleResponse is an extra method on this observer, reached only
                                // from onSuccess, which treats the data as the reply's JSON
                                // string.
                                handleResponse((String) data);
                            }

                            protected void handleResponse(String json) {
                                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                                if (baseResponseBean.isResult()) {
                                    // IState is set before the attachment check. From then on,
                                    // this row's attachment retries flag their points and show
                                    // failure dialogs, and the next payload is built with IState
                                    // true.
                                    info.IState = true;
                                    if (info.objectSet.size() > 0) {
                                        info.state = "上传附件失败,点击重试";
                                    } else {
                                        info.state = "上传完成";
                                        // The deleted-attachments notice appears only when the row
                                        // reaches 上传完成, and it carries the count of local files
                                        // found missing. For example, two missing photos make the
                                        // message end in 被删除2张.
                                        if (info.delSet.size() > 0) {
                                            showAlertDialog("检测到任务编号：" + taskBean.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                        }
                                    }
                                    // The point list is saved after every accepted post, including
                                    // when attachments are still waiting for a retry.
                                    inspectionPlanModel.updatePointList(mPointList);
                                } else {
                                    info.state = "上传任务失败,点击重试";
                                    // The dialog shows the reply's data field, and the log pairs
                                    // that reason with the exact payload that was sent.
                                    showTaskFailureDialog(baseResponseBean.getData().toString(), paramTask);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                                info.state = "上传任务失败,点击重试";
                                showTaskFailureDialog(msg, paramTask);
                            }

                            @Override
                            protected void onStart() {

                            }

                            @Override
                            protected void onFinish() {

                                // The rebind after each outcome is what makes the new state text
                                // and its click action visible.
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case "公区巡查":
                        // Public-area task: same flow as the inspection-plan branch, using the
                        // public model for Points and for saving, and the patrol endpoint.
                        PubLickBean publicTask = (PubLickBean) object;
                        String paramPublic;
                        final String DidBeginTime0;
                        if (StringUtils.isEmpty(publicTask.getDidBeginTime())) {
                            // 如果本地保存的开始时间为""，则用结束时间上传
                            DidBeginTime0 = publicTask.getFinishTime();
                        } else {
                            // 如果本地保存的开始时间不为""，则用开始时间上传
                            DidBeginTime0 = publicTask.getDidBeginTime();
                        }
                        paramPublic = "{" +
                                "\"TaskId\":" + "\"" + publicTask.getTaskId() + "\"," +
                                "\"TaskState\":" + "\"" + publicTask.getPlanState() + "\"," +
                                "\"DidBeginTime\":" + "\"" + DidBeginTime0 + "\"," +
                                "\"DidEndTime\":" + "\"" + publicTask.getFinishTime() + "\"," +
                                "\"Points\":" + publicModel.UploadTaskPoint(mPointList, info.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadPatrolTaskData(paramPublic), new RxSimpleObserver() {
                            @Override
                            protected void onSuccess(Object data) {
                                handleResponse((String) data);
                            }

                            protected void handleResponse(String json) {
                                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                                if (baseResponseBean.isResult()) {
                                    info.IState = true;
                                    if (info.objectSet.size() > 0) {
                                        info.state = "上传附件失败,点击重试";
                                    } else {
                                        info.state = "上传完成";
                                        if (info.delSet.size() > 0) {
                                            showAlertDialog("检测到任务编号：" + publicTask.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                        }
                                    }
                                    publicModel.updatePointList(mPointList);
                                } else {
                                    info.state = "上传任务失败,点击重试";
                                    showTaskFailureDialog(baseResponseBean.getData().toString(), paramPublic);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                                info.state = "上传任务失败,点击重试";
                                showTaskFailureDialog(msg, paramPublic);
                            }

                            @Override
                            protected void onStart() {

                            }

                            @Override
                            protected void onFinish() {
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case "设备巡检":
                    case "设备维保":
                    case "消防巡检":
                        // Equipment payloads carry TaskType and TaskStatue. Each execute time is
                        // passed through StringUtils.isEmpty, and when that is true an empty
                        // string is sent instead of the getter's value.
                        final EquipmentTaskBean equipmentTaskBean = (EquipmentTaskBean) object;
                        Log.e("shebei", "uploadTitle:" + info.title);
                        String paramEquip = "";
                        // With 空间 in the title, Equipments is an empty array and Space is built
                        // from the task id. Otherwise the point list becomes Equipments and Space
                        // is empty, so exactly one of the two arrays carries data.
                        paramEquip = "{" +
                                "\"TaskId\":" + "\"" + equipmentTaskBean.getTaskId() + "\"," +
                                "\"TaskType\":" + "\"" + equipmentTaskBean.getTaskType() + "\"," +
                                "\"TaskStatue\":" + "\"" + equipmentTaskBean.getTaskStatue() + "\"," +
                                "\"ExecuteBeginTime\":" + "\"" + (StringUtils.isEmpty(equipmentTaskBean.getExecuteBeginTime()) ? "" : equipmentTaskBean.getExecuteBeginTime()) + "\"," +
                                "\"ExecuteEndTime\":" + "\"" + (StringUtils.isEmpty(equipmentTaskBean.getExecuteEndTime()) ? "" : equipmentTaskBean.getExecuteEndTime()) + "\"," +
                                "\"Equipments\":" + (info.title.contains("空间") ? "[]" : equipmentModel.UploadTaskPoint(mPointList)) + "," +
                                "\"Space\":" + (info.title.contains("空间") ? equipmentModel.UploadTaskSpace(equipmentTaskBean.getTaskId()) : "[]") +
                                "}";
                        Log.d("upload: ", paramEquip);
                        final String paramEquipFinal = paramEquip;
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadEquipmentTaskData(paramEquip), new RxSimpleObserver() {
                            @Override
                            protected void onSuccess(Object data) {
                                handleResponse((String) data);
                            }

                            protected void handleResponse(String json) {
                                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                                // This branch records only the state text: IState is not set and
                                // no point list is saved here.
                                if (baseResponseBean.isResult()) {
                                    if (info.objectSet.size() > 0) {
                                        info.state = "上传附件失败,点击重试";
                                    } else {
                                        info.state = "上传完成";
                                    }
                                } else {
                                    info.state = "上传任务失败,点击重试";
                                    showTaskFailureDialog(baseResponseBean.getData().toString(), paramEquipFinal);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                                info.state = "上传任务失败,点击重试";
                                showTaskFailureDialog(msg, paramEquipFinal);
                            }

                            @Override
                            protected void onStart() {

                            }

                            @Override
                            protected void onFinish() {

                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case "安全巡更":
                        // Security-patrol task: same flow as the inspection-plan branch, with the
                        // secure model and the secure endpoint.
                        SecureBean secureTask = (SecureBean) object;
                        String paramSecure;
                        final String DidBeginTime2;
                        if (StringUtils.isEmpty(secureTask.getDidBeginTime())) {
                            // 如果本地保存的开始时间为""，则用结束时间上传
                            DidBeginTime2 = secureTask.getFinishTime();
                        } else {
                            // 如果本地保存的开始时间不为""，则用开始时间上传
                            DidBeginTime2 = secureTask.getDidBeginTime();
                        }
                        paramSecure = "{" +
                                "\"TaskId\":" + "\"" + secureTask.getTaskId() + "\"," +
                                "\"TaskState\":" + "\"" + secureTask.getPlanState() + "\"," +
                                "\"DidBeginTime\":" + "\"" + DidBeginTime2 + "\"," +
                                "\"DidEndTime\":" + "\"" + secureTask.getFinishTime() + "\"," +
                                "\"Points\":" + secureModel.UploadTaskPoint(mPointList, info.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadSecureTaskData(paramSecure), new RxSimpleObserver() {
                            @Override
                            protected void onSuccess(Object data) {
                                handleResponse((String) data);
                            }

                            protected void handleResponse(String json) {
                                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                                if (baseResponseBean.isResult()) {
                                    info.IState = true;
                                    if (info.objectSet.size() > 0) {
                                        info.state = "上传附件失败,点击重试";
                                    } else {
                                        info.state = "上传完成";
                                        if (info.delSet.size() > 0) {
                                            showAlertDialog("检测到任务编号：" + secureTask.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                        }
                                    }
                                    secureModel.updatePointList(mPointList);
                                } else {
                                    info.state = "上传任务失败,点击重试";
                                    showTaskFailureDialog(baseResponseBean.getData().toString(), paramSecure);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                                info.state = "上传任务失败,点击重试";
                                showTaskFailureDialog(msg, paramSecure);
                            }

                            @Override
                            protected void onStart() {

                            }

                            @Override
                            protected void onFinish() {

                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case "环境保洁":
                        // Environment-cleaning task: same flow, with the ambient model building
                        // Points and saving the point list.
                        AmbientBean ambientTask = (AmbientBean) object;
                        String paramAmbient;
                        final String DidBeginTime3;
                        if (StringUtils.isEmpty(ambientTask.getDidBeginTime())) {
                            // 如果本地保存的开始时间为""，则用结束时间上传
                            DidBeginTime3 = ambientTask.getFinishTime();
                        } else {
                            // 如果本地保存的开始时间不为""，则用开始时间上传
                            DidBeginTime3 = ambientTask.getDidBeginTime();
                        }
                        paramAmbient = "{" +
                                "\"TaskId\":" + "\"" + ambientTask.getTaskId() + "\"," +
                                "\"TaskState\":" + "\"" + ambientTask.getPlanState() + "\"," +
                                "\"DidBeginTime\":" + "\"" + DidBeginTime3 + "\"," +
                                "\"DidEndTime\":" + "\"" + ambientTask.getFinishTime() + "\"," +
                                "\"Points\":" + ambientModel.UploadTaskPoint(mPointList, info.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadEnvironmentTaskData(paramAmbient), new RxSimpleObserver() {
                            @Override
                            protected void onSuccess(Object data) {
                                handleResponse((String) data);
                            }

                            protected void handleResponse(String json) {
                                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                                if (baseResponseBean.isResult()) {
                                    info.IState = true;
                                    if (info.objectSet.size() > 0) {
                                        info.state = "上传附件失败,点击重试";
                                    } else {
                                        info.state = "上传完成";
                                        if (info.delSet.size() > 0) {
                                            showAlertDialog("检测到任务编号：" + ambientTask.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                        }
                                    }
                                    ambientModel.updatePointList(mPointList);
                                } else {
                                    info.state = "上传任务失败,点击重试";
                                    showTaskFailureDialog(baseResponseBean.getData().toString(), paramAmbient);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                                info.state = "上传任务失败,点击重试";
                                showTaskFailureDialog(msg, paramAmbient);
                            }

                            @Override
                            protected void onStart() {

                            }

                            @Override
                            protected void onFinish() {
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case "绿化养护":
                        // Greening task: same flow, with the green model for Points and for
                        // saving.
                        GreenBean greenTask = (GreenBean) object;
                        String paramGreen;
                        final String DidBeginTime4;
                        if (StringUtils.isEmpty(greenTask.getDidBeginTime())) {
                            // 如果本地保存的开始时间为""，则用结束时间上传
                            DidBeginTime4 = greenTask.getFinishTime();
                        } else {
                            // 如果本地保存的开始时间不为""，则用开始时间上传
                            DidBeginTime4 = greenTask.getDidBeginTime();
                        }
                        paramGreen = "{" +
                                "\"TaskId\":" + "\"" + greenTask.getTaskId() + "\"," +
                                "\"TaskState\":" + "\"" + greenTask.getPlanState() + "\"," +
                                "\"DidBeginTime\":" + "\"" + DidBeginTime4 + "\"," +
                                "\"DidEndTime\":" + "\"" + greenTask.getFinishTime() + "\"," +
                                "\"Points\":" + greenModel.UploadTaskPoint(mPointList, info.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadEnvironmentTaskData(paramGreen), new RxSimpleObserver() {
                            @Override
                            protected void onSuccess(Object data) {
                                handleResponse((String) data);
                            }

                            protected void handleResponse(String json) {
                                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                                if (baseResponseBean.isResult()) {
                                    info.IState = true;
                                    if (info.objectSet.size() > 0) {
                                        info.state = "上传附件失败,点击重试";
                                    } else {
                                        info.state = "上传完成";
                                        if (info.delSet.size() > 0) {
                                            showAlertDialog("检测到任务编号：" + greenTask.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                        }
                                    }
                                    greenModel.updatePointList(mPointList);
                                } else {
                                    info.state = "上传任务失败,点击重试";
                                    showTaskFailureDialog(baseResponseBean.getData().toString(), paramGreen);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                                info.state = "上传任务失败,点击重试";
                                showTaskFailureDialog(msg, paramGreen);
                            }

                            @Override
                            protected void onStart() {

                            }

                            @Override
                            protected void onFinish() {
                                notifyDataSetChanged();
                            }
                        });
                        break;


                    case "四害消杀":
                        // Pest-control task: same flow, with the pest model for Points and for
                        // saving.
                        PestBean pestTask = (PestBean) object;
                        String paramPest;
                        final String DidBeginTime5;
                        if (StringUtils.isEmpty(pestTask.getDidBeginTime())) {
                            // 如果本地保存的开始时间为""，则用结束时间上传
                            DidBeginTime5 = pestTask.getFinishTime();
                        } else {
                            // 如果本地保存的开始时间不为""，则用开始时间上传
                            DidBeginTime5 = pestTask.getDidBeginTime();
                        }
                        paramPest = "{" +
                                "\"TaskId\":" + "\"" + pestTask.getTaskId() + "\"," +
                                "\"TaskState\":" + "\"" + pestTask.getPlanState() + "\"," +
                                "\"DidBeginTime\":" + "\"" + DidBeginTime5 + "\"," +
                                "\"DidEndTime\":" + "\"" + pestTask.getFinishTime() + "\"," +
                                "\"Points\":" + pestModel.UploadTaskPoint(mPointList, info.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadEnvironmentTaskData(paramPest), new RxSimpleObserver() {
                            @Override
                            protected void onSuccess(Object data) {
                                handleResponse((String) data);
                            }

                            protected void handleResponse(String json) {
                                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                                if (baseResponseBean.isResult()) {
                                    info.IState = true;
                                    if (info.objectSet.size() > 0) {
                                        info.state = "上传附件失败,点击重试";
                                    } else {
                                        info.state = "上传完成";
                                        if (info.delSet.size() > 0) {
                                            showAlertDialog("检测到任务编号：" + pestTask.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                        }
                                    }
                                    pestModel.updatePointList(mPointList);
                                } else {
                                    info.state = "上传任务失败,点击重试";
                                    showTaskFailureDialog(baseResponseBean.getData().toString(), paramPest);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                                info.state = "上传任务失败,点击重试";
                                showTaskFailureDialog(msg, paramPest);
                            }

                            @Override
                            protected void onStart() {

                            }

                            @Override
                            protected void onFinish() {
                                notifyDataSetChanged();
                            }
                        });
                        break;

                    case "垃圾清运":
                        // Waste-removal task: same flow, with the trash model for Points and for
                        // saving.
                        TrashBean trashTask = (TrashBean) object;
                        String paramTrash;
                        final String DidBeginTime6;
                        if (StringUtils.isEmpty(trashTask.getDidBeginTime())) {
                            // 如果本地保存的开始时间为""，则用结束时间上传
                            DidBeginTime6 = trashTask.getFinishTime();
                        } else {
                            // 如果本地保存的开始时间不为""，则用开始时间上传
                            DidBeginTime6 = trashTask.getDidBeginTime();
                        }
                        paramTrash = "{" +
                                "\"TaskId\":" + "\"" + trashTask.getTaskId() + "\"," +
                                "\"TaskState\":" + "\"" + trashTask.getPlanState() + "\"," +
                                "\"DidBeginTime\":" + "\"" + DidBeginTime6 + "\"," +
                                "\"DidEndTime\":" + "\"" + trashTask.getFinishTime() + "\"," +
                                "\"Points\":" + trashModel.UploadTaskPoint(mPointList, info.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadEnvironmentTaskData(paramTrash), new RxSimpleObserver() {
                            @Override
                            protected void onSuccess(Object data) {
                                handleResponse((String) data);
                            }

                            protected void handleResponse(String json) {
                                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                                if (baseResponseBean.isResult()) {
                                    info.IState = true;
                                    if (info.objectSet.size() > 0) {
                                        info.state = "上传附件失败,点击重试";
                                    } else {
                                        info.state = "上传完成";
                                        if (info.delSet.size() > 0) {
                                            showAlertDialog("检测到任务编号：" + trashTask.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                        }
                                    }
                                    trashModel.updatePointList(mPointList);
                                } else {
                                    info.state = "上传任务失败,点击重试";
                                    showTaskFailureDialog(baseResponseBean.getData().toString(), paramTrash);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                                info.state = "上传任务失败,点击重试";
                                showTaskFailureDialog(msg, paramTrash);
                            }

                            @Override
                            protected void onStart() {

                            }

                            @Override
                            protected void onFinish() {
                                notifyDataSetChanged();
                            }
                        });
                        break;

                    case "品质督查":
                        // Quality-inspection payloads have no begin-time fallback. They add the
                        // ending user's code and name, with any empty value sent as an empty
                        // string, and a Standards array from UploadTaskStandard.
                        QualityInspectorBean qualityInspector = (QualityInspectorBean) object;
                        String paramsQuality = "";
                        paramsQuality = "{" +
                                "\"TaskId\":" + "\"" + qualityInspector.getTaskId() + "\"," +
                                "\"TaskState\":" + "\"" + qualityInspector.getTaskState() + "\"," +
                                "\"DidBeginTime\":" + "\"" + (StringUtils.isEmpty(qualityInspector.getDidBeginTime()) ? "" : qualityInspector.getDidBeginTime()) + "\"," +
                                "\"DidEndTime\":" + "\"" + (StringUtils.isEmpty(qualityInspector.getDidEndTime()) ? "" : qualityInspector.getDidEndTime()) + "\"," +
                                "\"DidEndUserCode\":" + "\"" + (StringUtils.isEmpty(qualityInspector.getDidEndUserCode()) ? "" : qualityInspector.getDidEndUserCode()) + "\"," +
                                "\"DidEndUserName\":" + "\"" + (StringUtils.isEmpty(qualityInspector.getDidEndUserName()) ? "" : qualityInspector.getDidEndUserName()) + "\"," +
                                "\"Standards\":" + qualityModel.UploadTaskStandard(mPointList, info.IState) +
                                "}";
                        final String paramsQualityFinal = paramsQuality;
                        ((BaseActivity) context).addRequest(InspectionPlanApi.uploadPmsSupervisionTaskData(paramsQuality), new RxSimpleObserver() {
                            @Override
                            protected void onSuccess(Object data) {
                                handleResponse((String) data);
                            }

                            protected void handleResponse(String json) {
                                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                                if (baseResponseBean.isResult()) {
                                    info.IState = true;
                                    if (info.objectSet.size() > 0) {
                                        info.state = "上传附件失败,点击重试";
                                    } else {
                                        info.state = "上传完成";
                                        if (info.delSet.size() > 0) {
                                            showAlertDialog("检测到任务编号：" + qualityInspector.getTaskNO() + "的任务附件被删除" + info.delSet.size() + "张");
                                        }
                                    }
                                    qualityModel.updatePointList(mPointList);
                                } else {
                                    info.state = "上传任务失败,点击重试";
                                    showTaskFailureDialog(baseResponseBean.getData().toString(), paramsQualityFinal);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                                info.state = "上传任务失败,点击重试";
                                showTaskFailureDialog(msg, paramsQualityFinal);
                            }

                            @Override
                            protected void onStart() {

                            }

                            @Override
                            protected void onFinish() {
                                notifyDataSetChanged();
                            }
                        });
                        break;

                    case "查验计划":
                        // Room-inspection payloads carry TaskState, Range and a Rooms array from
                        // the room model. They are posted through activity with a BaseObserver, so
                        // this branch needs the activity constructor.
                        LineRoomInspectionBean inspectionBean = (LineRoomInspectionBean) object;
                        String roomsData = "{" +
                                "\"TaskId\":" + "\"" + inspectionBean.getTaskId() + "\"," +
                                "\"TaskState\":" + "\"" + inspectionBean.getTaskStatus() + "\"," +
                                "\"Range\":" + "\"" + inspectionBean.getRange() + "\"," +
                                "\"Rooms\":" + lineRoomInspectionModel.uploadTaskRooms(mPointList, info.IState) +
                                "}";
                        activity.addRequest(InspectionPlanApi.uploadHouseTaskData(roomsData), new BaseObserver() {
                            @Override
                            protected void onSuccess(Object data) {
                                handleResponse((String) data);
                            }

                            protected void handleResponse(String json) {
                                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                                if (baseResponseBean.isResult()) {
                                    info.IState = true;
                                    if (info.objectSet.size() > 0) {
                                        info.state = "上传附件失败,点击重试";
                                    } else {
                                        info.state = "上传完成";
                                        if (info.delSet.size() > 0) {
                                            showAlertDialog("检测到任务编号：" + inspectionBean.getTaskNo() + "的任务附件被删除" + info.delSet.size() + "张");
                                        }
                                    }
                                    // After acceptance, the room list is saved through the
                                    // room-inspection model.
                                    lineRoomInspectionModel.updateRoomsList(mPointList);
                                } else {
                                    info.state = "上传任务失败,点击重试";
                                    showTaskFailureDialog(baseResponseBean.getData().toString(), roomsData);
                                }

                            }

                            @Override
                            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                                info.state = "上传任务失败,点击重试";
                                showTaskFailureDialog(msg, roomsData);
                            }

                            @Override
                            protected void onStart() {

                            }

                            @Override
                            protected void onFinish() {
                                notifyDataSetChanged();
                            }
                        });
                        break;

                    case "查验整改":
                        // The rectify payload has TaskId, Range and a Rooms array from the rectify
                        // model, but no TaskState.
                        LineRoomRectifyBean rectifyBean = (LineRoomRectifyBean) object;
                        String rectifyData = "{" +
                                "\"TaskId\":" + "\"" + rectifyBean.getTaskId() + "\"," +
                                "\"Range\":" + "\"" + rectifyBean.getRange() + "\"," +
                                "\"Rooms\":" + lineRoomRectifyModel.uploadTaskRooms(mPointList, info.IState) +
                                "}";
                        activity.addRequest(InspectionPlanApi.uploadHouseTaskRectifyData(rectifyData), new BaseObserver() {
                            @Override
                            protected void onSuccess(Object data) {
                                handleResponse((String) data);
                            }

                            protected void handleResponse(String json) {
                                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                                if (baseResponseBean.isResult()) {
                                    info.IState = true;
                                    if (info.objectSet.size() > 0) {
                                        info.state = "上传附件失败,点击重试";
                                    } else {
                                        info.state = "上传完成";
                                        if (info.delSet.size() > 0) {
                                            showAlertDialog("检测到任务编号：" + rectifyBean.getTaskNo() + "的任务附件被删除" + info.delSet.size() + "张");
                                        }
                                    }
                                    lineRoomInspectionModel.updateRoomsList(mPointList);
                                } else {
                                    info.state = "上传任务失败,点击重试";
                                    showTaskFailureDialog(baseResponseBean.getData().toString(), rectifyData);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                                info.state = "上传任务失败,点击重试";
                                showTaskFailureDialog(msg, rectifyData);
                            }

                            @Override
                            protected void onStart() {

                            }

                            @Override
                            protected void onFinish() {
                                notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Walks every row and stops at the first one whose state is not exactly 上传完成. The
     * attachment-retry text and every progress text count as unfinished.
     */
    public int checkUploadState() {
        /**
         * 返回上传的状态：有一个未完成则返回1，全部完成则返回2，没有数据则返回0
         */
        if (StringUtils.isEmpty(uploadBeans) || uploadBeans.size() == 0) {

            // Both the 0 and 2 outcomes call shutdown. Jobs already running or queued still
            // finish, but every later execute, from a rebind or a retry click, is rejected.
            executor.shutdown();
            return 0;
        }
        for (UploadNewBean uploadBean : uploadBeans) {
            if (uploadBean != null) {
                List<UploadNewInfoBean> infoBeans = uploadBean.getInfoBeanList();
                if (infoBeans != null && infoBeans.size() > 0) {
                    // Example: if a group's rows have the states [上传完成, 正在上传任务], the loop returns
                    // 1 at the second row without checking the remaining groups.
                    for (UploadNewInfoBean info : infoBeans) {
                        if (!info.state.equals("上传完成")) {
                            return 1;
                        }
                    }
                }
            } else {
                // Null groups, and null or empty row lists, are skipped, so a list made only of
                // empty groups returns 2 and also shuts the pool down.
                continue;
            }

        }
        executor.shutdown();

        return 2;
    }

    /**
     * Shows and logs an attachment failure only for rows whose task the server has already
     * accepted. The second argument is the local path that was sent, and it goes only into the
     * log.
     */
    private void showFileFailureDialog(String msg, String message, boolean istate) {
        if (istate) {
            new MessageDialog(context)
                    .create()
                    .applyDefaults()
                    .setTitle("附件失败原因")
                    .setMessage(msg)
                    .setPositiveButton("确定", null).show();
            StringUtils.writeLog(msg + "/n:::::查看上传附件日志信息" + message);
        }

    }

    /**
     * Always shows the reason, and logs it together with the payload that was sent, so the log
     * shows exactly what the server received.
     */
    private void showTaskFailureDialog(String msg, String message) {
        new MessageDialog(context)
                .create()
                .applyDefaults()
                .setTitle("任务失败原因")
                .setMessage(msg)
                .setPositiveButton("确定", null).show();
        StringUtils.writeLog(msg + "/n:::::查看上传任务日志信息" + message);
    }

    /**
     * A plain notice with a single 确定 button and nothing logged. It is used for the
     * deleted-attachments count after a task is accepted.
     */
    private void showAlertDialog(String msg) {
        new MessageDialog(context)
                .create()
                .applyDefaults()
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null).show();
    }
}
