/*
 * Persists one xUtils row in table QualityCheckIn, keyed by a database-generated int id and
 * carrying a TaskId string.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "QualityCheckIn")
public class QualityCheckIn implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "TaskId")
    private String TaskId;
}
