/*
 * Shows file attachments grouped by type: each FileTypeBean becomes a header with its name and
 * icon, then one cell per file path, or a footer with a no-attachment message when the group has
 * no files. BaseGridAdapter drives the layout through the group, child and footer hooks, and this
 * code uses their viewType argument as the group index. Picture previews load through Picasso, mp4
 * thumbnails are built on an xUtils background task, and taps and deletes go to the listener. In
 * edit mode the showDelete field is rewritten on each cell bind from the current user and the
 * file's uploader, so it is state shared by all cells.
 */
package tw.pelrolio.android.adapter.list;

import android.content.Context;
import android.graphics.Bitmap;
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

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGridAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.StringUtils;

public class FileAdapter extends BaseGridAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Public and null until setFileTypes runs; setFileTypes swaps a null argument for an empty
     * list.
     */
    public List<FileTypeBean> fileTypes;
    private final FileListener listener;
    /**
     * Starts true; setShowDelete sets it from outside, and in edit mode bindItemHolder overwrites
     * it for each cell.
     */
    private boolean showDelete = true;
    /**
     * Only read during bind, so the caller must notify after changing it for rows to redraw.
     */
    private boolean editMode = false;
    private final UserRepository userInfoSource;

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int viewType) {
        bindGroupHolder((GroupHolder) holder, viewType);
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int viewType, int position) {
        bindItemHolder((ItemHolder) holder, viewType, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int viewType) {
        bindFooterHolder((FooterHolder) holder, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public FileAdapter(Context context, FileListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        // The user itself is read from this repository at each cell bind in edit mode, not cached
        // here.
        userInfoSource = UserManagerProvider.getInstance();
    }

    public void setFileTypes(List<FileTypeBean> fileTypes) {
        this.fileTypes = fileTypes == null ? new ArrayList<FileTypeBean>() : fileTypes;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean mode) {
        editMode = mode;
    }

    @Override
    protected int getGroupCount() {
        return StringUtils.isEmpty(fileTypes) ? 0 : fileTypes.size();
    }

    @Override
    protected int getChildrenCount(int group) {
        // Groups past the end of the list and groups with no files both count zero children.
        return fileTypes.size() > group ? (StringUtils.isEmpty(fileTypes.get(group).files) ? 0 : fileTypes.get(group).files.size()) : 0;
    }

    @Override
    protected boolean hasFooter(int viewType) {
        // Shows the footer when the list, the group entry or its file list is empty, so an empty
        // group shows its no-attachment text instead of cells.
        return StringUtils.isEmpty(fileTypes) || fileTypes.get(viewType) == null || StringUtils.isEmpty(fileTypes.get(viewType).files);
    }

    protected GroupHolder createGroupHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(inflater.inflate(R.layout.item_file_group, parent, false));
    }

    protected FooterHolder createFooterHolder(ViewGroup parent, int viewType) {
        return new FooterHolder(inflater.inflate(R.layout.item_file_footer, parent, false));
    }

    protected ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.item_file_item, parent, false);
        // The row layout also holds FileGridAdapter's picture and delete views
        item.findViewById(R.id.iv_file).setVisibility(View.GONE);
        item.findViewById(R.id.iv_delete).setVisibility(View.GONE);
        return new ItemHolder(item);
    }

    protected void bindGroupHolder(GroupHolder holder, int position) {
        if (fileTypes.size() > position) {
            FileTypeBean file = fileTypes.get(position);
            if (file == null) {
                return;
            }

            holder.titleView.setText(file.typeName);
            // A color of 0 hides the icon.
            if (file.color != 0) {
                holder.imageView.setVisibility(View.VISIBLE);
                // color holds a drawable resource id, since it is passed straight to
                // setImageResource.
                holder.imageView.setImageResource(file.color);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
        }
    }

    protected void bindFooterHolder(FooterHolder holder, int position) {
        final FileTypeBean file = fileTypes.get(position);
        if (file == null) {
            return;
        }

        // Groups whose name contains 图片 (picture) say there are no picture attachments; every
        // other group says there are no video attachments.
        if (file.typeName.contains("图片")) {
            holder.textView.setText("暂无图片附件");
        } else {
            holder.textView.setText("暂无视频附件");
        }
    }

    protected void bindItemHolder(final ItemHolder holder, int viewType, final int position) {
        // Frees any bitmap left on a reused holder before it is rebound.
        if (holder.thumbnail != null && !holder.thumbnail.isRecycled()) {
            holder.thumbnail.recycle();
            holder.thumbnail = null;
        }
        // Clearing listeners and the tag first means an early return below leaves a cell that does
        // nothing and that no pending video task will draw into.
        holder.imageView.setOnClickListener(null);
        holder.deleteView.setOnClickListener(null);
        holder.imageView.setTag(R.id.iv_file, null);

        // This uses the showDelete left by the previous bind; it is set again below once the path
        // is known.
        if (showDelete) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }

        // Out-of-range groups, missing file lists and null paths stop here.
        FileTypeBean fileType = fileTypes.size() > viewType ? fileTypes.get(viewType) : null;
        if (fileType == null || fileType.files == null || fileType.files.size() <= position ||
                fileType.files.get(position) == null) {
            return;
        }
        final FileTypeBean file = fileType;
        final String filePath = fileType.files.get(position);

        PointFile pointFile = null;
        // pointFiles must line up with files by index. Delete is offered only when the file's
        // photo user code equals the current user's code; with no user or no point files it is
        // withheld.
        if (editMode) {
            if (!StringUtils.isEmpty(fileType.pointFiles)) {
                pointFile = fileType.pointFiles.get(position);
                UserInfo userInfo = userInfoSource.getUserInfo();
                showDelete = userInfo != null && pointFile.getPhotoUserCode().equals(userInfo.getUserCode());
            } else {
                showDelete = false;
            }
        }

        final PointFile pFile = pointFile;
        // Captured now because showDelete is a field that later binds overwrite before any tap
        // happens.
        final boolean deletable = showDelete;
        if (!StringUtils.isEmpty(filePath)) {
            // Outside edit mode, paths containing http never show delete; in edit mode the
            // per-user result alone decides.
            if (!editMode) {
                if (filePath.contains("http") || !showDelete) {
                    holder.deleteView.setVisibility(View.GONE);
                } else {
                    holder.deleteView.setVisibility(View.VISIBLE);
                }
            } else {
                if (showDelete) {
                    holder.deleteView.setVisibility(View.VISIBLE);
                } else {
                    holder.deleteView.setVisibility(View.GONE);
                }
            }

            Log.e("相机图片", filePath);
            // Only jpg, png and JPG count as images, and mp4 as video. Other files show the
            // no-image resource but still get both click handlers.
            if (filePath.endsWith("jpg") || filePath.endsWith("png") || filePath.endsWith("JPG")) {
                if (filePath.startsWith("http")) {
                    Picasso.with(context)
                            .load(filePath)
                            .resize(120, 120)
                            .placeholder(R.mipmap.sync_no_imgae)
                            .error(R.mipmap.file_no_image)
                            .into(holder.imageView);
                } else {

                    // 去掉以 "null" 开头的路径前缀
                    String[] s = filePath.split("/");
                    String v = "";
                    // Example: null/storage/a.jpg splits into null, storage and a.jpg and is
                    // rebuilt as storage/a.jpg; a path whose first segment is not null is used as
                    // given.
                    if (s[0].equals("null")) {
                        for (int i = 0; i < s.length; i++) {
                            if (i != 0) {
                                if (i == s.length - 1) {
                                    v += s[i];
                                } else
                                    v += s[i] + "/";
                            }
                        }
                    } else {
                        v = filePath;
                    }

                    Log.e("相机图片ss", v);
                    Picasso.with(context)
                            .load(new File(v))
                            .resize(120, 120)
                            .placeholder(R.mipmap.sync_no_imgae)
                            .error(R.mipmap.file_no_image)
                            .into(holder.imageView);
                }
            } else if (filePath.endsWith("mp4")) {
                // The tag marks which video this view is waiting for, since the holder may be
                // rebound to another file before the frame is ready.
                holder.imageView.setTag(R.id.iv_file, filePath);
                x.task().run(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap frame;
                        if (filePath.startsWith("http")) {
                            // Remote videos ask for MINI_KIND and local ones for MICRO_KIND, both
                            // sized 120 by 120.
                            frame = BitmapUtils.getVideoThumbnail(filePath, 120, 120, MediaStore.Images.Thumbnails.MINI_KIND);
                        } else {
                            frame = BitmapUtils.getVideoThumbnail(filePath, 120, 120, MediaStore.Images.Thumbnails.MICRO_KIND);
                        }

                        // The frame is decoded off the main thread and posted back to be set on
                        // the view.
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                // Sets the frame only if the view still shows this path; otherwise
                                // the result is dropped.
                                if (filePath.equals(holder.imageView.getTag(R.id.iv_file))) {
                                    holder.imageView.setImageBitmap(frame);
                                    holder.thumbnail = null;
                                }
                            }
                        });
                    }
                });
            } else {
                Picasso.with(context).load(R.mipmap.file_no_image).into(holder.imageView);
            }

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position within the group together with that group's whole file
                    // list.
                    listener.onListClick(position, filePath, file.files);
                }
            });

            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The delete permission is taken at bind time. When false, the raw
                        // path is reported. Otherwise the point file's id is reported, falling
                        // back to the path when there is none.
                        if (!deletable) {
                            listener.onDelClick(filePath);
                            return;
                        }

                        listener.onDelClick(pFile == null ? filePath : pFile.getFileId());
                    }
                }
            });
        }
    }

    /**
     * Takes effect on the next bind; in edit mode each cell bind replaces it.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * onDelClick gets either a file path or a point file id, depending on the delete permission
     * captured at bind.
     */
    public interface FileListener {
        void onDelClick(String id);

        void onListClick(int position, String filePath, List<String> files);
    }
}
