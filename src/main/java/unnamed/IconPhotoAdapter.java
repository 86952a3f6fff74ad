/*
 * Shows one sign per page from a list of signs, filling the name and explanation text and loading
 * the picture with Glide over a placeholder. A listener set through setOnPhotoClickListener
 * receives the tapped page's position; with no listener set, taps do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.Icon;

import java.util.ArrayList;

/**
 * One page per sign (picture, name, explanation) for a ViewPager2. A tap on the picture reports
 * the page's position.
 */
public class IconPhotoAdapter extends RecyclerView.Adapter<IconPhotoAdapter.PhotoViewHolder> {

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    /**
     * Held as given, not copied; changes to this list need a notify call before the pages update.
     */
    public ArrayList<Icon> icons;
    public Context context;
    public OnPhotoClickListener listener;

    public IconPhotoAdapter(ArrayList<Icon> icons, Context context) {
        this.icons = icons;
        this.context = context;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_icon_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        Icon icon = icons.get(position);
        holder.nameView.setText(icon.name);
        holder.descView.setText(icon.desc);
        // The placeholder drawable shows until the picture has loaded.
        Glide.with(context).load(icon.img).placeholder(R.drawable.ic_sign_type).into(holder.imageView);
        // Reads the position at click time rather than the bound one, so it stays right if items
        // shift; while the item is being removed it can be RecyclerView.NO_POSITION, which is -1.
        holder.imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPhotoClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages, so no page is ever bound.
        return icons == null ? 0 : icons.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public TextView descView;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_icon_name);
            descView = itemView.findViewById(R.id.tv_icon_desc);
        }
    }
}
