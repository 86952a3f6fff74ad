/*
 * Holds the views of one RecyclerView item (container, type icon, type label and amount), looked
 * up once when the holder is created so binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;

public class AmountViewHolder extends RecyclerView.ViewHolder {
    // 在这里定义你的item的控件，并在构造函数中初始化

    public ConstraintLayout container;
    public AppCompatImageView icon;
    public TextView typeText;
    public TextView amountText;

    public AmountViewHolder(@NonNull View itemView) {
        super(itemView);
        // Each lookup returns null if the inflated item layout lacks that id, so the layout given
        // here must contain all four ids.
        container=itemView.findViewById(R.id.cl_type);
        icon=itemView.findViewById(R.id.iv_type);
        typeText=itemView.findViewById(R.id.tv_type);
        amountText=itemView.findViewById(R.id.tv_amount);
    }
}
