/*
 * Serializable carrier for one inspection point of a task: its identity, the system point it
 * belongs to with a progress percentage, its state, location data, last-change user and time,
 * whether it is mandatory, and counts of incidents, uploaded files and unqualified items. Every
 * method reads or writes a single field with no checks or defaults.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

/**
 * @description: 质量核查detailBean
 */
public class QualityDetailBean implements Serializable {

  /**
   * 巡检内容ID
   */
  private String TpId;

  /**
   * 任务流水号
   */
  private String TaskId;

  /**
   * 巡检点ID
   */
  private String PointId;

  /**
   * 巡检点名称
   */
  private String PointName;

  /**
   * 所属系统点ID
   */
  private String SysPointId;

  /**
   * 所属系统点名称
   */
  private String SysPointName;

  /**
   * 所属系统点进度百分比
   */
  private float SysPointPercentage;

  /**
   * 巡检点状态 0：未巡  1：巡检中 2:已完成
   */
  private int PointState;

  /**
   * 巡检点地址
   */
  private String Addr;


  /**
   * 所属系统点经纬度，当返回空，则表示距离异常
   */
  private String Map;

  /**
   * 位置半径ID
   */
  private long RegionalID;

  /**
   * 位置半径地址
   */
  private String RegionalPlace;

  /**
   * 关联空间ID
   */
  private String SpaceId;

  /**
   * 修改时间
   */
  private String DidTime;

  /**
   * 修改人userId
   */
  private String DidUserCode;

  /**
   * 修改人名
   */
  private String DidUserName;

  /**
   * 是否必程项 0：非必程项 1：必程项
   */
  private int IsMustCheck;


  /**
   * IncidentCount, FileCount and UnqualifiedCount are independent counters; none is derived from
   * the others here.
   */
  private int IncidentCount;
  /**
   * 图片上传数
   */
  private int FileCount;

  public String getTpId() {
    return TpId;
  }

  public void setTpId(String tpId) {
    TpId = tpId;
  }

  public String getTaskId() {
    return TaskId;
  }

  public void setTaskId(String taskId) {
    TaskId = taskId;
  }

  public String getPointId() {
    return PointId;
  }

  public void setPointId(String pointId) {
    PointId = pointId;
  }

  public String getPointName() {
    return PointName;
  }

  public void setPointName(String pointName) {
    PointName = pointName;
  }

  public String getSysPointId() {
    return SysPointId;
  }

  public void setSysPointId(String sysPointId) {
    SysPointId = sysPointId;
  }

  public String getSysPointName() {
    return SysPointName;
  }

  public void setSysPointName(String sysPointName) {
    SysPointName = sysPointName;
  }

  /**
   * Stored as float; the setter accepts any value, so no clamping to a percentage range happens in
   * this class.
   */
  public float getSysPointPercentage() {
    return SysPointPercentage;
  }

  public void setSysPointPercentage(float sysPointPercentage) {
    SysPointPercentage = sysPointPercentage;
  }

  /**
   * When never set, PointState reads 0 from Java's default int value, which coincides with the
   * documented not-yet-inspected state; out-of-range codes are stored as given.
   */
  public int getPointState() {
    return PointState;
  }

  public void setPointState(int pointState) {
    PointState = pointState;
  }

  public String getAddr() {
    return Addr;
  }

  public void setAddr(String addr) {
    Addr = addr;
  }

  /**
   * Returned exactly as stored; a caller must check for empty before parsing coordinates, since
   * that case carries its own meaning on the field.
   */
  public String getMap() {
    return Map;
  }

  public void setMap(String map) {
    Map = map;
  }

  /**
   * A primitive long, so an absent id reads 0 rather than null.
   */
  public long getRegionalID() {
    return RegionalID;
  }

  public void setRegionalID(long regionalID) {
    RegionalID = regionalID;
  }

  public String getRegionalPlace() {
    return RegionalPlace;
  }

  public void setRegionalPlace(String regionalPlace) {
    RegionalPlace = regionalPlace;
  }

  public String getSpaceId() {
    return SpaceId;
  }

  public void setSpaceId(String spaceId) {
    SpaceId = spaceId;
  }

  public String getDidTime() {
    return DidTime;
  }

  public void setDidTime(String didTime) {
    DidTime = didTime;
  }

  public String getDidUserCode() {
    return DidUserCode;
  }

  public void setDidUserCode(String didUserCode) {
    DidUserCode = didUserCode;
  }

  public String getDidUserName() {
    return DidUserName;
  }

  public void setDidUserName(String didUserName) {
    DidUserName = didUserName;
  }

  /**
   * Like PointState, this int is not limited to the documented 0 and 1; an unset value reads 0,
   * the non-mandatory case.
   */
  public int getIsMustCheck() {
    return IsMustCheck;
  }

  public void setIsMustCheck(int isMustCheck) {
    IsMustCheck = isMustCheck;
  }

  public int getIncidentCount() {
    return IncidentCount;
  }

  public void setIncidentCount(int incidentCount) {
    IncidentCount = incidentCount;
  }

  public int getFileCount() {
    return FileCount;
  }

  public void setFileCount(int fileCount) {
    FileCount = fileCount;
  }

  /**
   * 不合格的数量
   */
  private int UnqualifiedCount;

  public int getUnqualifiedCount() {
    return UnqualifiedCount;
  }

  public void setUnqualifiedCount(int unqualifiedCount) {
    UnqualifiedCount = unqualifiedCount;
  }

  /**
   * 排序
   */
  private int Sort;

  /**
   * Sort is stored only; nothing here orders points by it.
   */
  public int getSort() {
    return Sort;
  }

  public void setSort(int sort) {
    Sort = sort;
  }
}
