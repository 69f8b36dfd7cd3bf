/*
 * Holds three double amounts, calcAmount1, calcAmount2 and dueAmount, behind plain getters and
 * setters with no checks or derived values. An amount that is never set reads as 0.0, the Java
 * default.
 */
package tw.pelrolio.android.bean.Report;

public class ReportDealServiceCalcFeeBean {
    private double calcAmount1;
    private double calcAmount2;
    private double dueAmount;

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

    public double getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(double dueAmount) {
        this.dueAmount = dueAmount;
    }
}
