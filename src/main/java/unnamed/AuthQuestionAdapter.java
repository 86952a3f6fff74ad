/*
 * Shows a list of AuthQuestionBean in item_auth_question rows, with a position label, title,
 * content and an optional download link. Each holder wires its click listener once in its
 * constructor. That listener reads the question field, which bind overwrites every time the holder
 * is reused, so a tap always uses the row currently shown. Tapping opens the question's url with
 * ACTION_VIEW, but only when some activity can handle it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.AuthQuestionBean;

import java.util.List;

public class AuthQuestionAdapter extends RecyclerView.Adapter<AuthQuestionAdapter.AuthQuestionViewHolder> {
 public Context context;
 public List<AuthQuestionBean> questions;
 public AuthQuestionAdapter(Context context,List<AuthQuestionBean> questions){
  this.context = context;
  this.questions = questions;
 }

 @NonNull
 @Override
 public AuthQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

  return new AuthQuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auth_question, parent, false));
 }

 @Override
 public void onBindViewHolder(@NonNull AuthQuestionViewHolder holder, int position) {
  holder.bind(position);
 }

 @Override
 public int getItemCount() {
  // questions must be non-null; the list is read live, not copied.
  return questions.size();
 }

 public class AuthQuestionViewHolder extends RecyclerView.ViewHolder {
  public TextView titleView;
  public TextView contentView;
  public TextView downloadView;
  public TextView positionView;
  public AuthQuestionBean question;
  public AuthQuestionViewHolder(@NonNull View itemView) {
   super(itemView);
   positionView = itemView.findViewById(R.id.tv_position);
   titleView = itemView.findViewById(R.id.tv_title);
   contentView = itemView.findViewById(R.id.tv_context);
   downloadView = itemView.findViewById(R.id.tv_download_model);

   downloadView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
     // Uses the question from the most recent bind, not the one present when the listener was
     // created.
     Uri uri = Uri.parse(question.url);
     Intent intent=new Intent(Intent.ACTION_VIEW,uri);
     // Starting the intent only when an activity resolves avoids an ActivityNotFoundException when
     // no app can open the uri.
     if (intent.resolveActivity(context.getPackageManager())!=null){
      context.startActivity(intent);
     }
    }
   });
  }

  public void bind(int position){
   question = questions.get(position);
   // The position is zero-based and padded to two digits. Position 0 shows "00", 9 shows "09", and
   // 10 shows "10".
   if (position>9){
    positionView.setText(String.valueOf(position));
   }
   else {
    positionView.setText("0"+position);
   }
   titleView.setText(question.title);
   contentView.setText(question.context);
   // The link is hidden for both a null url and an empty url.
   downloadView.setVisibility(question.url!=null&&question.url.length()>0?View.VISIBLE:View.GONE);
  }

 }
}
