package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

public class UserSearchBean implements Serializable {
}
