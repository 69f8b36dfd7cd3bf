/*
 * Carries one material record of twelve strings and two ints between Android components by
 * implementing Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Together the two lists
 * define one byte format. Getters and setters copy values with no checks.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 报修物料bean
 */

public class MaterialTypeBean implements Parcelable {
    /**
     * Fields travel by position in the parcel, not by name, so a new field must be added at the
     * same place in both writeToParcel and the Parcel constructor.
     */
    private String MaterialId;
    private String Name;//name
    private String Num;//num
    private String Spell;//spell
    private String Property;//property
    private String Brand;//brand
    private String Specification;//specification
    private String WareHouseName;//wareHouseName
    private String MaterialTypeName;//materialTypeName
    private String CostCode;//costCode
    private String ColorName;//colorName
    private String UnitName;//unitName
    /**
     * Quantity and NumBer are separate ints; nothing here links them, and both start at 0.
     */
    private int Quantity;
    private int NumBer;

    public String getMaterialId() {
        return MaterialId;
    }

    public void setMaterialId(String materialId) {
        MaterialId = materialId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public String getSpell() {
        return Spell;
    }

    public void setSpell(String spell) {
        Spell = spell;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String property) {
        Property = property;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getMaterialTypeName() {
        return MaterialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        MaterialTypeName = materialTypeName;
    }

    public String getCostCode() {
        return CostCode;
    }

    public void setCostCode(String costCode) {
        CostCode = costCode;
    }

    public String getColorName() {
        return ColorName;
    }

    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getNumBer() {
        return NumBer;
    }

    public void setNumBer(int NumBer) {
        this.NumBer = NumBer;
    }

    /**
     * Returns the same static CREATOR as the field below, for callers that prefer a getter.
     */
    public static Creator<MaterialTypeBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android finds this public static field by its name when rebuilding the object from a parcel,
     * so it must keep the name CREATOR.
     */
    public static final Creator<MaterialTypeBean> CREATOR = new Creator<MaterialTypeBean>() {
        @Override
        public MaterialTypeBean createFromParcel(Parcel in) {
            return new MaterialTypeBean(in);
        }

        @Override
        public MaterialTypeBean[] newArray(int size) {
            return new MaterialTypeBean[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: twelve strings, then two ints. If the
     * orders differed, an int would be read from string data and every later field would shift.
     * Because this is the only declared constructor, Java adds no no-argument one.
     */
    protected MaterialTypeBean(Parcel in) {
        this.MaterialId = in.readString();
        this.Name = in.readString();
        this.Num = in.readString();
        this.Spell = in.readString();
        this.Property = in.readString();
        this.Brand = in.readString();
        this.Specification = in.readString();
        this.WareHouseName = in.readString();
        this.MaterialTypeName = in.readString();
        this.CostCode = in.readString();
        this.ColorName = in.readString();
        this.UnitName = in.readString();
        this.Quantity = in.readInt();
        this.NumBer = in.readInt();
    }

    /**
     * 0 means the written data holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and every field is written the same way. Null strings are allowed, since
     * Parcel.writeString records null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MaterialId);
        dest.writeString(this.Name);
        dest.writeString(this.Num);
        dest.writeString(this.Spell);
        dest.writeString(this.Property);
        dest.writeString(this.Brand);
        dest.writeString(this.Specification);
        dest.writeString(this.WareHouseName);
        dest.writeString(this.MaterialTypeName);
        dest.writeString(this.CostCode);
        dest.writeString(this.ColorName);
        dest.writeString(this.UnitName);
        dest.writeInt(this.Quantity);
        dest.writeInt(this.NumBer);
    }
}
