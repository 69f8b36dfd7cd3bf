/*
 * Has only getters and no constructor that takes values, so its six fields are set by reflection
 * when JSON is mapped onto it; the JSON keys must match these capitalised names exactly.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;

/** One inspection standard of a room's object, as the guide screen shows it. */
public class RoomObjectStandardBean implements Serializable {

    private String StandardCode;
    private String BelongProfession;
    private String Importance;
    private String StandardContent;
    private String InspectionMethod;
    private String AllowDeviation;

    public String getStandardCode() {
        return StandardCode;
    }

    public String getBelongProfession() {
        return BelongProfession;
    }

    public String getImportance() {
        return Importance;
    }

    public String getStandardContent() {
        return StandardContent;
    }

    public String getInspectionMethod() {
        return InspectionMethod;
    }

    public String getAllowDeviation() {
        return AllowDeviation;
    }
}
