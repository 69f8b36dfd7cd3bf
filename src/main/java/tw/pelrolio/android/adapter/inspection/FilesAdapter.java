/*
 * Lists attached files by name in a RecyclerView and reports a tap on a name to the
 * FileClickListener given at construction, passing that file's getFile() string. setFiles replaces
 * the whole list and redraws every row.
 */
package tw.pelrolio.android.adapter.inspection;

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
import tw.pelrolio.android.binding.FilesItemBinding;
import tw.pelrolio.android.bean.InspectionPlan.FilesBean;

public class FilesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Never null: it starts empty and setFiles swaps a null argument for an empty list. A non-null
     * argument is kept as given, not copied.
     */
    private List<FilesBean> files;
    private LayoutInflater inflater;
    private FileClickListener listener;

    public FilesAdapter(Context context, FileClickListener listener) {
        this.context = context;
        this.files = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = (files == null) ? new ArrayList<>() : files;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FilesItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_files, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        FilesItemBinding binding = (FilesItemBinding) holder.getBinding();
        FilesBean file = files.get(position);
        // Null entries bind nothing and get no click handler.
        if (file != null) {
            binding.tvFileName.setText(file.getFileName());
            binding.tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives getFile() rather than the getFileName() text shown in
                    // the row.
                    listener.onclick(file.getFile());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public  interface FileClickListener {
        void onclick(String file);
    }

}
