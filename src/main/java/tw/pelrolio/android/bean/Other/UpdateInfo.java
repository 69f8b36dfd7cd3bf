package tw.pelrolio.android.bean.Other;

import java.io.Serializable;

/** A published app version, as the update check returns it. */
public class UpdateInfo implements Serializable {
    public String Name;
    public int Version;
}
