package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

public class PointStandardBean implements Serializable {
}
