/*
 * Lists the standards to check at one point of a task in an expandable list and records a result
 * for a tapped standard. The task and point ids come from the fragment arguments. Standards are
 * read from and written to InspectionPlanModel. After each recorded result the whole list is
 * reloaded from the store, so the standards field and the adapter always come from the same load.
 */
package tw.pelrolio.android.ui.Base.route;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.adapter.list.InspectionPlanAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.Base.BaseFragment;

/**
 * The objects checked at a route's point, each with its standards. Tapping a standard records it
 * as 正常 or 不正常. The standards of all routes are kept by InspectionPlanModel.
 */
public abstract class RoutePlanObjectFragment extends BaseFragment implements InspectionPlanAdapter.Listener {
    private AnimatedExpandableListView listView;
    private TextView noContentText;
    private InspectionPlanAdapter adapter;
    private InspectionPlanModel planModel;
    /**
     * Holds the last loaded standards; onStandardClick looks up ids here, so this list must match
     * what the adapter shows.
     */
    private List<TaskStandard> standards = new ArrayList<>();
    private String taskId;
    private String pointId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_route_object, container, false);
        listView = (AnimatedExpandableListView) root.findViewById(R.id.elv_standards);
        noContentText = (TextView) root.findViewById(R.id.tv_no_content);
        adapter = new InspectionPlanAdapter(getContext(), this);
        adapter.setEditMode(true);
        listView.setAdapter(adapter);
        planModel = new InspectionPlanModel();
        if (getArguments() != null) {
            taskId = getArguments().getString(RoutePlanExtras.mTaskId);
            pointId = getArguments().getString(RoutePlanExtras.mPointId);
        }
        // Runs after the ids are read, because the store query uses them.
        loadStandards();
        return root;
    }

    private void loadStandards() {
        standards = planModel.loadStandardList(taskId, pointId);
        adapter.setStandards(standards);
        // Every group is expanded after each load, so all standards stay visible without a tap.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        noContentText.setVisibility(standards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds the standard with the tapped id and offers 正常 or 不正常 in a dialog titled with its check
     * standard. The loop does not stop at the first match, so if two standards share an id, the
     * last one is used. A null id, or an id not in the list, does nothing.
     */
    @Override
    public void onStandardClick(String standardId) {
        TaskStandard found = null;
        for (TaskStandard standard : standards) {
            if (standardId != null && standardId.equals(standard.getStandardId())) {
                found = standard;
            }
        }
        if (found == null) {
            return;
        }
        final TaskStandard standard = found;
        final String[] results = {"正常", "不正常"};
        new AlertDialog.Builder(getContext())
                .setTitle(standard.getCheckStandard())
                .setItems(results, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the chosen item, so 0 stores 正常 and 1 stores 不正常.
                        standard.setTaskResult(results[which]);
                        planModel.updateStandard(standard);
                        // The reload replaces both the list and the adapter data with the stored
                        // state.
                        loadStandards();
                    }
                })
                .show();
    }
}
