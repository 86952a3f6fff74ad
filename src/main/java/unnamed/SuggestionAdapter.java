package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionMainBean;
import com.edu.dzxc.mvp.ui.activity.SuggestionEvaluateActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's strip of recent questions (an AutoPollRecyclerView scrolls it sideways). Each
 * item shows one question on a single line; a click opens that question's answers.
 */
public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> {
    public final List<ResultSuggestionMainBean.RecordsDTO> items;
    public final Context context;

    public SuggestionAdapter(List<ResultSuggestionMainBean.RecordsDTO> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /** Replaces the shown questions; null empties the strip. */
    public void setItems(List<ResultSuggestionMainBean.RecordsDTO> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF333333);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxWidth(parent.getResources().getDisplayMetrics().widthPixels * 2 / 3);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView textView;
        public ResultSuggestionMainBean.RecordsDTO record;

        public ViewHolder(@NonNull TextView itemView) {
            super(itemView);
            textView = itemView;
            itemView.setOnClickListener(this);
        }

        public void bind(ResultSuggestionMainBean.RecordsDTO record) {
            this.record = record;
            textView.setText("[问题] " + (record.question == null ? "" : record.question));
        }

        @Override
        public void onClick(View v) {
            context.startActivity(new Intent(context, SuggestionEvaluateActivity.class)
                    .putExtra("feedbackShowId", record.feedbackShowId));
        }
    }
}
