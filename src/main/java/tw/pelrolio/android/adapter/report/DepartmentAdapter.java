/*
 * Lists departments by name in a RecyclerView using item_deport rows and passes the tapped
 * DepartmentBean to the listener. setDepartments stores the new list and redraws all rows.
 * onCreateViewHolder keeps the data binding in a BaseViewHolder, and bindViewHolder casts it back
 * to ItemDepartmentBinding to set the name and the click handler.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.DepartmentBean;
import tw.pelrolio.android.binding.ItemDepartmentBinding;

public class DepartmentAdapter extends RecyclerView.Adapter {

    private List<DepartmentBean> departments;
    private OnDepartmentClickListener listener;
    private Context context;

    public DepartmentAdapter(Context context, OnDepartmentClickListener listener) {
        this.context = context;
        this.listener = listener;
        departments = new ArrayList<>();
    }

    public void setDepartments(List<DepartmentBean> departments) {
        // A null list becomes an empty one, so departments is never null after this call; a
        // non-null list is kept by reference.
        this.departments = departments == null ? new ArrayList<>() : departments;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDepartmentBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_deport, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        ItemDepartmentBinding binding = (ItemDepartmentBinding) holder.getBinding();
        final DepartmentBean department = departments.get(position);
        // A null entry keeps its row but gets no text or handler.
        if (department != null) {
            binding.tvDepName.setText(department.getDepName());
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(department);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and size() otherwise; for example, three departments
        // give 3.
        return departments == null || departments.size() == 0 ? 0 : departments.size();
    }

    public interface OnDepartmentClickListener {
        void onClick(DepartmentBean department);
    }
}
