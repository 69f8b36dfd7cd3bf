/*
 * Shows files in groups inside a grid through the create and bind hooks of BaseGridAdapter. Each
 * group is a FileTypeBean with a title and a list of file paths or URLs, and the grid also has a
 * footer. Each hook casts to BaseViewHolder and forwards to a same-named method here that inflates
 * or fills a data-bound view. Child tiles load images with Picasso and local video thumbnails with
 * BitmapUtils. Taps go to the Listener: file taps, delete taps and, when showAddButton is on, taps
 * on an add tile marked by the path the_default_add_img. setShowAddButton must be called before
 * setFileTypes for the add tile to be placed.
 */
package tw.pelrolio.android.adapter.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGridAdapter;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.binding.ItemFileFooterBinding;
import tw.pelrolio.android.binding.ItemFileItemBinding;
import tw.pelrolio.android.binding.ItemNewGroupBinding;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 通用的图片展示GridView的Adapter  采用分组方式进行展示
 */
public class FileGridAdapter extends BaseGridAdapter {


    private final Listener listener;
    private boolean showDelete = true;//是否显示删除图片按钮  默认显示
    /**
     * In the add-tile click, this is compared against the size of the clicked group's file list,
     * which counts the add tile itself. It is also handed to addPicture.
     */
    private int maxCount=10;//图片最大上传个数 在选择图片时要用
    /**
     * Read only by setFileTypes, so changing it affects the add tile only on the next setFileTypes
     * call.
     */
    private boolean showAddButton=false;//是否显示默认添加图片


    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public interface Listener {
        void onDelClick(String path);  //点击删除按钮的回调

        void onListClick(int position, String path, List<String> files);  //点击文件的回调

        void addPicture(List<String> files,int maxCount);  //当点击需要增加图片的回调
    }

