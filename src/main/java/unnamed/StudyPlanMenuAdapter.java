/*
 * Shows study-plan menu entries as RecyclerView rows, each with a stage name, title, subtitle and
 * icon. A row shows either a progress group or an unanswered-question count, depending on the
 * bean's maxProgress. Clicks report the position stored by the last bind. startStudyActivity opens
 * a given activity with the user type and the current user's subject type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultStudyPlanMenuBean;

import java.util.List;

public class StudyPlanMenuAdapter extends RecyclerView.Adapter<StudyPlanMenuAdapter.StudyPlanViewHolder> {

    public class StudyPlanViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;         // 标题
        public TextView positionView;      // 第几步
        public TextView subTitleView;      // 副标题
        public TextView labelView;         // 标记
        public TextView progressView;      // 进度
        public ProgressBar progressBar;    // 进度条

        /**
         * Shown only when the bean has no positive maxProgress, in place of the progress group.
         */
        public TextView labelNumberView;   // 未做题数

        public ImageView menuIconView;     // 菜单图标

        // 当前ViewHolder 持有的位置  注意：在bind时才赋值
        public int position = -1;

        // 当前ViewHolder 持有的数据
        public com.edu.dzxc.mvp.model.entity.result.ResultStudyPlanMenuBean bean;

        public StudyPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_title);
            positionView = itemView.findViewById(R.id.tv_item_position);
            subTitleView = itemView.findViewById(R.id.tv_item_sub_title);
            labelView = itemView.findViewById(R.id.tv_item_label);
            progressView = itemView.findViewById(R.id.tv_item_progress);
            progressBar = itemView.findViewById(R.id.pb_item_progress);
            menuIconView = itemView.findViewById(R.id.iv_item_menu);

            labelNumberView = itemView.findViewById(R.id.tv_item_label_number);

            // position is -1 until bind runs, so a click before binding reports -1.
            itemView.setOnClickListener((v)-> {
                if (listener != null) { listener.onItemClick(position); }
            });

        }

        /**
         * position also indexes stageNames, which has four entries, so menuItems must hold at most
         * four items; position 4 would go past the array.
         */
        public void bind(int pos) {
            this.position = pos;
            bean = menuItems.get(pos);
            titleView.setText(bean.title);
            positionView.setText(stageNames[position]);
            subTitleView.setText(bean.subTitle);

            // Rows are recycled, so all optional views are hidden first. Otherwise views shown for
            // a previous item would stay visible.
            labelView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            labelNumberView.setVisibility(View.GONE);

            // For example, maxProgress 10 and progress 3 show the label, the text "3/10" and a bar
            // three-tenths full. A maxProgress of 0 or below shows "未做题：N" with the bean's number
            // instead.
            if (bean.maxProgress > 0) {
                labelView.setText(bean.label);
                progressView.setText(String.format("%d/%d", bean.progress, bean.maxProgress));
                progressBar.setMax(bean.maxProgress);
                progressBar.setProgress(bean.progress);
                labelView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                labelNumberView.setText(String.format("未做题：%d",bean.number));
                labelNumberView.setVisibility(View.VISIBLE);
            }

            // menuImgId must be a drawable resource id.
            menuIconView.setImageResource(bean.menuImgId);

        }
    }

    // 数据集
    public List<com.edu.dzxc.mvp.model.entity.result.ResultStudyPlanMenuBean> menuItems;
    public Context context;
    public OnMenuItemClickListener listener;

    // 步
    public String[] stageNames = new String[] {"第一步", "第二步", "第三步", "第四步"};


    /**
     * The list is kept, not copied, so later changes to it show up after a notify call.
     */
    public StudyPlanMenuAdapter(List<com.edu.dzxc.mvp.model.entity.result.ResultStudyPlanMenuBean> menuList, Context context) {
        this.menuItems = menuList;
        this.context = context;
    }

    @NonNull
    @Override
    public StudyPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context; there is no fallback to the parent's context.
        return new StudyPlanViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_study_plan_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StudyPlanViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Item 点击事件
     */
    public interface OnMenuItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnMenuItemClickListener listener) { this.listener = listener; }

    /**
     * 跳转
     */
    public final void startStudyActivity(Class<?> clz, String userType){
        // Starts the activity from the adapter's stored context; the subject type comes from the
        // current user in UserPreferences.
        Intent intent = new Intent(context, clz);
        intent.putExtra("userType", userType);
        intent.putExtra("subjectType", UserPreferences.getInstance().getUser().kskm);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // menuItems must not be null, since its size is read directly.
        return menuItems.size();
    }

}
