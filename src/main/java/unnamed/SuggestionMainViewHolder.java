/*
 * Shows one feedback record as a list row and opens its detail screen on tap. The constructor
 * looks up the row's views once, tags the item view with this holder and installs a single click
 * listener. bind stores the record and fills the views, and the listener reads whatever record was
 * bound last, so a recycled row always opens the item it currently shows. Signed-out users and
 * guests are sent to the login flow instead of the detail screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionMainBean;
import com.edu.dzxc.mvp.ui.activity.BaseLoginActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionEvaluateActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SuggestionMainViewHolder extends RecyclerView.ViewHolder {

    public ImageView avatarView;
    public TextView nameView;
    public TextView statusView;
    public TextView countView;
    public TextView commentView;
    public TextView timeView;

    /**
     * Written by bind; the click listener reads it, so it tracks the item this recycled row now
     * displays.
     */
    public ResultSuggestionMainBean.RecordsDTO currentRecord;


    public SuggestionMainViewHolder(@NonNull View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        nameView = itemView.findViewById(R.id.tv_person_name);
        statusView = itemView.findViewById(R.id.tv_status);
        commentView = itemView.findViewById(R.id.tv_person_comment);
        timeView = itemView.findViewById(R.id.tv_time);
        countView = itemView.findViewById(R.id.tv_count);
        // Lets code that only has the row view get this holder back through getTag.
        itemView.setTag(this);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signed-out users and guests have to log in before opening the details
                if (UserPreferences.getInstance().getUser() == null || UserPreferences.getInstance().isGuest()) {
                    ((BaseLoginActivity) itemView.getContext()).onOneKeyClick();
                    return;
                }
                Intent intent = new Intent(itemView.getContext(), SuggestionEvaluateActivity.class);
                // Only the record's feedbackShowId is passed; the detail screen reads it under
                // this key.
                intent.putExtra("feedbackShowId", currentRecord.feedbackShowId);
                itemView.getContext().startActivity(intent);
            }
        });
    }

    public void bind(ResultSuggestionMainBean.RecordsDTO item) {
        currentRecord = item;
        Glide.with(itemView.getContext()).load(currentRecord.userAvatar).circleCrop().into(avatarView);
        nameView.setText(currentRecord.userName);
        // createTime must be a numeric string of epoch milliseconds: Long.valueOf throws
        // NumberFormatException otherwise, and SimpleDateFormat formats a Number as a millisecond
        // instant in the default time zone.
        timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Long.valueOf(currentRecord.createTime)));
        // Builds styled text: a fixed label, setBold applied right after it, then the question
        // text.
        commentView.setText(new SpanUtils().append("[问题] ").setBold().append(currentRecord.question).create());
        countView.setText(currentRecord.commentCount);
        // The status label is hidden for every row, whatever the record holds.
        statusView.setVisibility(View.GONE);
    }
}
