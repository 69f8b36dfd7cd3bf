package tw.pelrolio.android.bean.Base;

import java.io.Serializable;

/**
 * 选择项: an id and the name shown in a select dialog (field "Name").
 */
public class SelectBean implements Serializable {
    private String Id;
    private String Name;

    public SelectBean(String id, String name) {
        Id = id;
        Name = name;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
