/*
 * RecyclerView adapter for school staff entries from a caller-supplied list. Each row shows an
 * avatar loaded with Glide, the name and the license, then either teaching years or the post text.
 * Tapping a row reports its bound position to an optional listener. The row's "more" view opens
 * SchoolPeopleInfoMoreActivity with the entry's id.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolPeopleBean;
import com.edu.dzxc.mvp.ui.activity.SchoolPeopleInfoMoreActivity;

import java.util.ArrayList;

@SuppressLint("SetTextI18n")
public class SchoolPeopleAdapter
        extends RecyclerView.Adapter<SchoolPeopleAdapter.SchoolPeopleViewHolder> {

    /**
     * Kept by reference; getItemCount and bind read this same list, so changes made to it need a
     * notify call before rows refresh.
     */
    private ArrayList<ResultSchoolPeopleBean> items;
    private Context context;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stays null until setListener is called, and row taps are ignored meanwhile.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param positon 位置
         */
        void onItemClick(int positon);
    }

    public SchoolPeopleAdapter(Context context, ArrayList<ResultSchoolPeopleBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Returns the adapter's own list rather than a copy, so edits through it change what the
     * adapter shows.
     */
    public ArrayList<ResultSchoolPeopleBean> getData() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolPeopleViewHolder holder, int i) {
        holder.bind(i);
    }

    @NonNull
    @Override
    public SchoolPeopleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SchoolPeopleViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_school_people_item, viewGroup,
                        false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SchoolPeopleViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private ImageView avatar;
        private TextView nameView;
        private TextView licenseView, ageView, wordView;
        private View wordLayout;

        /**
         * The index from the last bind, not a live lookup; onClick reports this cached value.
         */
        private int position;
        private ResultSchoolPeopleBean item;

        public SchoolPeopleViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            avatar = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tvUserName);
            licenseView = itemView.findViewById(R.id.tvZjcx);
            ageView = itemView.findViewById(R.id.tvUserDay);
            wordLayout = itemView.findViewById(R.id.ll_word);
            wordView = itemView.findViewById(R.id.tv_word);

            // Created once per holder but reads item at click time, so the id sent is that of the
            // entry bound most recently.
            itemView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(
                            new Intent(context, SchoolPeopleInfoMoreActivity.class).putExtra("id",
                                    item.id));
                }
            });
        }

        public void bind(int i) {
            this.position = i;
            item = items.get(i);
            // Loading is tied to the context given to the adapter, not to the row view.
            Glide.with(context).load(item.photo).into(avatar);
            nameView.setText(item.name);
            licenseView.setText(item.teachLicense);
            // Only the "coach" post shows teaching years; every other post hides them and shows the
            // post text instead.
            if ("coach".equals(item.post)) {
                // For example, teachAge 5 shows as 5年教龄.
                ageView.setText(item.teachAge + "年教龄");
                ageView.setVisibility(View.VISIBLE);
                wordLayout.setVisibility(View.GONE);
            } else {
                // Both branches set both views' visibility, because a recycled holder keeps
                // whatever visibility its previous row left.
                ageView.setVisibility(View.GONE);
                wordLayout.setVisibility(View.VISIBLE);
                wordView.setText(item.getPostStr());
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    }
}
