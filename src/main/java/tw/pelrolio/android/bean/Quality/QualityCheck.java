/*
 * Maps one quality-check task to the xUtils table QualityCheck and loads rows that belong to it
 * from four other xUtils tables. Most String getters substitute a default when StringUtils.isEmpty
 * reports the field empty ("" for ids and names, "00-00" for dates, a placeholder for the
 * responsible person), while setters store the raw value. The four lookup methods share one
 * pattern: take the DbManager from CacheUtil, select rows whose TaskId column equals this object's
 * raw TaskId field, and return null if the database throws. The field must therefore hold the
 * task's id before they are called.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.CacheUtil;
import tw.pelrolio.android.util.StringUtils;

/**
 * @description: 质量核查
 */
@Table(name = "QualityCheck")
public class QualityCheck implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Local primary key generated by xUtils on insert; it is distinct from TaskId, which is what
     * the lookup methods filter on.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "Professional")
    private String Professional;//项目专业领域
    @Column(name = "ItemName")
    private String ItemName;//巡检维保项目名称
    @Column(name = "Code")
    private String Code;//巡检单编号
    @Column(name = "TypeDescription")
    private String TypeDescription;//巡检单类型
    @Column(name = "files")
    private String files;//附件的id文件id

    @Column(name = "Type")
    private String Type;//巡检单设备类型描述
    @Column(name = "BeginDate")
    private String BeginDate;//巡检开始日期
    @Column(name = "endDate")
    private String endDate;//巡检结束日期
    @Column(name = "TaskId")
    private String TaskId;//任务流水号--主任务号

    @Column(name = "TaskRoleId")
    private String TaskRoleId;

    @Column(name = "ItemCode")
    private String ItemCode;//标准编号

    @Column(name = "TypeName")
    private String TypeName;//体系

    @Column(name = "CheckFrequency")
    private String CheckFrequency;//核查方式

    @Column(name = "CheckFrequencyName")
    private String CheckFrequencyName;

    @Column(name = "ProfessionalName")
    private String ProfessionalName;

    @Column(name = "TaskPId")
    private String TaskPId;

    @Column(name = "TaskPIdName")
    private String TaskPIdName;//责任人名称

    @Column(name = "RectifyHours")
    private String RectifyHours;//整改时限

    @Column(name = "TaskRoleName")
    private String TaskRoleName;

    @Column(name = "IsCoerce")
    private int IsCoerce;//是否强制



    /**
     * TaskRegisterState and isChange are persisted booleans that start as false for a freshly
     * constructed object.
     */
    @Column(name = "TaskRegisterState")
    private boolean TaskRegisterState = false;

    private String DataDetail;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    @Column(name = "isChange")
    private boolean isChange  = false;

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String taskRoleName) {
        TaskRoleName = taskRoleName;
    }

    public int getIsCoerce() {
        return IsCoerce;
    }

    public void setIsCoerce(int isCoerce) {
        IsCoerce = isCoerce;
    }

    public boolean isTaskRegisterState() {
        return TaskRegisterState;
    }

    public void setTaskRegisterState(boolean taskRegisterState) {
        TaskRegisterState = taskRegisterState;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    /**
     * Returns "" instead of an empty TaskId, but the lookup methods below use the raw field, not
     * this getter.
     */
    public String getTaskId() {
        return StringUtils.isEmpty(TaskId) ? "" : TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getCode() {
        return StringUtils.isEmpty(Code) ? "" : Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getTypeDescription() {
        return StringUtils.isEmpty(TypeDescription) ? "" : TypeDescription;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setTypeDescription(String typeDescription) {
        TypeDescription = typeDescription;
    }

    public String getProfessional() {
        return StringUtils.isEmpty(Professional) ? "" : Professional;
    }

    public void setProfessional(String professional) {
        Professional = professional;
    }

    public String getProfessionalName() {
        return StringUtils.isEmpty(ProfessionalName) ? "" : ProfessionalName;
    }

    public void setProfessionalName(String professionalName) {
        ProfessionalName = professionalName;
    }

    public String getTypeName() {
        return StringUtils.isEmpty(TypeName) ? "" : TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getCheckFrequencyName() {
        return StringUtils.isEmpty(CheckFrequencyName) ? "" : CheckFrequencyName;
    }

    public void setCheckFrequencyName(String checkFrequencyName) {
        CheckFrequencyName = checkFrequencyName;
    }

    public String getCheckFrequency() {
        return StringUtils.isEmpty(CheckFrequency) ? "" : CheckFrequency;
    }

    public void setCheckFrequency(String checkFrequency) {
        CheckFrequency = checkFrequency;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getTaskPId() {
        return TaskPId;
    }

    public void setTaskPId(String taskPId) {
        TaskPId = taskPId;
    }

    /**
     * An empty responsible-person name comes back as the placeholder text rather than "", unlike
     * the other name getters.
     */
    public String getTaskPIdName() {
        return StringUtils.isEmpty(TaskPIdName)?"无责任人":TaskPIdName;
    }

    public void setTaskPIdName(String taskPIdName) {
        TaskPIdName = taskPIdName;
    }

    public String getItemName() {
        return StringUtils.isEmpty(ItemName)?"":ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getRectifyHours() {
        return RectifyHours;
    }

    public void setRectifyHours(String rectifyHours) {
        RectifyHours = rectifyHours;
    }

    /**
     * Empty dates become "00-00", the same placeholder getBeginDate uses, so both date getters
     * always yield a display value.
     */
    public String getEndDate() {
        return StringUtils.isEmpty(endDate)?"00-00":endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTaskRoleId() {
        return StringUtils.isEmpty(TaskRoleId) ? "" : TaskRoleId;
    }

    public void setTaskRoleId(String taskRoleId) {
        TaskRoleId = taskRoleId;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }


    /**
     * Builds Code(TypeDescription品质核查): Code "Q1" with TypeDescription "A" gives "Q1(A品质核查)"; an
     * empty TypeDescription gives "Q1(无品质核查)", and an empty Code gives "无" whatever
     * TypeDescription holds.
     */
    public String getTitle() {
        return StringUtils.isEmpty(Code)
                ? "无"
                : Code + "(" + (StringUtils.isEmpty(TypeDescription) ? "无" : TypeDescription) + "品质核查)";

    }

    /**
     * Composes its result from ItemName and ProfessionalName: "Lift" and "Electrical" give "Lift -
     * Electrical", an empty ProfessionalName gives "Lift - 无", and an empty ItemName gives "无".
     */
    public String getType() {
        return StringUtils.isEmpty(ItemName) ? "无"
                : ItemName + " - " + (StringUtils.isEmpty(ProfessionalName) ? "无" : ProfessionalName);
    }

    public String getBeginDate() {
        return StringUtils.isEmpty(BeginDate) ? "00-00" : BeginDate;
    }

    public String getDataDetail() {
        return StringUtils.isEmpty(DataDetail)?"":DataDetail;
    }

    public void setDataDetail(String dataDetail) {
        DataDetail = dataDetail;
    }

    /*     获取巡检子任务*/
    public List<QualityDetailPoint> getDetailDetailPoints() {
        try {
            // Queried fresh on each call; nothing is cached on this object, so repeated calls go
            // to the database again.
            List<QualityDetailPoint> list = CacheUtil.getInstance().getDbManager().selector(QualityDetailPoint.class)
                    .where("TaskId", "=", TaskId).findAll();

            return list;
        } catch (DbException e) {
            // A DbException is only printed; the method then falls through to return null, so
            // callers must handle null as well as a list.
            e.printStackTrace();
        }
        return null;
    }

    /*     获取巡检任务*/
    public QualityDetailTask getDetailTask() {
        try {
            // findFirst takes a single row, so if several QualityDetailTask rows share the TaskId
            // only one is returned; the cast matches the selector's class.
            return (QualityDetailTask) CacheUtil.getInstance().getDbManager().selector(QualityDetailTask.class)
                    .where("TaskId", "=", TaskId).findFirst();


        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*     获取巡检任务记录*/
    public List<QualityCheckIn> getRecord() {
        try {
            List<QualityCheckIn> list = CacheUtil.getInstance().getDbManager().selector(QualityCheckIn.class)
                    .where("TaskId", "=", TaskId).findAll();
            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*     获取巡检任务文件*/
    public List<QualityCheckFileBean> getQualityCheckFileBeanList() {
        // Attachment rows are found by TaskId here, independently of the files String field, which
        // this method does not read.
        try {
            List<QualityCheckFileBean> list = CacheUtil.getInstance().getDbManager().selector(QualityCheckFileBean.class)
                    .where("TaskId", "=", TaskId).findAll();
            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;


    }

}
