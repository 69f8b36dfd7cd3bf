/*
 * Declares the user actions on equipment tasks, each taking one string id (a plan detail, task,
 * plan or space id) or the tat value; implementers do the actual work.
 */
package tw.pelrolio.android.ui.Equipment.contract;

public interface EquipmentActionListener {
    void queryEquipmentTask(String planDetailId);

    void saveEquipmentResult(String planDetailId, String remark);

    void deleteEquipment(String planDetailId);

    void startScan(String tat);

    void openDetail(String tat);

    void submitCheck(String tat);

    void loadSpaceData(String spaceId);

    void loadTaskList(String planId);

    void loadPointList(String planDetailId);

    void syncData(String planDetailId);

    void cancelTask(String taskId);

    void loadHistory(String taskId);

}
