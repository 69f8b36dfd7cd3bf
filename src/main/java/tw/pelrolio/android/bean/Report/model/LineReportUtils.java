package tw.pelrolio.android.bean.Report.model;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.PointIncidentDao;

/**
 * Records an incident that was reported from an offline work-order draft once the draft has been
 * submitted: the incident is kept with the draft's title and the task equipment it belongs to.
 */
public class LineReportUtils {
    private static LineReportUtils instance;

    private final PointIncidentDao mIncidentDao;

    private LineReportUtils() {
        mIncidentDao = DaoManager.getInstance(App.getApplication()).getDaoSession().getPointIncidentDao();
    }

    public static synchronized LineReportUtils getInstance() {
        if (instance == null) {
            instance = new LineReportUtils();
        }
        return instance;
    }

    public void saveIndoorIncident(String title, String taskEquipmentId, String equipmentId, PointIncident incident) {
        if (incident == null) {
            return;
        }
        incident.setTitle(title);
        incident.setTaskEquipmentId(taskEquipmentId);
        incident.setEquipmentId(equipmentId);
        mIncidentDao.insertOrReplace(incident);
    }
}
