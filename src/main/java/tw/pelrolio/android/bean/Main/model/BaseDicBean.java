/*
 * Maps one base dictionary entry to the xUtils table BaseDic: its type, code, name and save day.
 * BaseInfoBeanModel sets SaveDate to today before saving and compares it with today to decide on a
 * refresh.
 */
package tw.pelrolio.android.bean.Main.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 基础字典项: one entry of the base dictionary, with the day it was saved.
 */
@Table(name = "BaseDic")
public class BaseDicBean {
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "DicType")
    private String DicType;
    @Column(name = "DicCode")
    private String DicCode;
    @Column(name = "DicName")
    private String DicName;
    @Column(name = "SaveDate")
    private String SaveDate;

    public String getDicType() {
        return DicType;
    }

    public String getDicCode() {
        return DicCode;
    }

    public String getDicName() {
        return DicName;
    }

    public void setSaveDate(String saveDate) {
        SaveDate = saveDate;
    }
}
