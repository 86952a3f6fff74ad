/*
 * RecyclerView adapter that shows one row per team member with avatar, name and teaching years,
 * and opens SchoolPeopleInfoMoreActivity with the member's coachId when a row is tapped. Each
 * holder remembers the member it last bound. Its click listener is set once at creation and reads
 * that member.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolManagerBean;
import com.edu.dzxc.mvp.ui.activity.SchoolPeopleInfoMoreActivity;

import java.util.ArrayList;

public class SchoolTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The list is kept by reference, so changes the caller makes appear after a notify call, and a
     * null list fails in getItemCount.
     */
    public ArrayList<ResultSchoolManagerBean.TeamMembersBean> teamMembers;

    public SchoolTeamAdapter(Context context, ArrayList<ResultSchoolManagerBean.TeamMembersBean> teamMembers) {

        this.context = context;
        this.teamMembers = teamMembers;
    }

    @Override
    public int getItemCount() {
        return teamMembers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates SchoolTeamViewHolder, so this check passes for
        // every holder the adapter produces.
        if (holder instanceof SchoolTeamViewHolder) {
            ((SchoolTeamViewHolder) holder).bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SchoolTeamViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_school_team_item, parent, false));
    }

    public class SchoolTeamViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView titleView;
        public TextView yearView;

        public ResultSchoolManagerBean.TeamMembersBean member;

        public SchoolTeamViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_img);
            titleView = itemView.findViewById(R.id.tv_title);
            yearView = itemView.findViewById(R.id.tv_year);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads member at click time, so a recycled holder opens the row it currently
                    // shows; this relies on bind having run first.
                    context.startActivity(new Intent(context, SchoolPeopleInfoMoreActivity.class).putExtra("id", member.coachId));
                }
            });
        }

        public void bind(int index) {
            member = teamMembers.get(index);

            // Glide loads the avatar asynchronously into the image view and ties the request to
            // the context's lifecycle.
            Glide.with(context).load(member.avatar).into(avatarView);
            titleView.setText(member.userName);
            // A teachAge of 5 shows as 教龄:5年.
            yearView.setText("教龄:" + member.teachAge + "年");
        }
    }
}
