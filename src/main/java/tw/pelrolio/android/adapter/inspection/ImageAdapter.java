/*
 * Shows 120 by 120 thumbnails for a list of path strings in a RecyclerView and passes a tapped
 * path to the ImageClickListener. A path may be a remote http address or a local file. jpg and png
 * paths load through Picasso from the URL or the File, and local mp4 paths get a thumbnail built
 * from the video. Remote mp4 paths and any other extension get a fixed resource image. setPaths
 * replaces the list and redraws every row.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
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
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ImageItemBinding;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 图片显示
 */
public class ImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Public, and never null after construction or setPaths, which turns null into an empty list.
     * Other code can read or change it directly, and getItemCount reads its size on each call.
     */
    public List<String> paths;
    private LayoutInflater inflater;
    private ImageClickListener listener;

    public ImageAdapter(Context context, ImageClickListener listener) {
        this.context = context;
        this.paths = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setPaths(List<String> paths) {
        this.paths = (paths == null) ? new ArrayList<>() : paths;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_file, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageItemBinding binding = (ImageItemBinding) holder.getBinding();

        final String path = paths.get(position);
        // A null or empty path leaves the row unbound and without a click handler.
        if (!StringUtils.isEmpty(path)) {
            // Each bound path is logged at error level under the tag shown.
            Log.e("加载的图片信息",path);
            // Paths are lowercased before the checks, so a jpg or png extension in any case takes
            // the image branch. An mp4 path gets a thumbnail. Any other extension shows the
            // no-image resource.
            if (!path.toLowerCase().endsWith("jpg")&&!path.toLowerCase().endsWith("png")&&!path.toLowerCase().endsWith("JPG")){
                if(path.toLowerCase().endsWith("mp4")){
                    if(path.toLowerCase().startsWith("http")) {
                        // A remote video is not fetched. The sync_no_imgae resource is shown
                        // instead, resized to 120 by 120, with file_no_image if that load fails.
                        Picasso.with(context).load(R.mipmap.sync_no_imgae).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivImage);
                    } else {
                        // 根据视频的本地路径获取视频缩略图
                        Bitmap newBitmap = BitmapUtils.createThumbnail(path, 120, 120, 3);
                        // The thumbnail is built synchronously inside onBindViewHolder, so binding
                        // this row waits until the bitmap exists.
                        binding.ivImage.setImageBitmap(newBitmap);
                    }
                } else {
                    Picasso.with(context).load(R.mipmap.file_no_image).into(binding.ivImage);
                }
            } else {
                if (path.toLowerCase().startsWith("http")) {
                    // Picasso shows sync_no_imgae while the download runs and file_no_image if it
                    // fails, and scales the result to 120 by 120.
                    Picasso.with(context).load(path).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivImage);
                } else {
                    // A local image is loaded from the file path through a File, with the same
                    // size, placeholder and error images.
                    Picasso.with(context).load(new File(path)).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.ivImage);
                }
            }

            binding.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(path);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public  interface ImageClickListener {
        void onClick(String path);
    }
}
