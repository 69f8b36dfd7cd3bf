package tw.pelrolio.android.ui.lineroominspection.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A tab of the room detail screens: one line per item that the subclass reads from its
 * arguments, or the empty text when there is none.
 */
abstract class RoomListFragment extends Fragment {

    /** The lines to show, read from getArguments(). */
    protected abstract List<String> loadLines();

    protected abstract String emptyText();

    /** A tap on line position; nothing by default. */
    protected void onLineClick(int position) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView listView = new ListView(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText(emptyText());
        root.addView(listView);
        root.addView(empty);
        listView.setEmptyView(empty);
        List<String> lines = loadLines();
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, lines));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onLineClick(position);
            }
        });
        return root;
    }
}
