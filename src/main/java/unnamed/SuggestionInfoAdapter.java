package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionInfoBean;

/**
 * A feedback's answers, one row each: who answered and what. Written from its caller; a null
 * answer list shows no rows.
 */
public class SuggestionInfoAdapter extends RecyclerView.Adapter<SuggestionInfoAdapter.Holder> {
    public final ResultSuggestionInfoBean info;
    public final Context context;

    public SuggestionInfoAdapter(ResultSuggestionInfoBean info, Context context) {
        this.info = info;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setPadding(30, 20, 30, 20);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ResultSuggestionInfoBean.AnswersDTO answer = info.answers.get(position);
        holder.textView.setText(answer.userName + "\n" + answer.content);
    }

    @Override
    public int getItemCount() {
        return info == null || info.answers == null ? 0 : info.answers.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public Holder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
