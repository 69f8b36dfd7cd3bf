package tw.pelrolio.android.ui.lineroominspection.fragment;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionGuideActivity;

/** 查验对象: the room's inspection standard; a tap opens its guide. */
public class ObjectFragment extends RoomListFragment {
    private RoomObjectStandardBean standard;

    @Override
    protected List<String> loadLines() {
        List<String> lines = new ArrayList<>();
        standard = getArguments() == null ? null : (RoomObjectStandardBean) getArguments().getSerializable(LineRoomInspectionDetailActivity.RoomObjectBean);
        if (standard != null && standard.getStandardContent() != null) {
            lines.add(standard.getStandardContent());
        }
        return lines;
    }

    @Override
    protected String emptyText() {
        return "暂无查验对象";
    }

    @Override
    protected void onLineClick(int position) {
        Intent intent = new Intent(getActivity(), LineRoomInspectionGuideActivity.class);
        intent.putExtra(LineRoomInspectionGuideActivity.Standard, standard);
        startActivity(intent);
    }
}
