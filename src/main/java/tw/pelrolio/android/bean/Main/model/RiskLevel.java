package tw.pelrolio.android.bean.Main.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/** A risk level of the base dictionary: its id, its name and the factor a deduction is multiplied by. */
@Table(name = "RiskLevel")
public class RiskLevel implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "ID")
    private String ID;
    @Column(name = "Level")
    private String Level;
    @Column(name = "Coefficient")
    private double Coefficient;

    public String getID() {
        return ID;
    }

    public String getLevel() {
        return Level;
    }

    public double getCoefficient() {
        return Coefficient;
    }
}
