/*
 * Binds each Icon's name, and its image loaded by Glide, into item_icon rows. saveIcons replaces
 * the contents of the list passed to the constructor in place and redraws. A tap sends that same
 * list, with the tapped index, to IconInfoActivity.
 */
package unnamed;

import android.content.Intent;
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
import com.edu.dzxc.mvp.ui.activity.IconInfoActivity;

import java.util.ArrayList;

/**
 * The signs of one group. A tap opens IconInfoActivity on the whole list at that sign.
 */
public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> implements IconCache {

    public IconContract.View view;
    /**
     * Shared with whoever passed it in, since saveIcons clears and refills this list rather than
     * replacing it.
     */
    public ArrayList<Icon> icons;

    public IconAdapter(IconContract.View view, ArrayList<Icon> icons) {
        this.view = view;
        this.icons = icons;
    }

    @Override
    public void saveIcons(ArrayList<Icon> icons) {
        this.icons.clear();
        // A null argument leaves the list empty rather than failing.
        if (icons != null) {
            this.icons.addAll(icons);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
        Icon icon = icons.get(position);
        holder.nameView.setText(icon.name);
        // Glide.with(itemView) ties the image load to the view's lifecycle.
        Glide.with(holder.itemView).load(icon.img).into(holder.imageView);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), IconInfoActivity.class);
            // The ArrayList goes in as a Serializable extra, so every Icon must be serializable
            // for the intent to start.
            intent.putExtra("data", icons);
            // Taken at tap time, so tapping the third sign sends 2.
            intent.putExtra("position", holder.getAdapterPosition());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;

        public IconViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_icon_name);
        }
    }
}
