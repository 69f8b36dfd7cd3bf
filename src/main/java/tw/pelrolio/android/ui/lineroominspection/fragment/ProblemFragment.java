/*
 * Lists every problem recorded in the inspection room, whatever its state, and adds new ones.
 * Adding takes two steps: a dialog chooses among problem types loaded from the model, then an
 * input dialog takes the description. The saved problem gets a random id, the chosen type name,
 * the trimmed text and state 待验. It is appended to the room's JSON problem array, which is written
 * back before reload.
 */
package tw.pelrolio.android.ui.lineroominspection.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonGenreBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionDetailActivity;
import tw.pelrolio.android.util.MessageDialog;

/**
 * 查验问题: the problems recorded in the room; 新增问题 records one of a downloaded problem type
 * (CommonGenreBean) with what it is, as 待验 for the rectification.
 */
public class ProblemFragment extends RoomListFragment {

    /**
     * Re-reads the room by id, so each add appends to the latest stored array rather than to the
     * argument bean.
     */
    private InspectionRoomBean room() {
        InspectionRoomBean room = getArguments() == null ? null : (InspectionRoomBean) getArguments().getSerializable(LineRoomInspectionDetailActivity.mInspectionRoomBean);
        return room == null ? null : new LineRoomInspectionModel().loadRoom(room.getDbId());
    }

    @Override
    protected List<String> loadLines() {
        InspectionRoomBean room = room();
        // A null state keeps all problems, so both 待验 and 已验 entries show here.
        return problemLines(problems(room == null ? null : room.getProblems(), null));
    }

    @Override
    protected String emptyText() {
        return "暂无查验问题";
    }

    @Override
    protected String addText() {
        return "新增问题";
    }

    @Override
    protected void onAdd() {
        final List<CommonGenreBean> types = new LineRoomInspectionModel().loadProblemTypes();
        // Stops with a hint when no types are stored or the arguments hold no room, so the later
        // save can rely on a room.
        if (types.isEmpty() || room() == null) {
            Toast.makeText(getActivity(), "暂无问题类型，请先下载查验任务", Toast.LENGTH_SHORT).show();
            return;
        }
        // The names keep the order of types, so the dialog's index which maps straight back to the
        // chosen type.
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).getTypeName();
        }
        new AlertDialog.Builder(getActivity()).setTitle("问题类型").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                describe(types.get(which).getTypeName());
            }
        }).show();
    }

    private void describe(final String typeName) {
        final MessageDialog dialog = new MessageDialog(getActivity()).builder().reset();
        dialog.setTitle(typeName).withInput().setEditHint("问题描述").setNegativeButton("取消", null)
                .setPositiveButton("保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank or whitespace-only description returns here with a hint, and
                        // nothing is written.
                        if (dialog.getInput().trim().isEmpty()) {
                            Toast.makeText(getActivity(), "请填写问题描述", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        InspectionRoomBean room = room();
                        JsonArray problems = LineRoomInspectionModel.problems(room.getProblems());
                        JsonObject problem = new JsonObject();
                        // A random UUID gives each problem the ProblemId that
                        // PendingProblemFragment later matches when marking it 已验.
                        problem.addProperty("ProblemId", UUID.randomUUID().toString());
                        problem.addProperty("TypeName", typeName);
                        problem.addProperty("Content", dialog.getInput().trim());
                        // New problems start as 待验, the state that PendingProblemFragment filters
                        // on.
                        problem.addProperty("State", "待验");
                        problems.add(problem);
                        room.setProblems(problems.toString());
                        new LineRoomInspectionModel().updateRoom(room);
                        reload();
                    }
                }).show();
    }
}
