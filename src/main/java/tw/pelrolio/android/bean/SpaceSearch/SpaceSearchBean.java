package tw.pelrolio.android.bean.SpaceSearch;

import java.io.Serializable;

public class SpaceSearchBean implements Serializable {

    private String SpaceId;

    public String getSpaceId() {
        return SpaceId;
    }
}
