package tw.pelrolio.android.ui.lineroominspection.fragment;

import java.util.ArrayList;
import java.util.List;

/** 已验问题: the problems of the room; the offline store keeps none yet, so the tab shows its empty text. */
public class ResolvedProblemFragment extends RoomListFragment {

    @Override
    protected List<String> loadLines() {
        return new ArrayList<>();
    }

    @Override
    protected String emptyText() {
        return "暂无已验问题";
    }
}
