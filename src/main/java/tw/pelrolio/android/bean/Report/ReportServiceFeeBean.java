/*
 * Carries one fee record's fields as mutable state behind plain getters and setters, with no
 * computation between them. dueAmount, debtsAmount, waivAmount, penalSum and the other amounts are
 * stored as given and never derived from one another. Amounts, prices, rates and areas are
 * doubles, dates are Strings, and flags such as isBank, isCharge and isFreeze are ints.
 * calcAmount1 is the one field with two setters, one taking int and one taking double.
 * calcAmount1, calcAmount2 and dueAmount share names and the double type with
 * ReportDealServiceCalcFeeBean, so values can be copied between the two with matching get and set
 * calls and no conversion.
 */
package tw.pelrolio.android.bean.Report;

public class ReportServiceFeeBean {
    private String areaName;
    private String busiCode;
    private String busiId;
    private String busiType;
    private String businessType;
    private double calcAmount1;
    private double calcAmount2;
    /**
     * Stored independently of calcPrice and stanPrice. No method here multiplies area by price, so
     * any such product must be computed and stored by the caller.
     */
    private double calcArea;
    private double calcPrice;
    /**
     * An int whose values are given no meaning or check here. It does not switch which calc field
     * is used.
     */
    private int calcValueType;
    private String commId;
    private String commName;
    private String costName;
    private String customerId;
    private String customerMobile;
    private String customerName;
    private String dateType;
    private String dealDate;
    private String dealUser;
    /**
     * Doubles are binary fractions, so amounts such as 0.1 are held approximately. Summing several
     * of these fields can show small errors, for example 0.1 + 0.2 giving 0.30000000000000004, so
     * rounding for display belongs to the caller.
     */
    private double debtsAmount;
    private double dueAmount;
    /**
     * The four fee dates and dealDate are Strings with no format enforced. Comparing or sorting
     * them gives chronological order only when every value uses one fixed-width, year-first
     * format.
     */
    private String feeDate;
    private String feeDealType;
    private String feeDueDate;
    private String feeEndDate;
    private String feeMemo;
    private String feeStartDate;
    private String freezeReason;
    private String id;
    /**
     * isBank, isCharge and isFreeze read 0 until set. Nothing here ties isFreeze to freezeReason
     * being present.
     */
    private int isBank;
    private int isCharge;
    private int isFreeze;
    /**
     * A double here, while ReportFeeStandardSettingBean holds latefeeRate as a String. Copying
     * from the setting bean therefore needs parsing; for example, the text 0.05 becomes 0.05
     * through Double.parseDouble.
     */
    private double latefeeRate;
    private double offsetpreAmount;
    private double penalSum;
    private String resourceCode;
    private String resourceId;
    private String resourceName;
    private String resourceStatus;
    /**
     * An int, while resourceStatus beside it is a String, so the two are compared in different
     * ways.
     */
    private int resourceType;
    private double stanPrice;
    /**
     * Stored as given with no range check, so the class does not record whether a value is a
     * fraction or a percentage. Applying it is up to the caller.
     */
    private double taxRate;
    private double waivAmount;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public double getCalcAmount1() {
        return calcAmount1;
    }

    /**
     * Overload for int arguments. Java picks it for an int or a narrower type such as short, and
     * the value widens on assignment, so 5 is stored as 5.0.
     */
    public void setCalcAmount1(int calcAmount1) {
        this.calcAmount1 = calcAmount1;
    }

    /**
     * Double overload. long and float arguments also land here by widening, while an int argument
     * goes to the int overload instead, with the same stored result.
     */
    public void setCalcAmount1(double calcAmount1) {
        this.calcAmount1 = calcAmount1;
    }

    public double getCalcAmount2() {
        return calcAmount2;
    }

    /**
     * Has only a double setter, unlike calcAmount1, so an int argument widens to double here as
     * well.
     */
    public void setCalcAmount2(double calcAmount2) {
        this.calcAmount2 = calcAmount2;
    }

    public double getCalcArea() {
        return calcArea;
    }

    public void setCalcArea(double calcArea) {
        this.calcArea = calcArea;
    }

    public double getCalcPrice() {
        return calcPrice;
    }

    public void setCalcPrice(double calcPrice) {
        this.calcPrice = calcPrice;
    }

    public int getCalcValueType() {
        return calcValueType;
    }

    public void setCalcValueType(int calcValueType) {
        this.calcValueType = calcValueType;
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

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getDealUser() {
        return dealUser;
    }

    public void setDealUser(String dealUser) {
        this.dealUser = dealUser;
    }

    public double getDebtsAmount() {
        return debtsAmount;
    }

    public void setDebtsAmount(double debtsAmount) {
        this.debtsAmount = debtsAmount;
    }

    public double getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(double dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getFeeDate() {
        return feeDate;
    }

    public void setFeeDate(String feeDate) {
        this.feeDate = feeDate;
    }

    public String getFeeDealType() {
        return feeDealType;
    }

    public void setFeeDealType(String feeDealType) {
        this.feeDealType = feeDealType;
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

    public String getFreezeReason() {
        return freezeReason;
    }

    public void setFreezeReason(String freezeReason) {
        this.freezeReason = freezeReason;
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

    public double getLatefeeRate() {
        return latefeeRate;
    }

    public void setLatefeeRate(double latefeeRate) {
        this.latefeeRate = latefeeRate;
    }

    public double getOffsetpreAmount() {
        return offsetpreAmount;
    }

    public void setOffsetpreAmount(double offsetpreAmount) {
        this.offsetpreAmount = offsetpreAmount;
    }

    public double getPenalSum() {
        return penalSum;
    }

    public void setPenalSum(double penalSum) {
        this.penalSum = penalSum;
    }

    public String getResourceCode() {
        return resourceCode;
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
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceStatus() {
        return resourceStatus;
    }

    public void setResourceStatus(String resourceStatus) {
        this.resourceStatus = resourceStatus;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public double getStanPrice() {
        return stanPrice;
    }

    public void setStanPrice(double stanPrice) {
        this.stanPrice = stanPrice;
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

    /**
     * Last setter. Like the others, it stores the value without rounding, sign or range checks, so
     * a negative waiver is kept as given.
     */
    public void setWaivAmount(double waivAmount) {
        this.waivAmount = waivAmount;
    }
}
