package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

public class PointObjectBean implements Serializable {
}
