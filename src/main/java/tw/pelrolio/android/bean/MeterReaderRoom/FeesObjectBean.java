/*
 * Holds one person record with an id, name, relation and status, and turns the stored activeStatus
 * and relation into a display label.
 */
package tw.pelrolio.android.bean.MeterReaderRoom;

public class FeesObjectBean {

    private String id;
    private String commId;
    private String name;
    private int firstContact;
    private String relation;
    private int activeStatus;    //状态

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFirstContact() {
        return firstContact;
    }

    public void setFirstContact(int firstContact) {
        this.firstContact = firstContact;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Returns a label rather than the stored int. activeStatus 1 gives a current label and any
     * other value a historical one, while relation "1" picks owner and any other value, null
     * included, picks tenant. For example, activeStatus 0 with relation "2" gives （历史租户）.
     */
    public String getActiveStatus() {
        if (activeStatus == 1) {
            if ("1".equals(relation)) {
                return "（当前业主）";
            } else {
                return "（当前租户）";
            }
        } else {
            if ("1".equals(relation)) {
                return "（历史业主）";
            } else {
                return "（历史租户）";
            }
        }
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }
}
