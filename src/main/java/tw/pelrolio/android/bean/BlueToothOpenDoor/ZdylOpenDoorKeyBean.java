package tw.pelrolio.android.bean.BlueToothOpenDoor;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "ZdylOpenDoorKeyBean")
public class ZdylOpenDoorKeyBean implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "LockName")
    private String LockName;
    @Column(name = "CommId")
    private String CommId;

    public String getLockName() {
        return LockName;
    }
}
