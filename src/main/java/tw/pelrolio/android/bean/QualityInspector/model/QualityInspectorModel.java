/*
 * Caches quality-inspection work in a local greenDAO database and turns it back into JSON for
 * upload. Data comes in through the save methods as a task tree (tasks, pingfen items, check
 * items), a flat list of standards, question types, and deduction records with their files.
 * Queries narrow step by step by task id, score item id, check item id, standard id and deduction
 * item id. Counts and lists of standards are split on whether CheckDate is set, and deduction and
 * file queries mostly leave out rows whose EditState is 2. Upload JSON is built by
 * UploadTaskStandard, which nests UploadDeductions, which nests UploadFile, each reading back
 * through the load methods. Standards must be saved before deductions, because
 * saveQualityInspDeduction copies ids from the stored standard.
 */
package tw.pelrolio.android.bean.QualityInspector.model;

import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.QualityInspector.CheckItemBean;
import tw.pelrolio.android.bean.QualityInspector.PingFenItemBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionFileBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.greendao.CheckItemBeanDao;
import tw.pelrolio.android.greendao.DbManager;
import tw.pelrolio.android.greendao.PingFenItemBeanDao;
import tw.pelrolio.android.greendao.QualityInspStandardDao;
import tw.pelrolio.android.greendao.QualityInspectorAddBeanDao;
import tw.pelrolio.android.greendao.QualityInspectorBeanDao;
import tw.pelrolio.android.greendao.QuestionFileBeanDao;
import tw.pelrolio.android.greendao.QuestionTypeBeanDao;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.EmptyUtils;

/*
 * Description : 品质稽核 model
*/
public class QualityInspectorModel {

    /**
     * Seven DAOs, one per table, all taken from the same DbManager session in the constructor and
     * never reassigned; every other method reads or writes only through these.
     */
    private final QualityInspectorBeanDao mTaskBeanDao;
    private final PingFenItemBeanDao mPingFenItemDao;
    private final CheckItemBeanDao mCheckItemDao;
    private final QualityInspStandardDao mStandardBeanDao;
    private final QualityInspectorAddBeanDao mInspectorAddBeanDao;
    private final QuestionTypeBeanDao mQuestionTypeDao;
    private final QuestionFileBeanDao mFileBeanDao;

    /**
     * Each DAO comes from DbManager.getInstance(App.getApplication()), so the application object
     * must exist before this model is built; the model holds no other state, so separate instances
     * see the same tables.
     */
    public QualityInspectorModel() {
        mTaskBeanDao = DbManager.getInstance(App.getApplication()).getDaoSession().getQualityInspectorBeanDao();
        mPingFenItemDao = DbManager.getInstance(App.getApplication()).getDaoSession().getPingFenItemBeanDao();
        mCheckItemDao = DbManager.getInstance(App.getApplication()).getDaoSession().getCheckItemBeanDao();
        mStandardBeanDao = DbManager.getInstance(App.getApplication()).getDaoSession().getQualityInspStandardDao();
        mInspectorAddBeanDao = DbManager.getInstance(App.getApplication()).getDaoSession().getQualityInspectorAddBeanDao();
        mQuestionTypeDao = DbManager.getInstance(App.getApplication()).getDaoSession().getQuestionTypeBeanDao();
        mFileBeanDao = DbManager.getInstance(App.getApplication()).getDaoSession().getQuestionFileBeanDao();
    }

    /**
     * Clears all seven tables one after another, including deduction records and files, so none of
     * the upload builders below can pick up rows from earlier data after this returns.
     */
    public void deleteAll() {
        mTaskBeanDao.deleteAll();
        mPingFenItemDao.deleteAll();
        mCheckItemDao.deleteAll();
        mStandardBeanDao.deleteAll();
        mInspectorAddBeanDao.deleteAll();
        mQuestionTypeDao.deleteAll();
        mFileBeanDao.deleteAll();
    }

