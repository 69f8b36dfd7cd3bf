/*
 * Holds one fee record for arrears handling as a flat set of fields covering customer, community,
 * cost, resource, dates, amounts, rates and status codes. Two more fields, isClick and feesType,
 * sit beside the record data. Almost every accessor passes its field straight through. The two
 * exceptions, getResourceCode and getResourceName, substitute a fallback when StringUtils.isEmpty
 * reports the stored value empty, so what a caller reads back can differ from what it set. The
 * class implements Serializable, and since every field is a primitive or a String, the whole
 * object can go through Java serialization.
 */
package tw.pelrolio.android.bean.ArrearsSearch.New;

import java.io.Serializable;

import tw.pelrolio.android.util.StringUtils;

public class ArrearsNewBean implements Serializable {

    /**
     * Starts false. Following the boolean naming pattern, its accessors are isClick and setClick.
     */
    private boolean isClick;
    /**
     * A String with no default, so it is null until setFeesType is called.
     */
    private String feesType;



    /**
     * The status and flag codes in this class (activeStatus, isBank, isCharge, isFreeze, relation,
     * returnType and month) are ints, so any that was never set reads as 0.
     */
    private int activeStatus;
    /**
     * The two calc amounts are doubles, while calcPrice and calcType below are kept as strings.
     * All are passed through unchanged.
     */
    private double calcAmount1;
    private double calcAmount2;
    private String calcPrice;
    private String calcType;
    /**
     * Community, cost, customer and resource each appear as an id field and a name field. The
     * class does not check that a pair belongs together.
     */
    private String commId;
    private String commName;
    private String commisionFeeId;
    private String corpCostId;
    private String costId;
    private String costName;
    private String customerId;
    private String customerName;
    /**
     * The debt amount, its no-tax counterpart and the due amount are separate stored values. None
     * is computed here from another or from taxRate.
     */
    private double debtsAmount;
    private double debtsNotaxAmount;
    private double dueAmount;
    /**
     * Dates throughout this class are held as text, so comparing or ordering them needs the caller
     * to parse them first.
     */
    private String endDate;
    private String feeDate;
    private String latefeeCalcDate;
    private String feeDueDate;
    private String feeEndDate;
    private String feeMemo;
    private String feeStartDate;
    private String id;
    /**
     * isBank, isCharge and isFreeze are ints rather than booleans, so any code value the caller
     * sets is kept, not just 0 and 1.
     */
    private int isBank;
    private int isCharge;
    private int isFreeze;
    /**
     * The late-fee amount, due amount, maximum and rate are independent doubles. This class does
     * not cap latefeeAmount at latefeeMaxAmount and does no rate calculation.
     */
    private double latefeeAmount;
    private double latefeeDueAmount;
    private double latefeeMaxAmount;
    private int month;
    private double latefeeRate;
    private double offsetpreAmount;
    /**
     * receiptsType and receptsStyle are distinct fields with similar names, and each has its own
     * accessor pair.
     */
    private String receiptsType;
    private String receptsStyle;
    private int relation;
    private String remark;
    private String resourceCode;
    private String resourceId;
    private String resourceName;
    private int returnType;
    private String stanId;
    /**
     * stanPrice is a double while calcPrice is a String, so code that compares the two must
     * convert one of them.
     */
    private double stanPrice;
    private String startDate;
    /**
     * Both tax rates are plain doubles with no range check on set.
     */
    private double taxLatefeeRate;
    private double taxRate;
    private double waivAmount;
    /**
     * These two limits are stored values only. setOffsetpreAmount and setWaivAmount do not check
     * their arguments against canPreOffsetAmount or canWaivAmount.
     */
    private double canPreOffsetAmount;
    private double canWaivAmount;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getFeesType() {
        return feesType;
    }

