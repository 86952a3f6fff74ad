/*
 * RecyclerView adapter that shows a grid of image paths. When a maximum count is set, it adds a
 * trailing cell that opens the Matisse image picker. With maxCount -1 the grid only displays
 * images: there is no add cell and no remove button. Image cells load their path with Glide and
 * open a PhotoViewDialog on tap. Their remove button deletes the path from the shared list and
 * refreshes the grid. The add cell launches the picker with request code 153, either through the
 * host BaseActivity's W1 callback or after RxPermissions grants storage access.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;
import com.jess.arms.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference, so removals here change the caller's list, and the caller's own
     * additions appear after a notify.
     */
    public ArrayList<String> imagePaths;
    public Context            context;
    /**
     * -1 means no limit and no add cell. Any other value caps the number of cells and turns on
     * adding and removing.
     */
    public int                maxCount;

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_ADD   = 1;

    public ImageGridAdapter(Context context, ArrayList<String> imagePaths) {
        this(context, imagePaths, -1);
    }

    public ImageGridAdapter(Context context, ArrayList<String> imagePaths, int maxCount) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        if (imagePaths != null) {
            if (maxCount == -1) {
                return imagePaths.size();
            }
            // Example with maxCount 3: two paths give 3 cells (two images plus the add cell),
            // while three or more paths give exactly 3 cells. The add cell therefore disappears
            // once the grid is full, and paths beyond maxCount are not shown.
            return maxCount <= imagePaths.size() ? maxCount : (imagePaths.size() + 1);
        }

        // A null list shows only the add cell in limited mode and nothing in unlimited mode.
        return maxCount == -1 ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last path is the add cell. In the maxCount 3 example with two
        // paths, that is position 2.
        return (maxCount != -1 && (imagePaths == null || position >= imagePaths.size())) ? TYPE_ADD : TYPE_IMAGE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Add cells need no binding because their icon is fixed when they are created.
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(position);
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both cell types inflate the same item_image layout. AddViewHolder then swaps in the add
        // icon.
        return (TYPE_ADD == viewType) ? new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false))
                :
                new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));

    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public ImageView removeButton;
        /**
         * Updated on each bind. onClick reads it to know which path to show or remove.
         */
        public int       position = -1;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            removeButton = itemView.findViewById(R.id.iv_remove);
            // The remove button is made visible only in limited mode. Otherwise the layout's own
            // visibility applies.
            if (-1 != maxCount) {
                removeButton.setVisibility(View.VISIBLE);
            }
            imageView.setOnClickListener(this);
            removeButton.setOnClickListener(this);
        }

        public void bind(int position) {
            this.position = position;
            // A path that fails to load shows the add-picture drawable instead.
            Glide.with(context)
                    .load(imagePaths.get(position))
                    .error(R.drawable.ic_add_pic)
                    .into(imageView);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                // This case breaks out to the removal below. The image tap and any other id return
                // before reaching it.
                case R.id.iv_remove:
                    //解除绑定，删除资源
                    break;
                case R.id.iv_img:
                    //查看大图
                    new PhotoViewDialog(context, new String[]{imagePaths.get(position)}, 0).show();
                    return;
                default:
                    return;
            }
            // Removes the path at the bound position and rebinds every cell, so the remaining
            // cells pick up their shifted positions.
            imagePaths.remove(position);
            notifyDataSetChanged();
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView addButton;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            // The whole cell is clickable, not just the icon.
            itemView.setOnClickListener(this);
            addButton = itemView.findViewById(R.id.iv_img);
            addButton.setImageResource(R.drawable.ic_add_pic);
        }

        @Override
        public void onClick(View v) {
            //点击事件
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).W1(new BaseActivity.g() {
                    @Override
                    public void callback() {
                        // maxSelectable is the space left in the grid. For example, maxCount 9
                        // with 4 paths allows 5 more. The picked result returns to the host
                        // activity under request code 153, not to this adapter.
                        Matisse.from((Activity) context)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .showSingleMediaType(true)
                                .captureStrategy(new CaptureStrategy(true, "com.edu.dzxc.fileProvider", "pic"))
                                .maxSelectable(maxCount - imagePaths.size())
                                .gridExpectedSize(DensityUtil.dp2px(120.0F))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .theme(R.style.Matisse_Dracula)
                                .thumbnailScale(0.85F)
                                .imageEngine(new GlideEngine())
                                .showPreview(true)
                                .forResult(153);
                    }
                });
            } else {
                // Without a BaseActivity host, the context must be a FragmentActivity. The picker
                // opens only if both read and write storage permissions are granted.
                new RxPermissions((FragmentActivity) context)
                        .request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                Matisse.from((Activity) context)
                                        .choose(MimeType.ofImage())
                                        .countable(true)
                                        .showSingleMediaType(true)
                                        .captureStrategy(new CaptureStrategy(true, "com.edu.dzxc.fileProvider", "pic"))
                                        .maxSelectable(maxCount - imagePaths.size())
                                        .gridExpectedSize(DensityUtil.dp2px(120.0F))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .theme(R.style.Matisse_Dracula)
                                        .thumbnailScale(0.85F)
                                        .imageEngine(new GlideEngine())
                                        .showPreview(true)
                                        .forResult(153);
                            } else {
                                // The toast asks the user to allow the photo permission.
                                Toast.makeText(context, "请开放拍照权限", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }
}
