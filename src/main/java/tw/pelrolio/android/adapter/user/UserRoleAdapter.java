/*
 * Lists role names in a RecyclerView using the shared line-item layout. Each row shows only the
 * role name and hides the detail text. setList replaces the backing list and redraws every row.
 */
package tw.pelrolio.android.adapter.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.UserRoleBean;

/**
 * The roles of the logged-in user.
 */
public class UserRoleAdapter extends RecyclerView.Adapter<UserRoleAdapter.Holder> {

    private final Context context;
    private List<UserRoleBean> list = new ArrayList<>();

    public UserRoleAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<UserRoleBean> list) {
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never
        // dereference null. The given list is kept by reference, not copied, so later edits to it
        // appear only after another notify call.
        this.list = list == null ? new ArrayList<UserRoleBean>() : list;
        notifyDataSetChanged();
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaves_line, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final UserRoleBean bean = list.get(position);
        holder.title.setText(bean.getRoleName());
        // Set on every bind because holders are reused. GONE also removes the detail line's space,
        // so the row shrinks to the title.
        holder.detail.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;
        final LinearLayout actions;

        Holder(View itemView) {
            super(itemView);
            // The three lookups run once per holder rather than on every bind.
            title = (TextView) itemView.findViewById(R.id.tv_line_title);
            detail = (TextView) itemView.findViewById(R.id.tv_line_detail);
            actions = (LinearLayout) itemView.findViewById(R.id.ll_line_actions);
        }
    }
}
