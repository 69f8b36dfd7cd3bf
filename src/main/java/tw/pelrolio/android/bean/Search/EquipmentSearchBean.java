/*
 * Read-only record of one piece of equipment: its identity, model, brand, address, install date,
 * and run state with the date of that state. It also holds three histories that share the nested
 * RecordBean row type. Every field is private and has only a getter, so values come through
 * reflection or deserialization, and any field missing from the source stays null.
 */
package tw.pelrolio.android.bean.Search;

import java.io.Serializable;
import java.util.List;

/**
 * 设备查询结果: the equipment's file, its running state and its histories (deeds, maintenance
 * and repair records).
 */
public class EquipmentSearchBean implements Serializable {
    private String Id;
    private String EquipmentName;
    private String EquipmentNO;
    private String Model;
    private String Brand;
    private String Address;
    private String InstallDate;
    private String RunState;
    private String StateDate;
    /**
     * A missing history list is null rather than empty, so callers must check it before iterating.
     */
    private List<RecordBean> Deeds;
    private List<RecordBean> Records;
    private List<RecordBean> RepairRecords;

    public String getId() {
        return Id;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public String getEquipmentNO() {
        return EquipmentNO;
    }

    public String getModel() {
        return Model;
    }

    public String getBrand() {
        return Brand;
    }

    public String getAddress() {
        return Address;
    }

    public String getInstallDate() {
        return InstallDate;
    }

    public String getRunState() {
        return RunState;
    }

    public String getStateDate() {
        return StateDate;
    }

    /**
     * Each list getter returns the stored list itself, so a caller that edits the list edits this
     * bean.
     */
    public List<RecordBean> getDeeds() {
        return Deeds;
    }

    public List<RecordBean> getRecords() {
        return Records;
    }

    public List<RecordBean> getRepairRecords() {
        return RepairRecords;
    }

    /** One line of a history: when, what, by whom. */
    public static class RecordBean implements Serializable {
        /**
         * RecordBean is static, so it holds no link to an outer EquipmentSearchBean and serializes
         * on its own.
         */
        private String Date;
        private String Content;
        private String UserName;

        public String getDate() {
            return Date;
        }

        public String getContent() {
            return Content;
        }

        public String getUserName() {
            return UserName;
        }
    }
}
