package tw.pelrolio.android.bean.SpaceSearch;

import java.io.Serializable;

public class SpaceSearchInfoBean implements Serializable {
}
