/*
 * Binds a list of QuestionType to grid cells inflated from item_specific. The presenter serves
 * twice: it supplies the activity used for inflation, and it receives the tapped type's name
 * through onExamTypeSelected. setData swaps the list and redraws everything; a null list shows no
 * cells.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.QuestionType;

import java.util.List;
import java.util.Locale;

/**
 * The grid of special question types of the old special-practice screen: each cell shows the
 * type's icon, name and question count, and a tap reports the type name to the screen.
 */
@Deprecated
public class SpecificAdapter extends RecyclerView.Adapter<SpecificAdapter.TypeViewHolder> {
    public QuestionContract.QuestionPresenter listener;
    public List<QuestionType> items;

    public SpecificAdapter(QuestionContract.QuestionPresenter listener, List<QuestionType> items) {
        this.listener = listener;
        this.items = items;
    }

    /**
     * Shows the given types in place of the current ones.
     */
    public void setData(List<QuestionType> types) {
        // Keeps the caller's list itself, with no copy, so later changes to that list appear on
        // the next redraw.
        this.items = types;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the presenter's activity as context rather than the parent's, so the
        // presenter must have an activity by the time the first cell is created.
        return new TypeViewHolder(LayoutInflater.from(listener.getActivity()).inflate(R.layout.item_specific, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout containerLayout;
        public AppCompatImageView imageView;
        public TextView nameView, countView;
        public QuestionType item;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.cl_type);
            imageView = itemView.findViewById(R.id.iv_type);
            nameView = itemView.findViewById(R.id.tv_type);
            countView = itemView.findViewById(R.id.tv_amount);
        }

        /**
         * Keeps the bound type in item so that the click listener, set anew on each bind, reports
         * the type this recycled holder currently shows.
         */
        public void bind(QuestionType type) {
            item = type;
            imageView.setImageResource(type.resId);
            nameView.setText(type.type);
            // A null question list counts as zero; for example, 12 questions show as "12题" and a
            // missing list as "0题".
            int count = type.questionList == null ? 0 : type.questionList.size();
            countView.setText(String.format(Locale.CHINA, "%d题", count));
            containerLayout.setOnClickListener(v -> listener.onExamTypeSelected(item.type));
        }
    }
}
