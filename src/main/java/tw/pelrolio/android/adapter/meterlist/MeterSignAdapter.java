/*
 * Lists MeterReaderRoomBean rows by meter name and filters them by meter sign. Row views come from
 * item_room_item and are wired through xUtils view injection instead of data binding. allRooms
 * holds the last list given to a constructor or setter, and rooms holds the list currently shown.
 * filterRooms always rebuilds rooms from allRooms, so successive filters do not narrow each other.
 * Rows display the meter name, while filtering matches on the meter sign.
 */
package tw.pelrolio.android.adapter.meterlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.util.StringUtils;

public class MeterSignAdapter extends BaseAdapter {

    private Context context;
    private List<MeterReaderRoomBean> rooms;
    private List<MeterReaderRoomBean> allRooms;

    public MeterSignAdapter(Context context) {
        // Delegates with a null list, which the main constructor turns into an empty one.
        this(context, null);
    }

    public MeterSignAdapter(Context context, List<MeterReaderRoomBean> rooms) {
        this.context = context;
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        this.rooms = rooms;
        // Both fields start as the same list, so no filter is active until filterRooms runs.
        this.allRooms = this.rooms;
    }

    public void setRooms(List<MeterReaderRoomBean> rooms) {
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        this.allRooms = rooms;
        this.rooms = rooms;
        notifyDataSetChanged();
    }

    /**
     * Identical to setRooms; both clear any active filter.
     */
    public void replaceRooms(List<MeterReaderRoomBean> rooms) {
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        this.allRooms = rooms;
        this.rooms = rooms;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return StringUtils.isEmpty(this.rooms) ? 0 : this.rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getRoom(position);
    }

    public MeterReaderRoomBean getRoom(int position) {
        // Returns null only when the visible list is empty; a position past its end still throws.
        return StringUtils.isEmpty(this.rooms) ? null : this.rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so layout parameters from the row's root element are
            // not applied.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_room_item,
                    null);
            holder = new ViewHolder();
            // xUtils fills the @ViewInject field nameView with the tv_text view found inside
            // convertView.
            x.view().inject(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MeterReaderRoomBean room = this.rooms.get(position);
        // A null room leaves a recycled row showing its previous name.
        if (room != null)
            holder.nameView.setText(room.getMeterName());

        return convertView;
    }

    /**
     * Keeps rooms whose meter sign contains sign. It filters allRooms, so each call starts from
     * the full list; an empty sign restores the full list.
     */
    public void filterRooms(String sign) {
        List<MeterReaderRoomBean> list = new ArrayList<>();
        if (StringUtils.isEmpty(sign)) {
            this.rooms = this.allRooms;
        } else {
            for (MeterReaderRoomBean room : this.allRooms) {
                // indexOf != -1 is a substring test. Example: sign "03" matches meter signs "A03"
                // and "0301" but not "3".
                if (room.getMeterSign().indexOf(sign) != -1)
                    list.add(room);
            }
            this.rooms = list;
        }

        this.notifyDataSetChanged();
    }

    /**
     * Non-static inner class holding the injected row view; one instance is kept per row as the
     * view tag.
     */
    class ViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView nameView;
    }
}
