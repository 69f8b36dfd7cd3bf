/*
 * Lists the rectification room's problems whose State is 已验. It reads the same freshly loaded room
 * as PendingProblemFragment and has no add button or tap action.
 */
package tw.pelrolio.android.ui.lineroominspection.fragment;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;

/** 已验问题: the room's problems marked rectified (已验). */
public class ResolvedProblemFragment extends RoomListFragment {

    @Override
    protected List<String> loadLines() {
        RectifyRoomBean room = PendingProblemFragment.room(this);
        return problemLines(problems(room == null ? null : room.getProblems(), "已验"));
    }

    @Override
    protected String emptyText() {
        return "暂无已验问题";
    }
}