    private List<FileTypeBean> fileTypes;
    private Context context;
    private LayoutInflater inflater;

    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createNewGroupHolder(parent, viewType);
    }

    @Override
    protected void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        onBindGroupViewHolder((BaseViewHolder) holder, groupPosition);
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        onBindChildViewHolder((BaseViewHolder) holder, groupPosition, childPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindFooterViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    @Override
    protected int getGroupCount() {
        // Zero groups whenever StringUtils.isEmpty reports the list empty.
        return StringUtils.isEmpty(fileTypes) ? 0 : fileTypes.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // A position past the end of fileTypes, or a group whose files StringUtils.isEmpty reports
        // empty, has zero children instead of throwing.
        return fileTypes.size() > groupPosition ? (StringUtils.isEmpty(fileTypes.get(groupPosition).files) ? 0 : fileTypes.get(groupPosition).files.size()) : 0;
    }

    public FileGridAdapter(Context context, Listener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        fileTypes = new ArrayList<>();
    }

    public void setFileTypes(List<FileTypeBean> fileTypes) {
        if (fileTypes == null) {
            // This reassigns the parameter, not the field, so a null argument leaves an empty list
            // that the last lines store.
            fileTypes = new ArrayList<>();
        }
        // The add tile goes only into the first group. Removing before adding keeps it single and
        // at the end when the same list is passed again, so [a, the_default_add_img, b] becomes
        // [a, b, the_default_add_img]. This changes the caller's list in place.
        if(showAddButton && !fileTypes.isEmpty()){ //如果添加了默认的添加图片
            fileTypes.get(0).files.remove("the_default_add_img");
            fileTypes.get(0).files.add("the_default_add_img");
        }
        this.fileTypes = fileTypes;
        notifyDataSetChanged();
    }

    /**
     * 获取当前每组的子条目是否为空
     *
     * @param groupPosition
     * @return
     */
    @Override
    protected boolean isGroupEmpty(int groupPosition) {
        // Same emptiness checks as getChildCount plus a null group, but with no bounds check, so
        // groupPosition must be below the group count.
        return (StringUtils.isEmpty(fileTypes) || fileTypes.get(groupPosition) == null || StringUtils.isEmpty(fileTypes.get(groupPosition).files));
    }

    /**
     * 创建分组的条目
     *
     * @return
     */
    protected BaseViewHolder createNewGroupHolder(ViewGroup parent, int viewType) {
        ItemNewGroupBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_new_group, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * 创建分组最后的条目
     *
     * @return
     */
    protected BaseViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        ItemFileFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_file_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * 创建条目内容子项 每个文件选择项
     *
     * @return
     */
    protected BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemFileItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_file_item, parent, false);
        // The row layout also holds FileAdapter's picture and delete views
        binding.ivView.setVisibility(View.GONE);
        binding.ivDel.setVisibility(View.GONE);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * 对分组条目进行绑定数据操作  显示标题
     *
     * @param groupPosition
     */
    protected void onBindGroupViewHolder(BaseViewHolder holder, int groupPosition) {
        ItemNewGroupBinding binding = (ItemNewGroupBinding) holder.getBinding();
        if (fileTypes.size() > groupPosition) {
            FileTypeBean fileTypeBean = fileTypes.get(groupPosition);
            if (fileTypeBean != null) {
                // Only the title is bound. An out-of-range position or a null group leaves the
                // recycled header's old title.
                binding.tvTypeName.setText(fileTypeBean.typeName);
            }
        }
        // executePendingBindings applies pending binding changes now rather than on the next
        // frame, so the row is complete before RecyclerView measures it.
        binding.executePendingBindings();
    }

    /**
     * 对footer最后一个条目进行绑定数据操作
     *
     * @param position
     */
    protected void onBindFooterViewHolder(BaseViewHolder holder, int position) {
        ItemFileFooterBinding binding = (ItemFileFooterBinding) holder.getBinding();
        binding.executePendingBindings();
    }

    /**
     * 对内容的条目进行绑定数据操作 显示所有的文件和一个添加按钮
     *
     * @param groupPosition 分组的position
     * @param childPosition 当前条目在分组中的position
     */
    protected void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ItemFileItemBinding binding = (ItemFileItemBinding) holder.getBinding();
        // This sets the default delete visibility from showDelete. The early returns below leave
        // it this way, while a real file or the add tile overrides it.
        if(showDelete){
            binding.ivDelete.setVisibility(View.VISIBLE);
        }else{
            binding.ivDelete.setVisibility(View.GONE);
        }
        FileTypeBean fileTypeBean = null;
        if (fileTypes.size() > groupPosition) {
            fileTypeBean = fileTypes.get(groupPosition);
        }
        // A missing group, missing list, out-of-range child or null path returns before any image
        // or click listener is set. A recycled tile then keeps its old image and listeners.
        if (fileTypeBean == null||fileTypeBean.files==null||fileTypeBean.files.size()<=childPosition||fileTypeBean.files.get(childPosition)==null) {
            return;
        }
        String file = fileTypeBean.files.get(childPosition);
        Log.e("加载的图片信息FL",file);
        if (StringUtils.isEmpty(file)) {
            return;
        }
        // The add tile never shows a delete button and always shows the add_picture image at
        // 120×120.
        if("the_default_add_img".equals(file)){
            binding.ivDelete.setVisibility(View.GONE);
            Picasso.with(context).load(R.mipmap.add_picture).resize(120, 120).placeholder(R.mipmap.add_picture).error(R.mipmap.add_picture).into(binding.ivFile);
        }else {
            if (!file.toLowerCase().startsWith("http")&&showDelete){//显示删除按钮
                binding.ivDelete.setVisibility(View.VISIBLE);
            }else{
                binding.ivDelete.setVisibility(View.GONE);
            }
            //目前只有三种文件   如果有特殊要求的可以自己修改   使用第三方图片框架进行加载 分别判断  如果是图片就加载  如果是视频就加载
            if (file.toLowerCase().endsWith("jpg") || file.toLowerCase().endsWith("png") || file.toLowerCase().endsWith("JPG")) {  //如果是图片
                // Reached for names ending in jpg or png after lower-casing, such as
                // /sdcard/A.PNG. Names starting with http go to Picasso as URLs and all others as
                // local Files. Each is resized to 120×120 with placeholders for loading and
                // errors.
                if (file.toLowerCase().startsWith("http")) { //如果是网络图片
                    Log.e("加载的图片信息FLCS",file);
                    Picasso.with(context).load(file).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivFile);
                } else {
                    Picasso.with(context).load(new File(file)).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivFile);
                }
            } else if (file.toLowerCase().endsWith("mp4")) { //如果是视频
                // Remote videos get no thumbnail and show the sync_no_imgae picture instead. Local
                // videos get a 120×120 micro thumbnail from BitmapUtils, set directly rather than
                // through Picasso.
                if (file.toLowerCase().startsWith("http")) { //如果是网络视频
                    Picasso.with(context).load(R.mipmap.sync_no_imgae).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivFile);
                } else {
                    binding.ivFile.setImageBitmap(BitmapUtils.getVideoThumbnail(file,
                            120, 120,
                            MediaStore.Images.Thumbnails.MICRO_KIND));
                }
            } else {
                // Any other ending, such as .pdf, shows file_no_image.
                Picasso.with(context).load(R.mipmap.file_no_image).into(binding.ivFile);
            }
        }
        // Final copy captured by the click listener below. flt.files is passed to onListClick, so
        // the receiver gets the whole group, including the add tile if present.
        final FileTypeBean flt = fileTypeBean;

        binding.ivFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add tile asks for more files only while the group list size, which counts
                // the add tile, is not above maxCount. With maxCount 10, nine files plus the add
                // tile (10) call addPicture, while ten files plus the add tile (11) do nothing.
                if("the_default_add_img".equals(file)){
                    //判断是否达到最大  如果达到 则不再能进行添加
                    if(fileTypes.get(groupPosition).files.size()>maxCount){
                        return;
                    }else{
                        listener.addPicture(fileTypes.get(groupPosition).files,maxCount);
                    }
                }else{
                    listener.onListClick(childPosition, file, flt.files);
                }
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports only the path; the adapter itself changes no data on delete.
                if (listener != null) listener.onDelClick(file);
            }
        });
    }
}
