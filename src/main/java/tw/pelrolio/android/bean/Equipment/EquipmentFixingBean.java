/*
 * Holds a device to be repaired, with its id, name, install position and equipment id. It passes
 * between screens as a Parcelable whose whole content is one JSON string.
 */
package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;

public class EquipmentFixingBean implements android.os.Parcelable {
    /** Screens hand the bean on as a Parcelable extra; it travels as its JSON text. */
    public static final Creator<EquipmentFixingBean> CREATOR = new Creator<EquipmentFixingBean>() {
        @Override
        public EquipmentFixingBean createFromParcel(android.os.Parcel in) {
            // Must read exactly what writeToParcel writes, one string, so the two methods stay in
            // step.
            return new com.google.gson.Gson().fromJson(in.readString(), EquipmentFixingBean.class);
        }

        @Override
        public EquipmentFixingBean[] newArray(int size) {
            return new EquipmentFixingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson writes the four private instance fields by name and leaves out the static CREATOR.
        // A field added to the class therefore travels without further code here.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }


    private String Id;
    private String EquipmentName;
    private String InstallPosition;
    private String EquipmentId;

    public String getId() {
        return Id;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String EquipmentName) {
        this.EquipmentName = EquipmentName;
    }

    public String getInstallPosition() {
        return InstallPosition;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String EquipmentId) {
        this.EquipmentId = EquipmentId;
    }
}
