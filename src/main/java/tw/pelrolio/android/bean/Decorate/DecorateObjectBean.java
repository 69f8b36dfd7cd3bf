/*
 * Holds one check standard of an object: its text, risk levels, scores and the recorded
 * TaskResult, with a Checked flag that can be toggled. StandardId and TaskResult have the same
 * names as the entries that RoutePlanModel.UploadTaskPoint builds. The deduction, risk level and
 * coefficient fields have setters only, so this class lets them be written but gives no getter.
 */
package tw.pelrolio.android.bean.Decorate;

import java.io.Serializable;

public class DecorateObjectBean implements Serializable {

    private boolean Checked;
    private String RiskLevelName;
    private int OccupiedScore;
    private String CheckStandard;
    private String TaskResult;
    private String StandardId;
    private String MaximumRiskLevelName;
    private String ObjName;
    private String TaskId;
    private String PointId;
    private String ObjId;
    /**
     * UnqualifiedDeduction is an int and RiskDeduction a double, so a fractional deduction can be
     * kept only in RiskDeduction.
     */
    private int UnqualifiedDeduction;
    private String RiskLevel;
    /**
     * Coefficient reads 0.0 on any instance where it was never set.
     */
    private double Coefficient;
    private double RiskDeduction;

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean Checked) {
        this.Checked = Checked;
    }

    public String getRiskLevelName() {
        return RiskLevelName;
    }

    public void setRiskLevelName(String RiskLevelName) {
        this.RiskLevelName = RiskLevelName;
    }

    public int getOccupiedScore() {
        return OccupiedScore;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public String getTaskResult() {
        return TaskResult;
    }

    public String getStandardId() {
        return StandardId;
    }

    public String getMaximumRiskLevelName() {
        return MaximumRiskLevelName;
    }

    public String getObjName() {
        return ObjName;
    }

    public String getTaskId() {
        return TaskId;
    }

    public String getPointId() {
        return PointId;
    }

    public String getObjId() {
        return ObjId;
    }

    public void setUnqualifiedDeduction(int UnqualifiedDeduction) {
        this.UnqualifiedDeduction = UnqualifiedDeduction;
    }

    public void setRiskLevel(String RiskLevel) {
        this.RiskLevel = RiskLevel;
    }

    public void setCoefficient(double Coefficient) {
        this.Coefficient = Coefficient;
    }

    public void setRiskDeduction(double RiskDeduction) {
        this.RiskDeduction = RiskDeduction;
    }
}
