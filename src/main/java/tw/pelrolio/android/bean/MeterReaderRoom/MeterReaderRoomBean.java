/*
 * Holds one meter reading for a resource and customer and can be passed between Android components
 * as a Parcelable. writeToParcel flattens its 24 fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * stay in step. Values such as start and end degrees, dosages and amount are stored as given; the
 * class computes nothing from them.
 */
package tw.pelrolio.android.bean.MeterReaderRoom;

import android.os.Parcel;
import android.os.Parcelable;

public class MeterReaderRoomBean implements Parcelable {


    /**
     * The only declared constructor takes a Parcel and is protected, so Java adds no no-argument
     * constructor; outside this package and its subclasses, new instances come from CREATOR.
     */
    private String resourceName;
    private String customerName;
    private String meterType;
    private String meterClass;
    /**
     * startDegree and endDegree are kept as given; dosage, oldDosage, extraDosage and resDosage
     * are separate fields, not derived here from the degrees or the ratio.
     */
    private double startDegree;
    private double endDegree;
    private String meterSign;
    private String meterName;
    private double ratio;
    private double extraDosage;
    private double oldDosage;
    private double dosage;
    private String meterSource;
    private String userName;
    private String listDate;
    /**
     * price and amount are strings while the dosage values are doubles, so any arithmetic with
     * them needs parsing outside this class.
     */
    private String price;
    private double resDosage;
    private String commId;
    private String meterId;
    private String publicMeterId;
    private String resourceId;
    private String customerId;
    private String amount;
    /**
     * isReverse is an int, not a boolean, and is written and read as an int.
     */
    private int isReverse;

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getMeterClass() {
        return meterClass;
    }

    public void setMeterClass(String meterClass) {
        this.meterClass = meterClass;
    }

    public double getStartDegree() {
        return startDegree;
    }

    public void setStartDegree(double startDegree) {
        this.startDegree = startDegree;
    }

    public double getEndDegree() {
        return endDegree;
    }

    public void setEndDegree(double endDegree) {
        this.endDegree = endDegree;
    }

    public String getMeterSign() {
        return meterSign;
    }

    public void setMeterSign(String meterSign) {
        this.meterSign = meterSign;
    }

    public String getMeterName() {
        return meterName;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getExtraDosage() {
        return extraDosage;
    }

    public void setExtraDosage(double extraDosage) {
        this.extraDosage = extraDosage;
    }

    public double getOldDosage() {
        return oldDosage;
    }

    public void setOldDosage(double oldDosage) {
        this.oldDosage = oldDosage;
    }

    public double getDosage() {
        return dosage;
    }

    public void setDosage(double dosage) {
        this.dosage = dosage;
    }

    public String getMeterSource() {
        return meterSource;
    }

    public void setMeterSource(String meterSource) {
        this.meterSource = meterSource;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getListDate() {
        return listDate;
    }

    public void setListDate(String listDate) {
        this.listDate = listDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getResDosage() {
        return resDosage;
    }

    public void setResDosage(double resDosage) {
        this.resDosage = resDosage;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public String getPublicMeterId() {
        return publicMeterId;
    }

    public void setPublicMeterId(String publicMeterId) {
        this.publicMeterId = publicMeterId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getIsReverse() {
        return isReverse;
    }

    public void setIsReverse(int isReverse) {
        this.isReverse = isReverse;
    }

    /**
     * Returns the same static CREATOR object on each call.
     */
    public static Creator<MeterReaderRoomBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android finds this object through the public static field named CREATOR when it rebuilds the
     * bean from a Parcel, so the name and modifiers must stay as they are.
     */
    public static final Creator<MeterReaderRoomBean> CREATOR = new Creator<MeterReaderRoomBean>() {
        @Override
        public MeterReaderRoomBean createFromParcel(Parcel in) {
            return new MeterReaderRoomBean(in);
        }

        @Override
        public MeterReaderRoomBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new MeterReaderRoomBean[size];
        }
    };

    /**
     * Reads fields in exactly the order and types that writeToParcel writes them: 16 strings, 7
     * doubles and one int. A Parcel stores no field names, so adding, removing, reordering or
     * retyping a field on one side only shifts every later value; for example, swapping the reads
     * of startDegree and endDegree would silently exchange the two readings.
     */
    protected MeterReaderRoomBean(Parcel in) {
        // readString gives back null for a null written by writeString, so null strings survive
        // the round trip.
        resourceName = in.readString();
        customerName = in.readString();
        meterType = in.readString();
        meterClass = in.readString();
        startDegree = in.readDouble();
        endDegree = in.readDouble();
        meterSign = in.readString();
        meterName = in.readString();
        ratio = in.readDouble();
        extraDosage = in.readDouble();
        oldDosage = in.readDouble();
        dosage = in.readDouble();
        meterSource = in.readString();
        userName = in.readString();
        listDate = in.readString();
        price = in.readString();
        resDosage = in.readDouble();
        commId = in.readString();
        meterId = in.readString();
        publicMeterId = in.readString();
        resourceId = in.readString();
        customerId = in.readString();
        amount = in.readString();
        // Last value written, so it is read last.
        isReverse = in.readInt();

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * flags is not used; every call writes the same sequence of values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here sets the Parcel layout that the Parcel constructor reads.
        dest.writeString(resourceName);
        dest.writeString(customerName);
        dest.writeString(meterType);
        dest.writeString(meterClass);
        dest.writeDouble(startDegree);
        dest.writeDouble(endDegree);
        dest.writeString(meterSign);
        dest.writeString(meterName);
        dest.writeDouble(ratio);
        dest.writeDouble(extraDosage);
        dest.writeDouble(oldDosage);
        dest.writeDouble(dosage);
        dest.writeString(meterSource);
        dest.writeString(userName);
        dest.writeString(listDate);
        dest.writeString(price);
        dest.writeDouble(resDosage);
        dest.writeString(commId);
        dest.writeString(meterId);
        dest.writeString(publicMeterId);
        dest.writeString(resourceId);
        dest.writeString(customerId);
        dest.writeString(amount);
        dest.writeInt(isReverse);
    }
}
