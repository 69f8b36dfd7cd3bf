/*
 * Maps a list of VacantRoomBean groups onto BaseGridAdapter's group-and-child callbacks. Group and
 * child counts come from the list and each group's rooms. Headers are GroupHolder rows and
 * children are room cells. Every group reports no footer. A tap on a cell is passed to the
 * VacantItemListener given at construction.
 */
package tw.pelrolio.android.adapter.vacant;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGridAdapter;
import tw.pelrolio.android.adapter.list.GroupHolder;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;

/**
 * Vacant rooms of a patrol task, grouped by building and unit: a header per group and one grid
 * cell per room, blue once the room has been patrolled.
 */
public class VacantRoomAdapter extends BaseGridAdapter {

    /**
     * Receives the tapped room; the adapter holds one listener for its whole life.
     */
    public interface VacantItemListener {
        void onItemClick(VacantRoomBean.RoomsBean item);
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final VacantItemListener listener;
    private List<VacantRoomBean> list = new ArrayList<>();

    public VacantRoomAdapter(Context context, VacantItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<VacantRoomBean> list) {
        // Null becomes an empty list, so getGroupCount returns 0 instead of throwing. The list is
        // kept, not copied.
        this.list = list == null ? new ArrayList<VacantRoomBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    protected int getGroupCount() {
        return list.size();
    }

    @Override
    protected int getChildrenCount(int groupPosition) {
        List<VacantRoomBean.RoomsBean> rooms = list.get(groupPosition).getRooms();
        // A group whose rooms are null yields zero cells instead of a NullPointerException.
        return rooms == null ? 0 : rooms.size();
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        // No group in this grid has a footer.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(inflater.inflate(R.layout.item_file_group, parent, false));
    }

    @Override
    protected void bindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        // Null parts print as empty text. Building "A" with a null unit gives "A " with a trailing
        // space, and both null give a single space.
        VacantRoomBean group = list.get(groupPosition);
        ((GroupHolder) holder).titleView.setText(
                (group.getBuildName() == null ? "" : group.getBuildName()) + " " + (group.getUnitSNum() == null ? "" : group.getUnitSNum()));
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Anonymous subclass because RecyclerView.ViewHolder is abstract. Views are looked up at
        // bind time instead of being cached in the holder.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_vacant_room, parent, false)) {
        };
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        // getRooms() is not null-checked here. This relies on getChildrenCount returning 0 for
        // null rooms, so no child of such a group is bound.
        final VacantRoomBean.RoomsBean room = list.get(groupPosition).getRooms().get(childPosition);
        TextView name = (TextView) holder.itemView.findViewById(R.id.tv_room_name);
        name.setText(room.getPointName());
        // PointState 1 selects text_blue_4e. Any other value, including 0, selects
        // userline_text_light.
        name.setBackgroundColor(ContextCompat.getColor(context, room.getPointState() == 1 ? R.color.text_blue_4e : R.color.userline_text_light));
        // A fresh listener is set on each bind and replaces the recycled one, so a click always
        // reports the room last bound to this cell.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(room);
            }
        });
    }
}