    /**
     * Walks three levels (task, then its pingfen items, then their check items) and
     * insertOrReplaces each row, so saving the same keys again overwrites instead of adding
     * duplicates. A null list is a no-op and null entries or empty child lists are skipped at
     * every level. The foreign fields that loadPingFenItemList and loadCheckItemList filter on
     * (TaskId, Pingfen, Code) are stored exactly as the beans carry them; this method sets none of
     * them.
     */
    public void saveQualityInspList(List<QualityInspectorBean> list) {
        if (list == null) {
            return;
        }
        for (QualityInspectorBean qualityInspectorBean : list) {
            if (qualityInspectorBean != null) {
                mTaskBeanDao.insertOrReplace(qualityInspectorBean);
                if (!EmptyUtils.isEmpty(qualityInspectorBean.getPingfenItems())) {
                    for (PingFenItemBean pingFenItemBean : qualityInspectorBean.getPingfenItems()) {
                        if (pingFenItemBean != null) {
                            mPingFenItemDao.insertOrReplace(pingFenItemBean);
                            if (!EmptyUtils.isEmpty(pingFenItemBean.getCheckItems())) {
                                for (CheckItemBean checkItemBean : pingFenItemBean.getCheckItems()) {
                                    if (checkItemBean != null) {
                                        mCheckItemDao.insertOrReplace(checkItemBean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Flat save of question types with insertOrReplace; a null list does nothing and null entries
     * are skipped.
     */
    public void saveQualityInspQuestionTypeList(List<QuestionTypeBean> list) {
        if (list == null) {
            return;
        }
        for (QuestionTypeBean questionTypeBean : list) {
            if (questionTypeBean != null) {
                mQuestionTypeDao.insertOrReplace(questionTypeBean);
            }
        }
    }

    /**
     * Before storing each deduction it looks up the stored standard by TaskId and TaskStandardId
     * and copies ScoreItemID, ItemId (into CheckItemID) and Content onto it. Those copied ids are
     * what the count and list queries below filter deductions on, so the matching standards must
     * already be saved through saveTaskStandard.
     */
    public void saveQualityInspDeduction(List<QualityInspectorAddBean> list) {
        if (list == null) {
            return;
        }
        for (QualityInspectorAddBean qualityInspectorAddBean : list) {
            if (qualityInspectorAddBean != null) {
                // Uses the two-key overload of loadQualityInspStandard, so the deduction only
                // needs TaskId and TaskStandardId to be filled in when it arrives.
                QualityInspStandard questionList = loadQualityInspStandard(qualityInspectorAddBean.getTaskId(), qualityInspectorAddBean.getTaskStandardId());
                qualityInspectorAddBean.setScoreItemID(questionList.getScoreItemID());
                qualityInspectorAddBean.setCheckItemID(questionList.getItemId());
                qualityInspectorAddBean.setTaskStandardContent(questionList.getContent());
                mInspectorAddBeanDao.insertOrReplace(qualityInspectorAddBean);
                if (!EmptyUtils.isEmpty(qualityInspectorAddBean.getFiles())) {
                    for (QuestionFileBean questionFileBean : qualityInspectorAddBean.getFiles()) {
                        if (questionFileBean != null) {
                            // Stamping the standard, score item and check item ids onto each file
                            // lets loadPointFileList, loadQuestionFileList and UploadFile find it
                            // with the same key set used for deductions; the file's TaskId and
                            // TaskDeductionItemId are stored as they arrive.
                            questionFileBean.setTaskStandardId(qualityInspectorAddBean.getTaskStandardId());
                            questionFileBean.setScoreItemID(questionList.getScoreItemID());
                            questionFileBean.setCheckItemID(questionList.getItemId());
                            mFileBeanDao.insertOrReplace(questionFileBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores standards with insertOrReplace; a null list is a no-op and null entries are skipped.
     */
    public void saveTaskStandard(List<QualityInspStandard> list) {
        if (list == null) {
            return;
        }
        for (QualityInspStandard qualityInspStandard : list) {
            if (qualityInspStandard != null) {
                mStandardBeanDao.insertOrReplace(qualityInspStandard);
            }
        }
    }

    public List<QualityInspectorBean> loadTaskList() {
        return mTaskBeanDao.loadAll();
    }

    /**
     * greenDAO's unique() returns null when no task matches and throws when more than one row has
     * this TaskId.
     */
    public QualityInspectorBean loadTaskBean(String taskId) {
        return mTaskBeanDao.queryBuilder().where(QualityInspectorBeanDao.Properties.TaskId.eq(taskId)).unique();
    }

    public boolean isTaskDiscard(String taskId) {
        // True only when IsDiscard is exactly 1; every other value reads as not discarded.
        return loadTaskBean(taskId).getIsDiscard() == 1;
    }

    public List<PingFenItemBean> loadPingFenItemList(String taskId) {
        List<PingFenItemBean> list;
        // An empty task id returns a new empty list without touching the database; callers never
        // receive null from this method.
        if (EmptyUtils.isEmpty(taskId)) {
            return new ArrayList<>();
        }
        list = mPingFenItemDao.queryBuilder().where(PingFenItemBeanDao.Properties.TaskId.eq(taskId)).list();
        if (EmptyUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        return list;
    }

    public List<CheckItemBean> loadCheckItemList(String pingfen, String code) {
        List<CheckItemBean> list;
        // Both keys are required: if either pingfen or code is empty the result is an empty list,
        // and a query only returns check items matching both.
        if (EmptyUtils.isEmpty(pingfen)) {
            return new ArrayList<>();
        }
        if (EmptyUtils.isEmpty(code)) {
            return new ArrayList<>();
        }
        list = mCheckItemDao.queryBuilder()
                .where(CheckItemBeanDao.Properties.Pingfen.eq(pingfen))
                .where(CheckItemBeanDao.Properties.Code.eq(code))
                .list();
        if (EmptyUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 扣分点列表
     */
    public List<QualityInspStandard> loadQualityInspStandardListByScoreItemId(String taskId, String scoreItemID) {
        // Returns every standard under one score item regardless of CheckDate, unlike the
        // three-argument overload below that splits on it; never returns null.
        List<QualityInspStandard> list = mStandardBeanDao.queryBuilder()
                .where(QualityInspStandardDao.Properties.TaskId.eq(taskId))
                .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemID))
                .list();
        if (EmptyUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 扣分点列表
     */
    public List<QualityInspStandard> loadQualityInspStandardListByItemId(String taskId, String scoreItemID, String CheckItemID) {
        // Narrows the score-item list further to one check item (matched on ItemId); no CheckDate
        // split and never null.
        List<QualityInspStandard> list = mStandardBeanDao.queryBuilder()
                .where(QualityInspStandardDao.Properties.TaskId.eq(taskId))
                .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemID))
                .where(QualityInspStandardDao.Properties.ItemId.eq(CheckItemID))
                .list();
        if (EmptyUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     *已上传 扣分点统计
     */
    public long loadQualityInspStandardCountByTaskId(String taskId,boolean isUpLoad) {
        // isUpLoad true counts the task's standards with CheckDate set, false counts those with
        // CheckDate null, so the two calls always add up to the task's total. Example: 10
        // standards, 4 with a CheckDate, gives 4 for true and 6 for false.
        long count;
        if (isUpLoad){
            count= mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(taskId))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNotNull())
                    .count();
        }else {
            count= mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(taskId))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNull())
                    .count();
        }
        return count;
    }

    /**
     *已上传 扣分点统计
     */
    public long loadQualityInspStandardCountByScoreItemId(String taskId,String scoreItemID,boolean isUpLoad) {
        // Same CheckDate split as above, limited to one score item; if the query throws, count
        // stays at its initial 0.
        long count = 0L;
        try {
            if (isUpLoad){
                count= mStandardBeanDao.queryBuilder()
                        .where(QualityInspStandardDao.Properties.TaskId.eq(taskId))
                        .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemID))
                        .where(QualityInspStandardDao.Properties.CheckDate.isNotNull())
                        .count();
            }else {
                count= mStandardBeanDao.queryBuilder()
                        .where(QualityInspStandardDao.Properties.TaskId.eq(taskId))
                        .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemID))
                        .where(QualityInspStandardDao.Properties.CheckDate.isNull())
                        .count();
            }
        } catch (Exception e) {
        }
        return count;
    }

    /**
     *已上传 扣分点统计
     */
    public long loadQualityInspStandardCountByItemId(String taskId,String CheckItemID,boolean isUpLoad) {
        // Splits on CheckDate within one check item, filtering by TaskId and ItemId only, with no
        // score item condition.
        long count;
        if (isUpLoad){
            count= mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(taskId))
                    .where(QualityInspStandardDao.Properties.ItemId.eq(CheckItemID))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNotNull())
                    .count();
        }else {
            count= mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(taskId))
                    .where(QualityInspStandardDao.Properties.ItemId.eq(CheckItemID))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNull())
                    .count();
        }

        return count;
    }


    /**
     * 某一规则点下已扣分制项统计
     */
    public long loadQualityInspAddCountByScoreItemId(String taskId, String scoreItemID) {
        // Counts deduction records under one score item, leaving out rows whose EditState is 2; an
        // exception leaves the result at 0.
        long count = 0L;
        try {
            count = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(taskId))
                    .where(QualityInspectorAddBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2))
                    .count();
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 某一规则点下已扣分制项统计
     */
    public long loadQualityInspAddCountByItemId(String taskId, String scoreItemID, String CheckItemID) {
        // Same count as above narrowed to one check item as well; rows with EditState 2 are still
        // left out and errors give 0.
        long count = 0L;
        try {
            count = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(taskId))
                    .where(QualityInspectorAddBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QualityInspectorAddBeanDao.Properties.CheckItemID.eq(CheckItemID))
                    .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2))
                    .count();
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 某一规则点下已扣分制项统计
     */
    public long loadQualityInspAddCountByStandardId(String taskId, String scoreItemID, String CheckItemID, String InspectorID) {
        // Narrowest deduction count, down to one standard via TaskStandardId; with all four keys
        // set this counts the records UploadDeductions would list, minus those with EditState 2.
        long count = 0L;
        try {
            count = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(taskId))
                    .where(QualityInspectorAddBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QualityInspectorAddBeanDao.Properties.CheckItemID.eq(CheckItemID))
                    .where(QualityInspectorAddBeanDao.Properties.TaskStandardId.eq(InspectorID))
                    .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2))
                    .count();
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 扣分点列表
     */
    public List<QualityInspStandard> loadQualityInspStandardList(String taskId,boolean isUpLoad) {
        // The initial empty list is always replaced by the query result; isUpLoad true lists
        // standards with CheckDate set, false lists those without, matching
        // loadQualityInspStandardCountByTaskId.
        List<QualityInspStandard> list=new ArrayList<>();
        if (isUpLoad){
            list = mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(taskId))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNotNull())
                    .list();
        }else {
            list = mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(taskId))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNull())
                    .list();
        }
        if (EmptyUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 扣分点列表
     */
    public List<QualityInspStandard> loadQualityInspStandardListByScoreItemId(String taskId, String scoreItemID,boolean isUpLoad) {
        // Score-item version of the CheckDate split; if the query throws, the empty list created
        // here is returned.
        List<QualityInspStandard> list= new ArrayList<>();
        try {
            if (isUpLoad){
                list= mStandardBeanDao.queryBuilder()
                        .where(QualityInspStandardDao.Properties.TaskId.eq(taskId))
                        .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemID))
                        .where(QualityInspStandardDao.Properties.CheckDate.isNotNull())
                        .list();
            }else {
                list= mStandardBeanDao.queryBuilder()
                        .where(QualityInspStandardDao.Properties.TaskId.eq(taskId))
                        .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemID))
                        .where(QualityInspStandardDao.Properties.CheckDate.isNull())
                        .list();
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Four-key lookup of a single standard; returns null when none matches, which
     * updateTaskUploadStateInAdd checks for.
     */
    public QualityInspStandard loadQualityInspStandard(String taskID, String scoreItemID,String checkItemID,String standardID) {
        return mStandardBeanDao.queryBuilder()
                .where(QualityInspStandardDao.Properties.TaskId.eq(taskID))
                .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemID))
                .where(QualityInspStandardDao.Properties.ItemId.eq(checkItemID))
                .where(QualityInspStandardDao.Properties.TaskStandardId.eq(standardID))
                .unique();
    }

    /**
     * Two-key lookup used by saveQualityInspDeduction; greenDAO's unique() throws if TaskId and
     * TaskStandardId match more than one row, and returns null if they match none.
     */
    public QualityInspStandard loadQualityInspStandard(String taskID, String standardID) {
        return mStandardBeanDao.queryBuilder()
                .where(QualityInspStandardDao.Properties.TaskId.eq(taskID))
                .where(QualityInspStandardDao.Properties.TaskStandardId.eq(standardID))
                .unique();
    }

    /**
     * Returns true only when update completed without throwing; any exception yields false with
     * the record unchanged in the database.
     */
    public boolean updateTaskStandard(QualityInspStandard record) {
        boolean flag = false;
        try {
            mStandardBeanDao.update(record);
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    public void updateTaskUploadState(String taskId) {
        // Sets IsUpload and TaskState to 1 so uploadTaskBeanList picks the task up; DidBeginTime
        // is filled with the current time only when empty, so an earlier start time is kept.
        QualityInspectorBean taskBean = loadTaskBean(taskId);
        taskBean.setIsUpload(1);
        taskBean.setTaskState(1);
        if (EmptyUtils.isEmpty(taskBean.getDidBeginTime())) {
            taskBean.setDidBeginTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
        }
        mTaskBeanDao.update(taskBean);
    }

    /**
     * 上传扣分点时，将任务及扣分点的状态改为上传状态
     * @param taskID  taskId
     */
    public void updateTaskUploadStateInAdd(String taskID, String scoreItemID, String checkItemID,String standardID) {
        // Unlike updateTaskUploadState this checks both lookups for null, so a missing task or
        // standard is skipped. Setting IsUpload to 1 on both puts the task in uploadTaskBeanList
        // and the standard in uploadStandardBean.
        QualityInspectorBean taskBean = loadTaskBean(taskID);
        if (taskBean != null){
            taskBean.setIsUpload(1);
            mTaskBeanDao.update(taskBean);
        }
        QualityInspStandard taskStandardBean=loadQualityInspStandard(taskID,scoreItemID,checkItemID,standardID);
        if (taskStandardBean != null){
            taskStandardBean.setIsUpload(1);
            mStandardBeanDao.update(taskStandardBean);
        }
    }

    public void saveQualityInspectorAddBean(QualityInspectorAddBean qualityInspectorAddBean) {
        // insertOrReplace, so saving a deduction whose key already exists overwrites the stored
        // record.
        mInspectorAddBeanDao.insertOrReplace(qualityInspectorAddBean);
    }

    public void updateTaskState(String taskId, int State, String Time, String Code, String Name) {
        // Overwrites TaskState and the three DidEnd fields with the given values, whatever was
        // stored before.
        QualityInspectorBean taskBean = loadTaskBean(taskId);
        taskBean.setTaskState(State);
        taskBean.setDidEndTime(Time);
        taskBean.setDidEndUserCode(Code);
        taskBean.setDidEndUserName(Name);
        mTaskBeanDao.update(taskBean);
    }

    public void updateQuestionFile(QuestionFileBean record) {
        try {
            // Any exception from the update is ignored, so the caller gets no signal that the file
            // row was not written.
            mFileBeanDao.update(record);
        } catch (Exception e) {}
    }

    public void updatePointList(List<Object> objects){
        // An empty or null list becomes a new empty list so the loop runs zero times.
        if (EmptyUtils.isEmpty(objects)) {
            objects = new ArrayList<>();
        }
        for (Object object : objects) {
            if (object != null) {
                // Each non-null element is cast to QualityInspStandard, its IsUpload reset to 0
                // and saved through updateTaskStandard. This clears the flag that
                // updateTaskUploadStateInAdd set, so uploadStandardBean stops returning these
                // standards.
                QualityInspStandard record = (QualityInspStandard) object;
                record.setIsUpload(0);
                updateTaskStandard(record);
            }
        }
    }

    public List<QualityInspectorBean> uploadTaskBeanList() {
        // Tasks whose IsUpload is 1, as set by updateTaskUploadState or
        // updateTaskUploadStateInAdd.
        return mTaskBeanDao.queryBuilder()
                .where(QualityInspectorBeanDao.Properties.IsUpload.eq(1))
                .list();
    }

    /**
     * 做完任务后上传扣分点的列表
     * @param taskID  taskId
     * @return  做完并需要上传的扣分点列表
     */
    public List<QualityInspStandard> uploadStandardBean(String taskID) {
        // Standards of one task whose IsUpload is 1; updatePointList resets the flag to 0 again.
        return mStandardBeanDao.queryBuilder()
                .where(QualityInspStandardDao.Properties.TaskId.eq(taskID))
                .where(QualityInspStandardDao.Properties.IsUpload.eq(1))
                .list();
    }

    /**
     * 上传任务扣分点列表
     * @param objectList 返回改任务的扣分点列表
     *                   ischangeProblem true 不返回扣分项
     *                   ischangeProblem false 返回扣分项
     * @return 上传扣分点列表 (json)
     */
    public JSONArray UploadTaskStandard(List<Object> objectList ,boolean ischangeProblem) {

        // One JSON object per standard with TaskStandardId, DeductionScore, CheckDate, IsDiscard
        // and Deductions. When ischangeProblem is true Deductions is an empty array; otherwise it
        // is built from the standard's own four ids. Example: three standards with ischangeProblem
        // false give an array of three objects, each with its nested deduction list.
        JSONArray pingfenitem = new JSONArray();

        // A null or empty input yields an empty JSON array rather than null.
        if (EmptyUtils.isEmpty(objectList)){
            objectList =new ArrayList<>();
        }
        try {
            for (Object object : objectList) {
                if (object != null){
                    QualityInspStandard pingFenItemBean = (QualityInspStandard) object;
                    JSONObject json = new JSONObject();
                    json.put("TaskStandardId", pingFenItemBean.getTaskStandardId());
                    json.put("DeductionScore", pingFenItemBean.getDeductionScore());
                    json.put("CheckDate",pingFenItemBean.getCheckDate());
                    json.put("IsDiscard", pingFenItemBean.getIsDiscard());
                    json.put("Deductions",
                            ischangeProblem ? new JSONArray() : UploadDeductions(pingFenItemBean.getTaskId(),
                                    pingFenItemBean.getScoreItemID(),
                                    pingFenItemBean.getItemId(),
                                    pingFenItemBean.getTaskStandardId()));
                    pingfenitem.put(json);
                }
            }
        } catch (Exception e){
            // An exception ends the loop, so the returned array holds only the standards
            // serialized before the failure.
            e.printStackTrace();
        }
        return pingfenitem;
    }

    /**
     * 上传任务扣分点列表
     * @param taskID  taskId
     * @param scoreItemID  scoreItemID
     * @param checkItemID  checkItemID
     * @param taskStandardID taskStandardId
     *
     */
    private JSONArray UploadDeductions(String taskID, String scoreItemID, String checkItemID,String taskStandardID) {
        // Builds the deduction array for one standard from
        // loadQualityInspectorAddBeanListForUpLoad, which does not filter on EditState, so rows
        // with EditState 2 are sent too, with their EditState value in each object.
        JSONArray array=new JSONArray();
        try {
            List<QualityInspectorAddBean> qualityInspectorAddBeen =loadQualityInspectorAddBeanListForUpLoad(taskID,scoreItemID,checkItemID,taskStandardID);
            if (EmptyUtils.isEmpty(qualityInspectorAddBeen)){
                qualityInspectorAddBeen=new ArrayList<>();
            }
            for (QualityInspectorAddBean qualityInspectorAddBean: qualityInspectorAddBeen) {
                if (qualityInspectorAddBean != null){
                    JSONObject object=new JSONObject();
                    object.put("TaskDeductionItemId",qualityInspectorAddBean.getTaskDeductionItemId());
                    // org.json drops a key when put with null, so empty text fields are replaced
                    // by an empty string to keep CheckPlace, Content and the rectification keys
                    // always present; the other fields are put as stored.
                    object.put("CheckPlace", EmptyUtils.isEmpty(qualityInspectorAddBean.getCheckPlace())?"":qualityInspectorAddBean.getCheckPlace());
                    object.put("Content", EmptyUtils.isEmpty(qualityInspectorAddBean.getContent())?"":qualityInspectorAddBean.getContent());
                    object.put("DeductionScore",qualityInspectorAddBean.getDeductionScore());
                    object.put("ProblemId",qualityInspectorAddBean.getProblemId());
                    object.put("ProblemName",qualityInspectorAddBean.getProblemName());
                    object.put("IsNeedRectification",qualityInspectorAddBean.getIsNeedRectification());
                    object.put("RectificationExplain", EmptyUtils.isEmpty(qualityInspectorAddBean.getRectificationExplain())?"":qualityInspectorAddBean.getRectificationExplain());
                    object.put("RectificationTimeLimit", EmptyUtils.isEmpty(qualityInspectorAddBean.getRectificationTimeLimit())?"":qualityInspectorAddBean.getRectificationTimeLimit());
                    object.put("AddDate",qualityInspectorAddBean.getAddDate());
                    object.put("EditState",qualityInspectorAddBean.getEditState());
                    // Files are nested per deduction using its own TaskDeductionItemId together
                    // with the standard's four keys.
                    object.put("Files",UploadFile(taskID,scoreItemID,checkItemID,taskStandardID,qualityInspectorAddBean.getTaskDeductionItemId()));
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the finished deduction array at error level under a fixed tag before returning it,
        // including when it is empty after an exception.
        Log.e("ssssssss",array.toString());
        return array;
    }

    /**
     * 上传任务扣分点文件
     * @param taskID  taskId
     * @param scoreItemID  scoreItemID
     * @param checkItemID  checkItemID
     * @param taskStandardID taskStandardId
     * @return 上传任务扣分点文件
     */
    private JSONArray UploadFile(String taskID, String scoreItemID, String checkItemID, String taskStandardID, String taskDeductionItemID) {

        // Reads files through loadPointFileListWithTaskDeductionItemId, which keeps rows with
        // EditState 2, then serializes only entries whose FilePath contains "http"; files with any
        // other path are left out of the array.
        JSONArray jsonArray=new JSONArray();
        List<QuestionFileBean> fileBeen=loadPointFileListWithTaskDeductionItemId(taskID,scoreItemID,checkItemID,taskStandardID,taskDeductionItemID);

        if (EmptyUtils.isEmpty(fileBeen)){
            fileBeen=new ArrayList<>();
        }

        try {
            for (QuestionFileBean question: fileBeen) {
                if (question != null&&question.getFilePath().contains("http")){
                    JSONObject object=new JSONObject();
                    object.put("FileId",question.getFileId());
                    object.put("EditState",question.getEditState());
                    object.put("FilePath",question.getFilePath());
                    object.put("AddDate",question.getAddDate());
                    jsonArray.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * All files under one standard across its deductions; an exception or an empty result gives a
     * new empty list, never null.
     */
    public List<QuestionFileBean> loadPointFileList(String taskID, String scoreItemID, String checkItemID,String taskStandardID) {
        List<QuestionFileBean> questionFileBeen;
        try {
            questionFileBeen= mFileBeanDao.queryBuilder()
                    .where(QuestionFileBeanDao.Properties.TaskId.eq(taskID))
                    .where(QuestionFileBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QuestionFileBeanDao.Properties.CheckItemID.eq(checkItemID))
                    .where(QuestionFileBeanDao.Properties.TaskStandardId.eq(taskStandardID))
                    .list();
            if (EmptyUtils.isEmpty(questionFileBeen)){
                questionFileBeen=new ArrayList<>();
            }
        } catch (Exception e){
            questionFileBeen=new ArrayList<>();
        }
        return questionFileBeen;
    }

    /**
     * Adds TaskDeductionItemId to the four standard keys but, unlike loadQuestionFileList, does
     * not exclude EditState 2; errors give an empty list.
     */
    public List<QuestionFileBean> loadPointFileListWithTaskDeductionItemId(String taskID, String scoreItemID, String checkItemID,String taskStandardID,String taskDeductionItemID) {
        List<QuestionFileBean> questionFileBeen;
        try {
            questionFileBeen= mFileBeanDao.queryBuilder()
                    .where(QuestionFileBeanDao.Properties.TaskId.eq(taskID))
                    .where(QuestionFileBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QuestionFileBeanDao.Properties.CheckItemID.eq(checkItemID))
                    .where(QuestionFileBeanDao.Properties.TaskStandardId.eq(taskStandardID))
                    .where(QuestionFileBeanDao.Properties.TaskDeductionItemId.eq(taskDeductionItemID))
                    .list();

            if (EmptyUtils.isEmpty(questionFileBeen)){
                questionFileBeen=new ArrayList<>();
            }
        } catch (Exception e){
            questionFileBeen=new ArrayList<>();
        }
        return questionFileBeen;
    }

    /**
     * 上传后的扣分点list
     * @param taskID  任务Id
     */
    public List<QualityInspectorAddBean> loadQualityInspectorAddBeanList(String taskID) {
        // All deductions of a task except those with EditState 2; errors or no rows give an empty
        // list.
        List<QualityInspectorAddBean> list;
        try {
            list = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(taskID))
                    .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2))
                    .list();
            if (EmptyUtils.isEmpty(list)) {
                list = new ArrayList<>();
            }
        } catch (Exception e){
            list =new ArrayList<>();
        }
        return list;
    }

    /**
     * 上传任务扣分点列表
     * @param taskID  任务Id
     */
    public List<QualityInspectorAddBean> loadQualityInspectorAddBeanListForUpLoad(String taskID,String scoreItemID,String checkItemID,String taskStandardID) {
        // Same four keys as the display query below but without the EditState filter, so
        // UploadDeductions sees every record; errors give an empty list.
        List<QualityInspectorAddBean> list;
        try {
            list = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(taskID))
                    .where(QualityInspectorAddBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QualityInspectorAddBeanDao.Properties.CheckItemID.eq(checkItemID))
                    .where(QualityInspectorAddBeanDao.Properties.TaskStandardId.eq(taskStandardID))
                    .list();
            if (EmptyUtils.isEmpty(list)) {
                list = new ArrayList<>();
            }
        } catch (Exception e){
            list =new ArrayList<>();
        }
        return list;
    }

    /**
     * 检查项扣分列表
     * @param taskID  任务Id
     * @param scoreItemID  scoreItemID
     */
    public List<QualityInspectorAddBean> loadQualityInspectorAddBeanList(String taskID,String scoreItemID,String checkItemID,String taskStandardID) {
        // Four-key deduction list for display, leaving out EditState 2; errors give an empty list.
        List<QualityInspectorAddBean> list;
        try {
            list = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(taskID))
                    .where(QualityInspectorAddBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QualityInspectorAddBeanDao.Properties.CheckItemID.eq(checkItemID))
                    .where(QualityInspectorAddBeanDao.Properties.TaskStandardId.eq(taskStandardID))
                    .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2))
                    .list();
            if (EmptyUtils.isEmpty(list)) {
                list = new ArrayList<>();
            }
        } catch (Exception e){
            list =new ArrayList<>();
        }
        return  list;
    }

    /**
     * 规则点扣分列表
     * @param taskID  任务Id
     * @param scoreItemID  scoreItemID
     */
    public List<QualityInspectorAddBean> loadScoreItemAddList(String taskID,String scoreItemID) {
        // Deductions under one score item, leaving out EditState 2; errors give an empty list.
        List<QualityInspectorAddBean> list;
        try {
            list = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(taskID))
                    .where(QualityInspectorAddBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2))
                    .list();
            if (EmptyUtils.isEmpty(list)) {
                list = new ArrayList<>();
            }
        } catch (Exception e){
            list =new ArrayList<>();
        }
        return  list;
    }

    /**
     * 扣分项
     * @param beanId  扣分Id
     */
    public QualityInspectorAddBean loadQualityInspectorAddBean(String beanId) {
        // Looks up one deduction by TaskDeductionItemId; a row with EditState 2 is treated as
        // absent and null is returned.
        return mInspectorAddBeanDao.queryBuilder()
                .where(QualityInspectorAddBeanDao.Properties.TaskDeductionItemId.eq(beanId))
                .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2))
                .unique();
    }

    public void deleteQualityInspectorAddBean(QualityInspectorAddBean qualityInspectorAddBean) {
        // Deletes by the entity's key; this model leaves the deduction's file rows in place, which
        // deleteQuestionFileBean removes separately.
        mInspectorAddBeanDao.delete(qualityInspectorAddBean);
    }

    public void updateQualityInspectorAddBean(QualityInspectorAddBean qualityInspectorAddBean) {
        // Writes the whole record back by its key; the ids copied in saveQualityInspDeduction are
        // stored as the bean now holds them.
        mInspectorAddBeanDao.update(qualityInspectorAddBean);
    }

    public List<QuestionTypeBean> loadQuestionTypeList() {
        // Loads every question type; an empty table gives a new empty list.
        List<QuestionTypeBean> list = mQuestionTypeDao.queryBuilder().list();
        if (EmptyUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        return list;
    }

    public List<QuestionFileBean> loadQuestionFileList(String taskID,String scoreItemID,String checkItemID,String taskStandardID,String taskDeductionItemID) {
        // Same five keys as loadPointFileListWithTaskDeductionItemId but leaves out EditState 2
        // and has no try/catch, so query exceptions reach the caller.
        List<QuestionFileBean> list= mFileBeanDao.queryBuilder()
                .where(QuestionFileBeanDao.Properties.TaskId.eq(taskID))
                .where(QuestionFileBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                .where(QuestionFileBeanDao.Properties.CheckItemID.eq(checkItemID))
                .where(QuestionFileBeanDao.Properties.TaskStandardId.eq(taskStandardID))
                .where(QuestionFileBeanDao.Properties.TaskDeductionItemId.eq(taskDeductionItemID))
                .where(QuestionFileBeanDao.Properties.EditState.notEq(2))
                .list();
        if (EmptyUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        return list;
    }

    public void saveQuestionFileBean(QuestionFileBean fileBean) {
        // insertOrReplace, so a file with an existing key overwrites the stored row.
        mFileBeanDao.insertOrReplace(fileBean);
    }

    public void deleteQuestionFileBean(String taskDeductionItemID) {
        // Deletes every file with this TaskDeductionItemId whatever its task or standard, as one
        // SQL delete that does not detach entities from the session, so QuestionFileBean objects
        // already loaded keep their in-memory state.
        mFileBeanDao.queryBuilder()
                .where(QuestionFileBeanDao.Properties.TaskDeductionItemId.eq(taskDeductionItemID))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public List<QuestionFileBean> loadAllFile(){
        // Every file row, with no filter on EditState or keys.
        return mFileBeanDao.loadAll();
    }
}
