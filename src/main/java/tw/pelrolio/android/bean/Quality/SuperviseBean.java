package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

public class SuperviseBean implements Serializable {
}
