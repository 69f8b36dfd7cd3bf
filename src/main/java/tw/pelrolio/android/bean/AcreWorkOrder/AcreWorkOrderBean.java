/*
 * Carries one work order's room, customer and incident strings across screens as a Parcelable.
 * writeToParcel writes the twelve fields, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order. The fields have getters and no setters.
 */
package tw.pelrolio.android.bean.AcreWorkOrder;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable: the work order screen hands it to the report screens, which read it with getParcelableExtra. */
public class AcreWorkOrderBean implements Parcelable {

    private String RoomID;
    private String RoomName;
    private String RoomSign;
    private String CustID;
    private String CustName;
    private String Phone;
    private String IncidentContent;
    private String MYIncidentID;
    private String MYIncidentNum;
    private String IncidentDate;
    private String MYRoomName;
    private String IncidentMan;

    /**
     * Leaves all twelve fields null.
     */
    public AcreWorkOrderBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Parcel values carry no names, so adding or
     * moving a field on only one side shifts every later value into the wrong field.
     */
    protected AcreWorkOrderBean(Parcel in) {
        RoomID = in.readString();
        RoomName = in.readString();
        RoomSign = in.readString();
        CustID = in.readString();
        CustName = in.readString();
        Phone = in.readString();
        IncidentContent = in.readString();
        MYIncidentID = in.readString();
        MYIncidentNum = in.readString();
        IncidentDate = in.readString();
        MYRoomName = in.readString();
        IncidentMan = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so null fields survive the round
        // trip.
        dest.writeString(RoomID);
        dest.writeString(RoomName);
        dest.writeString(RoomSign);
        dest.writeString(CustID);
        dest.writeString(CustName);
        dest.writeString(Phone);
        dest.writeString(IncidentContent);
        dest.writeString(MYIncidentID);
        dest.writeString(MYIncidentNum);
        dest.writeString(IncidentDate);
        dest.writeString(MYRoomName);
        dest.writeString(IncidentMan);
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    /**
     * Must be a public static field named CREATOR for the framework to rebuild the bean from an
     * extra.
     */
    public static final Creator<AcreWorkOrderBean> CREATOR = new Creator<AcreWorkOrderBean>() {
        @Override
        public AcreWorkOrderBean createFromParcel(Parcel in) {
            return new AcreWorkOrderBean(in);
        }

        @Override
        public AcreWorkOrderBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new AcreWorkOrderBean[size];
        }
    };

    public String getRoomID() {
        return RoomID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public String getCustID() {
        return CustID;
    }

    public String getCustName() {
        return CustName;
    }

    public String getPhone() {
        return Phone;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public String getMYIncidentID() {
        return MYIncidentID;
    }

    public String getMYIncidentNum() {
        return MYIncidentNum;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public String getMYRoomName() {
        return MYRoomName;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }
}
