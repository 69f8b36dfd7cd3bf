/*
 * Builds a material requisition from a depot for an incident. materialList holds a single header
 * bean, and the chosen materials live in that bean's inner list, so every add, edit and remove
 * works on index 0. Depot, department, purpose, ascription, out type and process are filled in by
 * setters from view callbacks. prepareNumberEdit must run before confirmNumber because it records
 * the row and the stock limit. submitOutbound checks the selections and turns the materials into a
 * JSON array for view.submit.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.DepartmentBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ProcessBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;
import tw.pelrolio.android.ui.Report.presenter.ReportMaterialContract;
import tw.pelrolio.android.ui.Report.view.ReportMaterialView;
import tw.pelrolio.android.util.StringUtils;

public class ReportMaterialPresenter implements ReportMaterialContract {

    private final ReportMaterialView view;

    private String commId;
    private String incidentId;
    private String incidentNum;

    private List<ReportLyLcBean> materialList;
    private ReportDepotBean depot;
    private DepartmentBean department;
    private PurposeBean purpose;
    private AscriptionBean ascription;
    private String outType;
    private String processId;

    /**
     * Stays 0 until loadProcesses sets it to 1. While it is 0, a single-process list is chosen
     * automatically; after that the list is always shown.
     */
    private int processFlag;
    /**
     * Row index saved by prepareNumberEdit and used by confirmNumber.
     */
    private int materialIndex;
    /**
     * Stock limit taken from the bean's quantity when editing starts.
     */
    private int quantity;

    public ReportMaterialPresenter(ReportMaterialView view) {
        this.view = view;
        this.processFlag = 0;
    }

    @Override
    public void initData(Intent intent) {
        commId = intent.getStringExtra("commId");
        incidentId = intent.getStringExtra("incidentId");
        incidentNum = intent.getStringExtra("incidentNum");
        // Invalid input only schedules a message and exit one second later; setup below still runs
        // in the meantime.
        if (StringUtils.isEmpty(incidentId) || StringUtils.isEmpty(incidentNum)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showMsg("数据错误");
                    view.exit();
                }
            }, 1000);
        }
        view.initActionBar();
        view.initRecycleView();
        view.initOnclick();
        refreshMaterialList();
    }

    public void refreshMaterialList() {
        // Each call also requests the user's department and the flow path again.
        view.getUserDep();
        view.getFlowPath();
        // The header bean is created only once, so later calls reuse the materials already added.
        if (materialList == null) {
            materialList = new ArrayList<>();
            ReportLyLcBean bean = new ReportLyLcBean();
            bean.setTitle("物资领取列表");
            materialList.add(bean);
        }
        view.seList(materialList);
    }

    @Override
    public void onPurposeListLoaded(List<PurposeBean> PurposeList) {
        if (PurposeList == null) {
            PurposeList = new ArrayList<>();
        }
        view.showPurposeDialog(PurposeList);
    }

    @Override
    public void onAscriptionListLoaded(List<AscriptionBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        view.showAscriptionDialog(data);
    }

    @Override
    public void openDepotSelect() {
        view.toReportDepotActivity(commId, incidentId);
    }

    @Override
    public void openDepartmentSelect() {
        view.toChooseDepartmentActivity();
    }

    @Override
    public void setDepot(ReportDepotBean bean) {
        if (bean != null) {
            this.depot = bean;
            view.setTvDeportText(bean.getName());
        }
    }

    @Override
    public void setDepartment(DepartmentBean bean) {
        if (bean != null) {
            this.department = bean;
            view.setTvDepartmentText(bean.getDepName());
        }
    }

    @Override
    public void openMaterialGenre() {
        if (depot == null) {
            view.showMsg("请选择仓库");
            return;
        }
        // Material types are listed per depot, so a depot must be chosen first.
        view.toReportMaterielGenreActivity(commId, depot.getId());
    }

    @Override
    public void addMaterial(MaterialTypeBean bean) {
        // Materials are matched by id. A repeat is rejected, and the first material creates the
        // inner list.
        if (bean == null || materialList.size() <= 0) {
            return;
        }
        if (materialList.get(0).getList() != null) {
            for (MaterialTypeBean materialTypeBean : materialList.get(0).getList()) {
                if (bean.getMaterialId().equals(materialTypeBean.getMaterialId())) {
                    view.showMsg("该物资已添加,不能重复添加");
                    return;
                }
            }
            materialList.get(0).getList().add(bean);
        } else {
            List<MaterialTypeBean> beans = new ArrayList<>();
            beans.add(bean);
            materialList.get(0).setList(beans);
        }
        view.seList(materialList);
    }

    @Override
    public void prepareNumberEdit(MaterialTypeBean bean, int index) {
        if (bean != null) {
            quantity = bean.getQuantity();
            materialIndex = index;
            view.showNumberDialog(bean.getQuantity());
        }
    }

    @Override
    public void confirmNumber(String number) {
        if (StringUtils.isEmpty(number)) {
            view.showMsg("请输入数量");
            return;
        }
        int parseInt;
        try {
            parseInt = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            view.showMsg("请输入数量");
            return;
        }
        // For example, with stock 5, entering 6 is rejected and 5 is stored through setNumBer.
        if (parseInt > quantity) {
            view.showMsg("库存不足");
            return;
        }
        materialList.get(0).getList().get(materialIndex).setNumBer(parseInt);
        view.seList(materialList);
        view.dialogDisMiss();
    }

    @Override
    public void removeMaterial(int position) {
        if (materialList == null || materialList.size() == 0) {
            return;
        }
        // Removes by list position, so position must be a valid index into the inner list.
        materialList.get(0).getList().remove(position);
        view.seList(materialList);
    }

    @Override
    public void loadPurposes() {
        view.getMaterialPurpose(commId);
    }

    @Override
    public void loadProcesses() {
        processFlag = 1;
        view.getFlowPath();
    }

    @Override
    public void setProcess(ProcessBean process) {
        // The id is kept as a string because submitOutbound checks it with StringUtils.isEmpty.
        processId = String.valueOf(process.getId());
        view.setTvProcessText(process.getName());
    }

    @Override
    public void onProcessListLoaded(List<ProcessBean> content) {
        // An empty list is ignored. When the screen opens, a single process is chosen
        // automatically; after loadProcesses, the dialog is shown even for one entry.
        if (StringUtils.isEmptyList(content) || content.size() == 0)
            return;
        if (content.size() == 1 && processFlag == 0) {
            setProcess(content.get(0));
        } else {
            view.showProcess(content);
        }
    }

    @Override
    public void onDefaultProcessLoaded(List<ProcessBean> content) {
        if (StringUtils.isEmptyList(content) || content.size() <= 0)
            return;
        // The first process in a non-empty list becomes the default.
        setProcess(content.get(0));
    }

    @Override
    public void loadAscriptions() {
        view.getAscription(commId);
    }

    @Override
    public void setPurpose(PurposeBean purpose) {
        this.purpose = purpose;
        view.tvPurposeText(purpose.getName());
    }

    @Override
    public void setAscription(AscriptionBean bean) {
        this.ascription = bean;
        view.tvAscriptionText(bean.getName());
    }

    @Override
    public void submitOutbound(String remarks) {
        if (materialList == null || materialList.size() == 0) {
            return;
        }
        List<MaterialTypeBean> list = materialList.get(0).getList();
        if (list == null || list.size() == 0) {
            view.showMsg("请添加物料");
            return;
        }

        // Checks run in order: materials, out type, purpose, process, then department; the first
        // one missing stops submission with its message.
        if (StringUtils.isEmpty(outType)) {
            view.showMsg("请选择出库类型");
            return;
        }

        if (purpose == null) {
            view.showMsg("请选择出库用途");
            return;
        }

        if (StringUtils.isEmpty(processId)) {
            view.showMsg("请选择流程");
            return;
        }
        if (department == null || StringUtils.isEmpty(department.getDepName())) {
            view.showMsg("请选择使用部门");
            return;
        }

        // Each material becomes an object with MaterialId and Count; for example, two materials
        // give [{"MaterialId":"m1","Count":2},{"MaterialId":"m2","Count":1}]. Count is the number
        // stored by confirmNumber.
        JSONArray materials = new JSONArray();
        try {
            for (MaterialTypeBean materialTypeBean : list) {
                JSONObject obj = new JSONObject();
                obj.put("MaterialId", materialTypeBean.getMaterialId());
                obj.put("Count", materialTypeBean.getNumBer());
                materials.put(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String materialsString = materials.toString();
        Log.e("查看物资领料数据", materialsString);
        // Only the purpose name and the department code and name are sent; the whole beans are
        // not.
        view.submit(commId, depot.getId(), this.outType, purpose.getName(), processId, department.getDepCode(), department.getDepName(), incidentId, remarks, materialsString);
    }

    @Override
    public void showApplyDialog() {
        view.showApplicationDialog();
    }

    @Override
    public void setOutType(String s) {
        // Stored so submitOutbound can require it, and shown on the label.
        this.outType = s;
        view.setTvAppLicationText(s);
        outType = s;
    }
}
