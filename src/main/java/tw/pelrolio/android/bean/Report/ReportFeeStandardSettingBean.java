/*
 * Holds one fee standard's settings as mutable fields behind plain getters and setters, with no
 * validation, defaults or computation of its own. Money-like values use different types: stanPrice
 * is a double, while latefeeRate and latefeeMaxAmount are Strings that a caller must parse before
 * doing arithmetic. Unset int fields read as 0 and unset Strings as null.
 */
package tw.pelrolio.android.bean.Report;

public class ReportFeeStandardSettingBean {
    private String id;
    private String commId;
    private String corpCostId;
    /**
     * Defaults to 0 when never set. Its accessors sit at the end of the class rather than next to
     * the other fields.
     */
    private int minUnit; //最小收费单位
    private String costId;
    private String stanName; //标准名称
    private String calcType;
    private double stanPrice; //收费单价
    private String costName;
    /**
     * Int flag read through getIsConditionCalc. With no setter call it stays 0, so an unset flag
     * and an explicit 0 look the same.
     */
    private int isConditionCalc;
    private String conditionContent; // 附加条件内容
    private String calcCondition; // 收费标准附加条件
    private String calcConditionType; //收费标准附加条件值的类型
    private int latefeeType; // 违约金约定类型
    /**
     * Held as text, unlike the double latefeeRate in ReportServiceFeeBean, so moving a value
     * between the two needs a conversion. Double.parseDouble throws on null or non-numeric text.
     */
    private String latefeeRate; // 违约金比率或者固定值额
    private String latefeeCalcDate; //违约固定值的计算周期
    /**
     * Also text, so any comparison against a computed late fee must parse it first. A null here
     * has no fallback in this class.
     */
    private String latefeeMaxAmount; //违约金额最大值
    /**
     * Kept as a String with no format enforced here, so date comparisons depend on the caller's
     * parsing.
     */
    private String calcEndDate; // 收费标准截至日期
    /**
     * Kept separate from id. The class never links the two or checks one against the other.
     */
    private String settingId;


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

    public String getCorpCostId() {
        return corpCostId;
    }

    public void setCorpCostId(String corpCostId) {
        this.corpCostId = corpCostId;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getStanName() {
        return stanName;
    }

    public void setStanName(String stanName) {
        this.stanName = stanName;
    }

    public String getCalcType() {
        return calcType;
    }

    public void setCalcType(String calcType) {
        this.calcType = calcType;
    }

    public double getStanPrice() {
        return stanPrice;
    }

    public void setStanPrice(double stanPrice) {
        this.stanPrice = stanPrice;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public int getIsConditionCalc() {
        return isConditionCalc;
    }

    public void setIsConditionCalc(int isConditionCalc) {
        this.isConditionCalc = isConditionCalc;
    }

    public String getConditionContent() {
        return conditionContent;
    }

    public void setConditionContent(String conditionContent) {
        this.conditionContent = conditionContent;
    }

    public String getCalcCondition() {
        return calcCondition;
    }

    public void setCalcCondition(String calcCondition) {
        this.calcCondition = calcCondition;
    }

    public String getCalcConditionType() {
        return calcConditionType;
    }

    public void setCalcConditionType(String calcConditionType) {
        this.calcConditionType = calcConditionType;
    }

    public int getLatefeeType() {
        return latefeeType;
    }

    public void setLatefeeType(int latefeeType) {
        this.latefeeType = latefeeType;
    }

    public String getLatefeeRate() {
        return latefeeRate;
    }

    public void setLatefeeRate(String latefeeRate) {
        this.latefeeRate = latefeeRate;
    }

    public String getLatefeeCalcDate() {
        return latefeeCalcDate;
    }

    public void setLatefeeCalcDate(String latefeeCalcDate) {
        this.latefeeCalcDate = latefeeCalcDate;
    }

    public String getLatefeeMaxAmount() {
        return latefeeMaxAmount;
    }

    public void setLatefeeMaxAmount(String latefeeMaxAmount) {
        this.latefeeMaxAmount = latefeeMaxAmount;
    }

    public String getCalcEndDate() {
        return calcEndDate;
    }

    public void setCalcEndDate(String calcEndDate) {
        this.calcEndDate = calcEndDate;
    }

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public int getMinUnit() {
        return minUnit;
    }

    public void setMinUnit(int minUnit) {
        this.minUnit = minUnit;
    }
}
