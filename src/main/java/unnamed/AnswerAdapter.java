/*
 * Binds a list of Question entities to answer_item rows, with the host view supplying the activity
 * for inflation, image loading and the photo dialog. Each bind shows or hides the question image,
 * fills the type and content text, shows either two fixed options or four choice texts, and writes
 * the correct answer along with any analysis. setQuestions swaps the whole list.
 */
package unnamed;

import dagger.Binds;
import timber.log.Timber;
import com.jess.arms.utils.ArmsUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.ui.widget.PhotoViewDialog;

import java.util.List;
import java.util.Locale;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerViewHolder> {
    /**
     * A single shared slot reused by every photo tap; showPhoto overwrites it before opening the
     * dialog at index 0.
     */
    public final String[] imageUrls = new String[1];
    public List<Question> questions;
    public AnswerContract2.AnswerView host;

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {

        Timber.d("onBindViewHolder->%d", position);
        Question question = questions.get(position);

        // A stsx of "1" hides the image; any other value, null included, shows it, loads txlj into
        // it and makes a tap open the photo.
        if("1".equals(question.stsx)) {
            holder.questionImage.setVisibility(View.GONE);
        } else {
            holder.questionImage.setVisibility(View.VISIBLE);

            ArmsUtils.obtainAppComponentFromContext(host.getActivity())
                    .imageLoader()
                    .loadImage(host.getActivity(),
                            ImageOptionsBuilder.builder()
                                    .url(question.txlj)
                                    .imageView(holder.questionImage)
                                    .build());

            holder.questionImage.setOnClickListener(view -> showPhoto(question, view));
        }

        holder.typeText.setText(String.format(Locale.CHINA, "%s", question.getQuestionType()));
        holder.contentText.setText(String.format("　　%s", question.stnr));

        // A sttx of "1" binds A and B to the fixed labels 是 and 否 and hides C and D; any other
        // value, null included, shows all four with xzdaa to xzdad.
        if("1".equals(question.sttx)) {
            bindOption(holder.optionLayoutA, holder.optionCheckA, "是");
            bindOption(holder.optionLayoutB, holder.optionCheckB, "否");
            hide(holder.optionLayoutC);
            hide(holder.optionLayoutD);
        } else {
            bindOption(holder.optionLayoutA, holder.optionCheckA, question.xzdaa);
            bindOption(holder.optionLayoutB, holder.optionCheckB, question.xzdab);
            bindOption(holder.optionLayoutC, holder.optionCheckC, question.xzdac);
            bindOption(holder.optionLayoutD, holder.optionCheckD, question.xzdad);
        }

        // With no stjx, only the answer line appears; otherwise the analysis follows on a second
        // line. stda passes through formatOption, so "Y" prints as 是(Y).
        holder.analysisText.setText(
                question.stjx == null ?
                        String.format("正确答案：%s", formatOption(question.stda))
                        : String.format("正确答案：%s\n答案解析：%s", formatOption(question.stda), question.stjx)
        );
    }

    private void showPhoto(Question question, View view) {
        imageUrls[0] = question.txlj;
        new PhotoViewDialog(this.host.getActivity(), imageUrls ,0).show();
    }

    /**
     * Only the exact strings "Y" and "N" get a label, giving 是(Y) or 否(N); any other value, null
     * included, comes back unchanged.
     */
    public final String formatOption(String da) {
        if ("Y".equals(da)) {
            da = String.format("是(%s)", da);
        } else if ("N".equals(da)) {
            da = String.format("否(%s)", da);
        }

        return da;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Timber.d("onCreateViewHolder->%d", viewType);
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // its layout params are applied.
        return new AnswerViewHolder(
                LayoutInflater.from(this.host.getActivity())
                        .inflate(R.layout.answer_item, parent, false));
    }


    public AnswerAdapter(List<Question> data, AnswerContract2.AnswerView host) {
        this.questions = data;
        this.host = host;
    }

    public List<Question> getQuestions() {
        return this.questions;
    }

    public Question getQuestion(int position) {
        return this.questions.get(position);
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
        this.notifyDataSetChanged();
    }

    public final void hide(RelativeLayout layout) {
        layout.setVisibility(View.GONE);
    }
    public final void bindOption(RelativeLayout option, CheckBox checkBox, String answer) {
        // Holders are recycled, so each bind sets the row back to VISIBLE in case an earlier sttx
        // "1" question hid C or D in the same holder.
        option.setVisibility(View.VISIBLE);
        checkBox.setText(answer);
        // An ARGB int: black at alpha 0x8A, about 54% opaque, reapplied on every bind.
        checkBox.setTextColor(0x8A000000);
    }
}
