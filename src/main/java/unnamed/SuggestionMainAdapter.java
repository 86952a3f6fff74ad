/*
 * RecyclerView adapter that shows feedback records. Each row shows the author, the question text,
 * attached images, an optional quiz question with its options and marked answer, and an optional
 * official reply. The adapter keeps the list it is given and changes it in place through
 * appendRecords and setRecords, each followed by a full refresh. Every row uses one layout and one
 * SuggestionViewHolder, whose bind resets and refills each view because holders are recycled
 * between records. Clicking a row sends guests and signed-out users to login, and everyone else to
 * SuggestionEvaluateActivity with the record's id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionMainBean;
import com.edu.dzxc.mvp.ui.activity.BaseLoginActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionEvaluateActivity;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.component.PrepareView;

public class SuggestionMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_LOADING = 1;

    public Context context;
    public List<ResultSuggestionMainBean.RecordsDTO> records;
    public SuggestionActionListener listener;

    /**
     * The list is stored as given, not copied, so later additions and clears through this adapter
     * change the caller's list too.
     */
    public SuggestionMainAdapter(List<ResultSuggestionMainBean.RecordsDTO> recordsDTOS, Context context) {
        this.records = recordsDTOS;
        this.context = context;
    }

    /**
     * Records already present by equals are skipped, including repeats within the same batch once
     * the first copy is added. A null batch only triggers a refresh. Each contains check scans the
     * whole list, so a batch of m records on a list of n costs about n times m comparisons.
     */
    public void appendRecords(List<ResultSuggestionMainBean.RecordsDTO> recordsDTOS) {
        if (recordsDTOS != null) {
            for (ResultSuggestionMainBean.RecordsDTO recordsDTO : recordsDTOS) {
                if (!records.contains(recordsDTO)) {
                    records.add(recordsDTO);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument is treated as empty, so it clears the adapter.
     */
    public void setRecords(List<ResultSuggestionMainBean.RecordsDTO> recordsDTOS) {
        if (recordsDTOS == null) {
            recordsDTOS = new ArrayList<>();
        }
        records.clear();
        records.addAll(recordsDTOS);
        notifyDataSetChanged();
    }

    public void setListener(SuggestionActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns SuggestionViewHolder.
        SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder; // get the view holder
        viewHolder.bind(records.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder; // 创建 ViewHolder
        View view = inflater.inflate(R.layout.item_suggestion_main, parent, false); // 加载布局
        viewHolder = new SuggestionViewHolder(view);
        return viewHolder;
    }

    /**
     * Holds the views for one row. record is replaced on each bind, so a row click always uses the
     * record currently shown.
     */
    public class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;           //头像
        public TextView nameView;              //姓名
        public TextView statusView;            //状态
        public TextView commentView;           //留言内容
        public TextView replyView;             //回复内容
        public View firstImageCard;            //单张图片
        public ImageView firstImageView;       //第一张图片
        public RecyclerView imageListView;     //图片列表
        public View errorPageView;
        // 问题展示
        public View questionCard;
        public TextView questionTypeView;
        public TextView questionView;
        public ImageView questionImageView;
        public View answerAView;           //选项A
        public View answerBView;           //选项B
        public View answerCView;           //选项C
        public View answerDView;           //选项D
        public TextView answerATextView;   //选项A文本
        public TextView answerBTextView;   //选项B文本
        public TextView answerCTextView;   //选项C文本
        public TextView answerDTextView;   //选项D文本
        public ResultSuggestionMainBean.RecordsDTO record;

        public ArrayList<String> imageList = new ArrayList<>();
        /**
         * displayList is the same list object given to imageAdapter, so bind must clear and refill
         * it rather than assign a new list. Otherwise the grid would keep showing the old images.
         */
        public ArrayList<String> displayList = new ArrayList<>();


        public GridLayoutManager layoutManager;
        public ImageAdapter imageAdapter;

        public SuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_person_name);
            statusView = itemView.findViewById(R.id.tv_status);
            replyView = itemView.findViewById(R.id.tv_reply);
            commentView = itemView.findViewById(R.id.tv_person_comment);
            firstImageCard = itemView.findViewById(R.id.cv_img_first);
            firstImageView = itemView.findViewById(R.id.iv_img_first);//大图
            imageListView = itemView.findViewById(R.id.rv_img_list);
            errorPageView = itemView.findViewById(R.id.ll_error_page);
            // 问题显示
            questionCard = itemView.findViewById(R.id.cv_question);
            questionTypeView = itemView.findViewById(R.id.tv_question_type);
            questionView = itemView.findViewById(R.id.tv_question);
            questionImageView = itemView.findViewById(R.id.iv_question_img);
            // 选项视图
            answerAView = itemView.findViewById(R.id.ll_answer_a);
            answerBView = itemView.findViewById(R.id.ll_answer_b);
            answerCView = itemView.findViewById(R.id.ll_answer_c);
            answerDView = itemView.findViewById(R.id.ll_answer_d);
            // 文本视图
            answerATextView = itemView.findViewById(R.id.tv_answer_a);
            answerBTextView = itemView.findViewById(R.id.tv_answer_b);
            answerCTextView = itemView.findViewById(R.id.tv_answer_c);
            answerDTextView = itemView.findViewById(R.id.tv_answer_d);

            // Starts with three columns; bind changes the span count for each record.
            layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            imageListView.setLayoutManager(layoutManager);
            imageAdapter = new ImageAdapter(itemView.getContext(), displayList);//填充器
            imageListView.setAdapter(imageAdapter);
            firstImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Tagging the root view with its holder lets code that has only the view get back to
            // the holder.
            itemView.setTag(this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing user or a guest account counts as signed out. The cast requires
                    // the adapter's context to be a BaseLoginActivity; any other context throws
                    // ClassCastException here.
                    if (UserPreferences.getInstance().getUser() == null || UserPreferences.getInstance().isGuest()) {
                        //显示登录页面
                        ((BaseLoginActivity) context).onOneKeyClick();
                        return;
                    }

                    context.startActivity(new Intent(context,SuggestionEvaluateActivity.class)
                                    .putExtra("feedbackShowId",record.feedbackShowId));

                }
            });
        }


        public void bind(final ResultSuggestionMainBean.RecordsDTO record) {
            this.record = record;
            Glide.with(context).load(this.record.userAvatar).circleCrop().into(avatarView);
            nameView.setText(this.record.userName);

            // Builds styled text with a fixed bold prefix placed ahead of the record's question.
            commentView.setText(new SpanUtils()
                    .append("[问题] ")
                    .setBold()
                    .append(this.record.question)
                    .create());

            //统一处理图片
            imageList.clear();
            // Both image areas are hidden first because a recycled holder may still show a
            // previous record's images. Only the branch below for this record's image count makes
            // one of them visible again.
            imageListView.setVisibility(View.GONE);
            firstImageCard.setVisibility(View.GONE);
            // getImgList() must not return null, as its size is read directly. One image goes to
            // the large card, two or more go to the grid, and none leaves both hidden.
            if (this.record.getImgList().size() > 0) {
                if (this.record.getImgList().size() == 1) {
                    //一张时，显示大图
                    firstImageCard.setVisibility(View.VISIBLE);
                    //加载图像
                    Glide.with(context).load(this.record.getImgList().get(0))
                            .apply(new RequestOptions().optionalTransform(new RoundedCorners(5)))
                            .error(R.color.white)
                            .into(firstImageView);
                } else {
                    //多张时显示图片列表
                    if (this.record.getImgList().size() > 3) {
                        // The span count is the image count capped at three. Two images give two
                        // columns in one row; five give three columns, with rows of three and two.
                        layoutManager.setSpanCount(3);//设置三张一行
                    } else {
                        layoutManager.setSpanCount(this.record.getImgList().size());//每行列数与图片数相同
                    }
                    // imageList is cleared at the top of bind, so it holds only this record's
                    // images before they are copied into displayList.
                    imageList.addAll(this.record.getImgList());
                    displayList.clear();
                    displayList.addAll(imageList);
                    imageAdapter.notifyDataSetChanged();
                    imageListView.setVisibility(View.VISIBLE);
                }
            }

            // The quiz card shows only for a non-empty topicQuestion. Inside it, topicAnswer and
            // topicType are read without null checks, so they must be non-null whenever a question
            // is present.
            if (this.record.topicQuestion != null && this.record.topicQuestion.length() > 0){
                // The card and all four options are shown first, so a holder that last showed a
                // true/false question gets options C and D back.
                questionCard.setVisibility(View.VISIBLE);
                // 题集显示内容
                answerAView.setVisibility(View.VISIBLE);
                answerBView.setVisibility(View.VISIBLE);
                answerCView.setVisibility(View.VISIBLE);
                answerDView.setVisibility(View.VISIBLE);
                //选项内容显示
                answerATextView.setText(this.record.topicSelectA);
                answerBTextView.setText(this.record.topicSelectB);
                answerCTextView.setText(this.record.topicSelectC);
                answerDTextView.setText(this.record.topicSelectD);
                // Options are highlighted with contains, so a multi-choice answer such as "AC"
                // selects both A and C. For true/false answers, "Y" selects A and "N" selects B.
                answerAView.setSelected(
                        this.record.topicAnswer.contains("A")
                                ||
                                this.record.topicAnswer.contains("Y")
                );

                answerBView.setSelected(
                        this.record.topicAnswer.contains("B")
                                ||
                                this.record.topicAnswer.contains("N")
                );
                answerCView.setSelected(
                        this.record.topicAnswer.contains("C")
                );
                answerDView.setSelected(
                        this.record.topicAnswer.contains("D")
                );
                //当为判断题时，屏蔽CD选项
                if (this.record.topicType.contains("判断")){
                    answerCView.setVisibility(View.GONE);
                    answerDView.setVisibility(View.GONE);
                }

                // substring(0,2) cuts a longer type to its first two characters; a type of two
                // characters or fewer is shown whole.
                if (this.record.topicType.length() > 2){
                    questionTypeView.setText(this.record.topicType.substring(0,2));
                }else {
                    questionTypeView.setText(this.record.topicType);
                }
                questionView.setText(this.record.topicQuestion);

                // A null or empty topicImage hides the image view, so a recycled holder drops the
                // previous question's picture.
                if (this.record.topicImage != null && this.record.topicImage.length() > 0){
                    questionImageView.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext())
                            .load(this.record.topicImage)
                            .into(questionImageView);
                }else {
                    questionImageView.setVisibility(View.GONE);
                }

                //显示答案状态
                statusView.setVisibility(this.record.isAnswer ? View.VISIBLE : View.GONE);

            }else {
                //不显示
                questionCard.setVisibility(View.GONE);
            }

            replyView.setVisibility(View.GONE);
            // The reply line is hidden first and shown only for a non-empty answer, with a bold
            // label in a fixed ARGB color.
            if (this.record.answer != null && this.record.answer.length() > 0){
                //显示回复
                replyView.setVisibility(View.VISIBLE);
                replyView.setText(new SpanUtils()
                        .append("[官方回复] ")
                        .setBold()
                        .setForegroundColor(0xffe59831)
                        .append(this.record.answer)
                        .create());
            }
        }
    }


    /**
     * Callbacks for blog item clicks and for comment clicks, long-clicks and deletes. Each gets
     * the affected record and, except for delete, its list position.
     */
    public interface SuggestionActionListener {
        void onBlogItemClick(PrepareView videoPlayer, ResultBlogBean.RecordsDTO recordsDTO, int position);

        void onCommentClick(ResultCommentBean.RecordsDTO recordsDTO, int position);

        void onCommentLongClick(ResultCommentBean.RecordsDTO recordsDTO, int position);

        void onCommentDelete(ResultCommentBean.RecordsDTO recordsDTO);


    }
}
