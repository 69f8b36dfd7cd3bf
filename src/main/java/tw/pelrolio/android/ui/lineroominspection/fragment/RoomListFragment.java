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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;

/**
 * A tab of the room detail screens: one line per item that the subclass reads from its
 * arguments, or the empty text when there is none; with an add text, a button above the list.
 */
abstract class RoomListFragment extends Fragment {
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /** The lines to show, read from getArguments(). */
    protected abstract List<String> loadLines();

    protected abstract String emptyText();

    /** A tap on line position; nothing by default. */
    protected void onLineClick(int position) {
    }

    /** The word of the button above the list; none by default. */
    protected String addText() {
        return null;
    }

    /** A tap on the button above the list. */
    protected void onAdd() {
    }

    /** The problems kept in a room's JSON text whose State is state (all of them when state is null). */
    static List<JsonObject> problems(String json, String state) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : LineRoomInspectionModel.problems(json)) {
            JsonObject problem = element.getAsJsonObject();
            if (state == null || state.equals(problem.get("State").getAsString())) {
                list.add(problem);
            }
        }
        return list;
    }

    /** The line of a problem: its type and what it is. */
    static List<String> problemLines(List<JsonObject> problems) {
        List<String> lines = new ArrayList<>();
        for (JsonObject problem : problems) {
            lines.add(problem.get("TypeName").getAsString() + "：" + problem.get("Content").getAsString());
        }
        return lines;
    }

    /** Reads the lines again, after a change or when the tab comes into view. */
    protected void reload() {
        if (adapter != null) {
            lines.clear();
            lines.addAll(loadLines());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reload();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        if (addText() != null) {
            Button add = new Button(inflater.getContext());
            add.setId(android.R.id.button1);
            add.setText(addText());
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdd();
                }
            });
            page.addView(add);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        page.addView(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        ListView listView = new ListView(inflater.getContext());
        listView.setId(android.R.id.list);
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText(emptyText());
        root.addView(listView);
        root.addView(empty);
        listView.setEmptyView(empty);
        lines.clear();
        lines.addAll(loadLines());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onLineClick(position);
            }
        });
        return page;
    }
}
