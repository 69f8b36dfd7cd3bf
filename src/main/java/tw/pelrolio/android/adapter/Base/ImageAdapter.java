/*
 * Shows a list of image paths in a RecyclerView, where each entry is a remote URL, a local file
 * path, or the sentinel "addFile" that draws an add-picture tile. setImages replaces the list and
 * appends the sentinel when the add button is enabled. bindHolder loads each entry with Picasso
 * and routes clicks to the host's ImageActionListener. The sentinel sits in the same list as real
 * paths, so the item count, the max-count check and the list handed to onImageClick all have to
 * allow for it. setShowAddButton only takes effect on the next setImages call.
 */
package tw.pelrolio.android.adapter.Base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.ItemImageBinding;
import tw.pelrolio.android.util.StringUtils;

/**
 * 通用图片适配器
 * Adapter extends RecyclerView.Adapter for a list of String paths (urls or local paths).
 */
public class ImageAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final ImageActionListener listener;

    /**
     * Holds the real paths, with the "addFile" sentinel as the last entry whenever it is present.
     */
    private List<String> images;
    private boolean showAddButton = true;   //显示添加图片按钮
    private boolean showDelete = false; // 显示删除按钮
    /**
     * Compared against images.size(), which counts the sentinel. With 9 real images plus the
     * sentinel, the size is 10, which is not above 10, so adding is allowed. With 10 real images
     * the size is 11 and the limit message is shown instead.
     */
    private int maxCount = 10; // 最大个数

    /**
     * The ImageAdapter's constructor
     *
     * @param context  The activity provide the context
     * @param listener The listener to get the callbacks
     */
    public ImageAdapter(Context context, ImageActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.images = new ArrayList<>();
        // Starts with only the add tile, whatever showAddButton is, so an empty adapter still
        // shows one item.
        this.images.add("addFile");
    }

    public void setImages(List<String> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // List.remove(Object) drops only the first "addFile" match, so repeated calls do not stack
        // sentinels. The sentinel is then re-appended at the end only when showAddButton is set.
        items.remove("addFile");
        if (showAddButton) {
            items.add("addFile");
        }
        // The caller's list is kept and mutated here, not copied.
        this.images = items;
        this.notifyDataSetChanged();
    }

    //是否显示添加按钮
    public void setShowAddButton(boolean isShow) {
        // Does not add or remove the sentinel by itself; the change applies only on the next
        // setImages call.
        showAddButton = isShow;
    }

    // 显示删除按钮
    public void setShowDelete(boolean isShow) {
        showDelete = isShow;
    }

    /**
     * 返回视图
     */
    public BaseViewHolder createHolder(final ViewGroup parent, int viewType) {
        // The binding is stored on the holder so bindHolder can cast it back to ItemImageBinding.
        ItemImageBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_image_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(dataBinding.getRoot());
        holder.setBinding(dataBinding);
        return holder;
    }


    /**
     * 绑定数据
     */
    public void bindHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ItemImageBinding itemImageBinding = (ItemImageBinding) holder.getBinding();
        final String path = images.get(position);
        // Entries that StringUtils.isEmpty reports as empty get no image and no click listeners
        // set in this method.
        if (!StringUtils.isEmpty(path)) {
            if (path.equals("addFile")) {
                // 添加拍照按钮
                Picasso.with(context).load(R.mipmap.add_picture).into(itemImageBinding.imageView);
                itemImageBinding.deleteView.setVisibility(View.GONE);
            } else {
                // The delete icon appears only on real images, and only when showDelete is set.
                itemImageBinding.deleteView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
                if (path.toLowerCase().startsWith("http")) { // net picture
                    Picasso.with(context)
                            .load(path)
                            .placeholder(R.mipmap.sync_no_imgae)
                            .error(R.mipmap.file_no_image)
                            .into(itemImageBinding.imageView);
                } else {     // local picture
                    Picasso.with(context)
                            .load(new File(path))
                            .placeholder(R.mipmap.sync_no_imgae)
                            .error(R.mipmap.file_no_image)
                            .into(itemImageBinding.imageView);
                }
            }
            itemImageBinding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (path.equals("addFile")) {
                        if (images.size() > maxCount) {
                            listener.showMsg("超出图片上限");
                        } else {
                            listener.onAddImageClick();
                        }
                    } else {
                        // When the add button is shown, subList trims the trailing sentinel. The
                        // result is a view backed by images, not a copy. The position still
                        // matches that sublist because the sentinel is last.
                        listener.onImageClick(position, path, showAddButton ? images.subList(0, images.size() - 1) : images);
                    }
                }
            });
            itemImageBinding.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onImageDelClick(path);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Interface

    /*
     * The listener for callbacks on the ImageAdapter
     */
    public interface ImageActionListener {

        void onAddImageClick();

        void onImageClick(int pos, String path, List<String> images);

        void onImageDelClick(String path);

        void showMsg(String msg);
    }
}
