package tw.pelrolio.android.bean.OnDuty;

import java.io.Serializable;

public class ClassesBean implements Serializable {

    private String Type;
    private String TypeName;

    public String getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }
}
