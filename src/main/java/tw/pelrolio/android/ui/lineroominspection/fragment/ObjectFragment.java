/*
 * Lists the room's inspection standard as a single line, followed by the room's recorded result
 * when there is one. The standard comes from the arguments, while the room is re-read from the
 * database by its id on each use, so a result saved here shows after reload. A tap opens a
 * three-choice dialog: the first two choices store their text as the result, and the third opens
 * the guide screen with the standard.
 */
package tw.pelrolio.android.ui.lineroominspection.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionGuideActivity;

/** 查验对象: the room's inspection standard with its result; a tap records 合格 / 不合格 or opens its guide. */
public class ObjectFragment extends RoomListFragment {
    /**
     * Index order matters: onLineClick treats index 2 as the guide and stores the other two as the
     * result text.
     */
    private static final String[] CHOICES = {"合格", "不合格", "查验指引"};
    private RoomObjectStandardBean standard;

    /**
     * Reloads the room by getDbId instead of using the argument bean, so the result written by an
     * earlier tap is seen.
     */
    private InspectionRoomBean room() {
        InspectionRoomBean room = getArguments() == null ? null : (InspectionRoomBean) getArguments().getSerializable(LineRoomInspectionDetailActivity.mInspectionRoomBean);
        return room == null ? null : new LineRoomInspectionModel().loadRoom(room.getDbId());
    }

    @Override
    protected List<String> loadLines() {
        List<String> lines = new ArrayList<>();
        // Also stores the standard in the field that onLineClick reads for the dialog title and
        // the guide extra.
        standard = getArguments() == null ? null : (RoomObjectStandardBean) getArguments().getSerializable(LineRoomInspectionDetailActivity.RoomObjectBean);
        if (standard != null && standard.getStandardContent() != null) {
            InspectionRoomBean room = room();
            // For example, content 墙面平整 with result 合格 gives the line "墙面平整  合格"; without a result
            // the content stands alone.
            lines.add(standard.getStandardContent() + (room == null || room.getResult() == null ? "" : "  " + room.getResult()));
        }
        return lines;
    }

    @Override
    protected String emptyText() {
        return "暂无查验对象";
    }

    @Override
    protected void onLineClick(int position) {
        new AlertDialog.Builder(getActivity()).setTitle(standard.getStandardContent()).setItems(CHOICES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 2) {
                    Intent intent = new Intent(getActivity(), LineRoomInspectionGuideActivity.class);
                    intent.putExtra(LineRoomInspectionGuideActivity.Standard, standard);
                    startActivity(intent);
                    return;
                }
                InspectionRoomBean room = room();
                room.setResult(CHOICES[which]);
                new LineRoomInspectionModel().updateRoom(room);
                reload();
            }
        }).show();
    }
}
