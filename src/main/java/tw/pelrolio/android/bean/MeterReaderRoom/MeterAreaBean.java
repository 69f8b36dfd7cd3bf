/*
 * Holds one meter's record as plain fields, mostly strings with a few ints and doubles, each read
 * and written through a getter and setter that pass the value through unchanged. No method
 * validates, converts or links fields, so any rule between values, such as a start coming before
 * an end or a name matching its id, must be kept by the code that fills the bean.
 */
package tw.pelrolio.android.bean.MeterReaderRoom;

public class MeterAreaBean {


    /**
     * id and ids are separate strings; setting one leaves the other as it was.
     */
    private String id;
    private String commId;
    /**
     * Primitive ints such as meterSnum, isFee, shareDosageMode and poolType read 0 when never set,
     * so an unset value can't be told from an explicit 0.
     */
    private int meterSnum;
    private String meterSign;
    private String meterName;
    private String meterType;
    private String meterClass;
    /**
     * meterBoxId, meterBoxNum, meterBoxName and meterBoxCode are four independent fields; nothing
     * here keeps them describing the same box.
     */
    private String meterBoxId;
    private String meterLocation;
    /**
     * initAmount and ratio are doubles that read 0.0 when never set; in particular an unset ratio
     * is 0.0, not 1.
     */
    private double initAmount;
    private double ratio;
    /**
     * Stored as an int rather than a boolean, with no limit on its values.
     */
    private int isFee;
    private String meterProperty;
    private int shareDosageMode;
    /**
     * meterCorrespTotal and meterCorrespTotalName have separate setters, so one can change while
     * the other keeps an old value.
     */
    private String meterCorrespTotal;
    private String meterCorrespTotalName;
    private int poolType;
    private String meterBoxNum;
    private String allStanId;
    /**
     * stanStart and stanEnd are free strings with no order check between them.
     */
    private String stanStart;
    private String stanEnd;
    private String meterBoxName; //电表箱
    private String meterBoxCode;
    private String projectName;
    private String ids;
    /**
     * price is text, unlike the numeric initAmount and ratio, so parsing it and handling null or
     * blank values is left to callers.
     */
    private String price;


    /**
     * Returns null until setMeterBoxName is called.
     */
    public String getMeterBoxName() {
        return meterBoxName;
    }

    public void setMeterBoxName(String meterBoxName) {
        this.meterBoxName = meterBoxName;
    }

    public String getMeterBoxCode() {
        return meterBoxCode;
    }

    public void setMeterBoxCode(String meterBoxCode) {
        this.meterBoxCode = meterBoxCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public int getMeterSnum() {
        return meterSnum;
    }

    public void setMeterSnum(int meterSnum) {
        this.meterSnum = meterSnum;
    }

    public String getMeterSign() {
        return meterSign;
    }

    public void setMeterSign(String meterSign) {
        this.meterSign = meterSign;
    }

    public String getMeterName() {
        return meterName;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getMeterClass() {
        return meterClass;
    }

    public void setMeterClass(String meterClass) {
        this.meterClass = meterClass;
    }

    public String getMeterBoxId() {
        return meterBoxId;
    }

    public void setMeterBoxId(String meterBoxId) {
        this.meterBoxId = meterBoxId;
    }

    public String getMeterLocation() {
        return meterLocation;
    }

    public void setMeterLocation(String meterLocation) {
        this.meterLocation = meterLocation;
    }

    public double getInitAmount() {
        return initAmount;
    }

    public void setInitAmount(double initAmount) {
        this.initAmount = initAmount;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public int getIsFee() {
        return isFee;
    }

    public void setIsFee(int isFee) {
        this.isFee = isFee;
    }

    public String getMeterProperty() {
        return meterProperty;
    }

    public void setMeterProperty(String meterProperty) {
        this.meterProperty = meterProperty;
    }

    public int getShareDosageMode() {
        return shareDosageMode;
    }

    public void setShareDosageMode(int shareDosageMode) {
        this.shareDosageMode = shareDosageMode;
    }

    public String getMeterCorrespTotal() {
        return meterCorrespTotal;
    }

    public void setMeterCorrespTotal(String meterCorrespTotal) {
        this.meterCorrespTotal = meterCorrespTotal;
    }

    public String getMeterCorrespTotalName() {
        return meterCorrespTotalName;
    }

    public void setMeterCorrespTotalName(String meterCorrespTotalName) {
        this.meterCorrespTotalName = meterCorrespTotalName;
    }

    public int getPoolType() {
        return poolType;
    }

    public void setPoolType(int poolType) {
        this.poolType = poolType;
    }

    public String getMeterBoxNum() {
        return meterBoxNum;
    }

    public void setMeterBoxNum(String meterBoxNum) {
        this.meterBoxNum = meterBoxNum;
    }

    public String getAllStanId() {
        return allStanId;
    }

    public void setAllStanId(String allStanId) {
        this.allStanId = allStanId;
    }


    public String getStanStart() {
        return stanStart;
    }

    public void setStanStart(String stanStart) {
        this.stanStart = stanStart;
    }

    public String getStanEnd() {
        return stanEnd;
    }

    public void setStanEnd(String stanEnd) {
        this.stanEnd = stanEnd;
    }



    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Stores the given text as is, including null.
     */
    public void setPrice(String price) {
        this.price = price;
    }
}
