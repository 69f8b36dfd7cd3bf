package tw.pelrolio.android.bean.OnDuty;

import java.io.Serializable;

/** A class of work orders to filter by: its code and its name. */
public class ClassesBean implements Serializable {

    private String Type;
    private String TypeName;

    public ClassesBean(String Type, String TypeName) {
        this.Type = Type;
        this.TypeName = TypeName;
    }

    public String getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }
}
