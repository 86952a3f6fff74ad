/*
 * Shows one image per URL of imageUrls in a RecyclerView. Each row is an ImageViewHolder that
 * loads its URL with Glide and keeps the play icon hidden. When tapped, it opens a PhotoViewDialog
 * holding only that URL. The holder keeps the position it was last bound to, and the click handler
 * reads it, so a recycled row opens the image it currently shows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;

import java.util.ArrayList;

public class CoachImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed, not copied, and read on every getItemCount and bind, so bound positions
     * must stay within its current size.
     */
    public ArrayList<String> imageUrls;
    
    public Context context;

    public CoachImageAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public static ArrayList getImageUrls(CoachImageAdapter adapter) {
        return adapter.imageUrls;
    }

    public static Context getContext(CoachImageAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            //如果是加载图片item
            ((ImageViewHolder) holder).bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_coach_image_item, parent, false));
    }

    /**
     * 图片holder
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView playView;
        public int position;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            playView = itemView.findViewById(R.id.iv_play);
            // Hidden once per holder; bind never shows it again.
            playView.setVisibility(View.GONE);

            imageView.setOnClickListener(view -> onImageClick(view));
        }

        private void onImageClick(View view) {
            // Index 0 points into the one-element array, that is, the tapped image.
            new PhotoViewDialog(context, new String[]{imageUrls.get(position)}, 0).show();
        }

        public void bind(int position) {
            this.position = position;
            Glide.with(context).load(imageUrls.get(position)).into(imageView);
        }
    }
    
}