    public void setFeesType(String feesType) {
        this.feesType = feesType;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public double getCalcAmount1() {
        return calcAmount1;
    }

    public void setCalcAmount1(double calcAmount1) {
        this.calcAmount1 = calcAmount1;
    }

    public double getCalcAmount2() {
        return calcAmount2;
    }

    public void setCalcAmount2(double calcAmount2) {
        this.calcAmount2 = calcAmount2;
    }

    public String getCalcPrice() {
        return calcPrice;
    }

    public void setCalcPrice(String calcPrice) {
        this.calcPrice = calcPrice;
    }

    public String getCalcType() {
        return calcType;
    }

    public void setCalcType(String calcType) {
        this.calcType = calcType;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getCommisionFeeId() {
        return commisionFeeId;
    }

    public void setCommisionFeeId(String commisionFeeId) {
        this.commisionFeeId = commisionFeeId;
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

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public double getDebtsAmount() {
        return debtsAmount;
    }

    public void setDebtsAmount(double debtsAmount) {
        this.debtsAmount = debtsAmount;
    }

    public double getDebtsNotaxAmount() {
        return debtsNotaxAmount;
    }

    public void setDebtsNotaxAmount(double debtsNotaxAmount) {
        this.debtsNotaxAmount = debtsNotaxAmount;
    }

    public double getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(double dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFeeDate() {
        return feeDate;
    }

    public void setFeeDate(String feeDate) {
        this.feeDate = feeDate;
    }

    public String getFeeDueDate() {
        return feeDueDate;
    }

    public void setFeeDueDate(String feeDueDate) {
        this.feeDueDate = feeDueDate;
    }

    public String getFeeEndDate() {
        return feeEndDate;
    }

    public void setFeeEndDate(String feeEndDate) {
        this.feeEndDate = feeEndDate;
    }

    public String getFeeMemo() {
        return feeMemo;
    }

    public void setFeeMemo(String feeMemo) {
        this.feeMemo = feeMemo;
    }

    public String getFeeStartDate() {
        return feeStartDate;
    }

    public void setFeeStartDate(String feeStartDate) {
        this.feeStartDate = feeStartDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsBank() {
        return isBank;
    }

    public void setIsBank(int isBank) {
        this.isBank = isBank;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public int getIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(int isFreeze) {
        this.isFreeze = isFreeze;
    }

    public double getLatefeeAmount() {
        return latefeeAmount;
    }

    public void setLatefeeAmount(double latefeeAmount) {
        this.latefeeAmount = latefeeAmount;
    }

    public String getLatefeeCalcDate() {
        return latefeeCalcDate;
    }

    public void setLatefeeCalcDate(String latefeeCalcDate) {
        this.latefeeCalcDate = latefeeCalcDate;
    }

    public double getLatefeeDueAmount() {
        return latefeeDueAmount;
    }

    public void setLatefeeDueAmount(double latefeeDueAmount) {
        this.latefeeDueAmount = latefeeDueAmount;
    }

    public double getLatefeeMaxAmount() {
        return latefeeMaxAmount;
    }

    public void setLatefeeMaxAmount(double latefeeMaxAmount) {
        this.latefeeMaxAmount = latefeeMaxAmount;
    }

    public double getLatefeeRate() {
        return latefeeRate;
    }

    public void setLatefeeRate(double latefeeRate) {
        this.latefeeRate = latefeeRate;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public double getOffsetpreAmount() {
        return offsetpreAmount;
    }

    public void setOffsetpreAmount(double offsetpreAmount) {
        this.offsetpreAmount = offsetpreAmount;
    }

    public String getReceiptsType() {
        return receiptsType;
    }

    public void setReceiptsType(String receiptsType) {
        this.receiptsType = receiptsType;
    }

    public String getReceptsStyle() {
        return receptsStyle;
    }

    public void setReceptsStyle(String receptsStyle) {
        this.receptsStyle = receptsStyle;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResourceCode() {
        // Returns "" in place of the stored value whenever StringUtils.isEmpty reports it empty,
        // so callers can build text from it without an extra check. setResourceCode still stores
        // its argument unchanged.
        return StringUtils.isEmpty(resourceCode) ? "" : resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        // Returns the label 无资源 ("no resource") when StringUtils.isEmpty reports the stored name
        // empty, so display code always has text to show. The setter keeps the original value.
        return StringUtils.isEmpty(resourceName) ? "无资源" : resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public String getStanId() {
        return stanId;
    }

    public void setStanId(String stanId) {
        this.stanId = stanId;
    }

    public double getStanPrice() {
        return stanPrice;
    }

    public void setStanPrice(double stanPrice) {
        this.stanPrice = stanPrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public double getTaxLatefeeRate() {
        return taxLatefeeRate;
    }

    public void setTaxLatefeeRate(double taxLatefeeRate) {
        this.taxLatefeeRate = taxLatefeeRate;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getWaivAmount() {
        return waivAmount;
    }

    public void setWaivAmount(double waivAmount) {
        this.waivAmount = waivAmount;
    }

    public double getCanPreOffsetAmount() {
        return canPreOffsetAmount;
    }

    public void setCanPreOffsetAmount(double canPreOffsetAmount) {
        this.canPreOffsetAmount = canPreOffsetAmount;
    }

    public double getCanWaivAmount() {
        return canWaivAmount;
    }

    public void setCanWaivAmount(double canWaivAmount) {
        this.canWaivAmount = canWaivAmount;
    }
}
