/*
 * Describes one report type, all through getters and setters with no checks. It holds codes and
 * names, a parent code, enable and root flags, a work hour and score, a description, two time
 * limits and flags for complaint and picture upload. It is Serializable and has two constructors:
 * an empty one, and one that fills every field in declaration order. No method checks or converts
 * values, so the mixed types pass through as given: some flags are strings while others are ints.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class JhReportTypeBean implements Serializable{
    /**
     * A boxed Long, so an unset id is null, whereas the primitive fields below default to 0 or
     * 0.0.
     */
    private Long dbId;
    private String CorpTypeID;
    private String TypeCode;
    private String TypeName;
    private String TypeNameMemo;
    /**
     * These yes/no flags are strings, while IsTousu and IsUploadPictures are ints, so each must be
     * tested in its own type.
     */
    private String IsTreeRoot;
    private String IsEnabled;
    private String PrentTypeCode;
    private String TypeID;
    /**
     * Work hours and score are held as strings; any arithmetic on them needs parsing first.
     */
    private String RatedWorkHour;//工时
    private String KPIRatio;//分值
    private String TypeMemo;//描述
    private String ReserveHint;
    private String FullTypeName;
    private int IsTousu;
    /**
     * Both limits are doubles with no unit enforced here; an instance from the empty constructor
     * has 0.0 in each.
     */
    private double DealLimit;//处理时限
    private double DealLimit2;//整改时限
    /**
     * An int flag, so an unset value reads as 0.
     */
    private int IsUploadPictures;//是否强制上传图片

    public int getIsUploadPictures() {
        return IsUploadPictures;
    }

    public void setIsUploadPictures(int isUploadPictures) {
        IsUploadPictures = isUploadPictures;
    }

    public double getDealLimit2() {
        return DealLimit2;
    }

    public void setDealLimit2(double dealLimit2) {
        DealLimit2 = dealLimit2;
    }

    public double getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(double dealLimit) {
        DealLimit = dealLimit;
    }

    public int getIsTousu() {
        return IsTousu;
    }

    public void setIsTousu(int isTousu) {
        IsTousu = isTousu;
    }

    public String getFullTypeName() {
        return FullTypeName;
    }

    public void setFullTypeName(String fullTypeName) {
        FullTypeName = fullTypeName;
    }

    public String getReserveHint() {
        return ReserveHint;
    }

    public void setReserveHint(String reserveHint) {
        ReserveHint = reserveHint;
    }

    public String getTypeMemo() {
        return TypeMemo;
    }

    public void setTypeMemo(String typeMemo) {
        TypeMemo = typeMemo;
    }

    public String getKPIRatio() {
        return KPIRatio;
    }

    /**
     * The parameter has the field's name, so this. is required; without it the parameter would be
     * assigned to itself.
     */
    public void setKPIRatio(String KPIRatio) {
        this.KPIRatio = KPIRatio;
    }

    public String getRatedWorkHour() {
        return RatedWorkHour;
    }

    public void setRatedWorkHour(String ratedWorkHour) {
        RatedWorkHour = ratedWorkHour;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public String getPrentTypeCode() {
        return PrentTypeCode;
    }

    public void setPrentTypeCode(String prentTypeCode) {
        PrentTypeCode = prentTypeCode;
    }

    public String getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        IsEnabled = isEnabled;
    }

    public String getIsTreeRoot() {
        return IsTreeRoot;
    }

    public void setIsTreeRoot(String isTreeRoot) {
        IsTreeRoot = isTreeRoot;
    }

    public String getTypeNameMemo() {
        return TypeNameMemo;
    }

    public void setTypeNameMemo(String typeNameMemo) {
        TypeNameMemo = typeNameMemo;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getCorpTypeID() {
        return CorpTypeID;
    }

    public void setCorpTypeID(String corpTypeID) {
        CorpTypeID = corpTypeID;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Leaves dbId and every String null and every number at zero.
     */
    public JhReportTypeBean() {
    }

    /**
     * Arguments follow the field order exactly. Since many neighbouring parameters share a type,
     * swapping two Strings or the two doubles still compiles but stores values in the wrong
     * fields.
     */
    public JhReportTypeBean(Long dbId, String corpTypeID, String typeCode, String typeName, String typeNameMemo, String isTreeRoot, String isEnabled, String prentTypeCode, String typeID, String ratedWorkHour, String KPIRatio, String typeMemo, String reserveHint, String fullTypeName, int isTousu, double dealLimit, double dealLimit2,int isUploadPictures) {
        this.dbId = dbId;
        CorpTypeID = corpTypeID;
        TypeCode = typeCode;
        TypeName = typeName;
        TypeNameMemo = typeNameMemo;
        IsTreeRoot = isTreeRoot;
        IsEnabled = isEnabled;
        PrentTypeCode = prentTypeCode;
        TypeID = typeID;
        RatedWorkHour = ratedWorkHour;
        this.KPIRatio = KPIRatio;
        TypeMemo = typeMemo;
        ReserveHint = reserveHint;
        FullTypeName = fullTypeName;
        IsTousu = isTousu;
        DealLimit = dealLimit;
        DealLimit2 = dealLimit2;
        IsUploadPictures = isUploadPictures;
    }
}
