/*
 * Lists the rectification room's problems whose State is 待验 and lets the user mark one as
 * rectified after confirming. The room is re-read from the rectify model by its id on each use,
 * and its problems are kept as JSON array text. Marking a problem rewrites that text and saves the
 * room, and reload then drops the problem from this list.
 */
package tw.pelrolio.android.ui.lineroominspection.fragment;

import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.ui.lineroominspection.LineInspectionReformDetailActivity;
import tw.pelrolio.android.util.MessageDialog;

/**
 * 待验问题: the room's problems still to rectify; a tap, once confirmed, marks one 已验 and the room
 * changed (IsUpdate 1), so the task's upload sends it.
 */
public class PendingProblemFragment extends RoomListFragment {

    /**
     * Package-visible so ResolvedProblemFragment reads the same freshly loaded room. It returns
     * null when there are no arguments or no room bean.
     */
    static RectifyRoomBean room(RoomListFragment fragment) {
        RectifyRoomBean room = fragment.getArguments() == null ? null
                : (RectifyRoomBean) fragment.getArguments().getSerializable(LineInspectionReformDetailActivity.mRectifyRoomBean);
        return room == null ? null : new LineRoomRectifyModel().loadRoom(room.getDbId());
    }

    private List<JsonObject> pending() {
        RectifyRoomBean room = room(this);
        return problems(room == null ? null : room.getProblems(), "待验");
    }

    @Override
    protected List<String> loadLines() {
        return problemLines(pending());
    }

    @Override
    protected String emptyText() {
        return "暂无待验问题";
    }

    @Override
    protected void onLineClick(int position) {
        // The problem is found again by id when the dialog is confirmed, not by position. The
        // stored array also holds 已验 problems, so list positions do not match array indexes.
        final String problemId = pending().get(position).get("ProblemId").getAsString();
        new MessageDialog(getActivity()).builder().reset().setTitle("提示").setMessage("确定该问题已整改完成？")
                .setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RectifyRoomBean room = room(PendingProblemFragment.this);
                JsonArray problems = LineRoomInspectionModel.problems(room.getProblems());
                for (JsonElement problem : problems) {
                    // Every problem with that id is marked, and the whole array is then written
                    // back to the room.
                    if (problemId.equals(problem.getAsJsonObject().get("ProblemId").getAsString())) {
                        problem.getAsJsonObject().addProperty("State", "已验");
                    }
                }
                room.setProblems(problems.toString());
                room.setIsUpdate(1);
                new LineRoomRectifyModel().updateRoom(room);
                Toast.makeText(getActivity(), "已整改", Toast.LENGTH_SHORT).show();
                reload();
            }
        }).show();
    }
}
