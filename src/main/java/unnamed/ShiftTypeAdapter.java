/*
 * A RecyclerView adapter that lists a driving school's classes. Each row shows the class name, a
 * one-line summary and its price, with the row's select and edit controls hidden. Tapping a row
 * starts CoachShiftTypeInfoMoreActivity with the class id and editing turned off. The adapter
 * never copies or changes the list, so the caller must call the notify methods after changing it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolManagerBean;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeInfoMoreActivity;

import java.util.List;

/**
 * Shows a school's classes (name, one-line summary, price), read only; a click opens the class's
 * details. It wraps the caller's list.
 */
public class ShiftTypeAdapter extends RecyclerView.Adapter<ShiftTypeAdapter.ClassHolder> {
    public final Context context;
    /**
     * The caller's list is kept by reference, so later changes to it show up only after a notify
     * call.
     */
    public final List<ResultSchoolManagerBean.ClassesBean> classes;

    public ShiftTypeAdapter(Context context, List<ResultSchoolManagerBean.ClassesBean> classes) {
        this.context = context;
        this.classes = classes;
    }

    @NonNull
    @Override
    public ClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it (false), as RecyclerView
        // requires, so the row's layout params apply.
        return new ClassHolder(LayoutInflater.from(context).inflate(R.layout.layout_coach_shift_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassHolder holder, int position) {
        // The item is final so the click listener below can capture it. Each bind replaces the
        // listener, so a recycled row opens its new class.
        final ResultSchoolManagerBean.ClassesBean item = classes.get(position);
        holder.nameView.setText(item.name);
        holder.subjectView.setText(item.inAWord);
        // The price is shown after a yuan sign, so a price of 2800 shows as ￥2800.
        holder.priceView.setText("￥" + item.price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing canEdit false opens the details read-only, which matches this list
                // having no edit control.
                context.startActivity(new Intent(context, CoachShiftTypeInfoMoreActivity.class)
                        .putExtra("classId", item.id)
                        .putExtra("canEdit", false));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty (zero rows) rather than throwing.
        return classes == null ? 0 : classes.size();
    }

    public static class ClassHolder extends RecyclerView.ViewHolder {
        public final TextView nameView, subjectView, priceView;

        public ClassHolder(@NonNull View itemView) {
            super(itemView);
            // This item layout is shared with an editable list, so the select icon and edit button
            // are hidden here.
            itemView.findViewById(R.id.iv_sel).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_edit).setVisibility(View.GONE);
            nameView = itemView.findViewById(R.id.tv_name);
            subjectView = itemView.findViewById(R.id.tv_kskm);
            priceView = itemView.findViewById(R.id.tv_price);
        }
    }
}
