/*
 * Row holder that looks up the law container, title and content views once when built. Binding
 * code can then set them without searching the item view again.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;

public class LawViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout layoutLaw;

    public TextView titleView;

    public TextView contentView;


    public LawViewHolder(@NonNull View itemView) {
        super(itemView);

        layoutLaw = itemView.findViewById(R.id.ll_law);
        titleView = itemView.findViewById(R.id.tv_law_title);
        contentView = itemView.findViewById(R.id.tv_law_content);
    }
}
