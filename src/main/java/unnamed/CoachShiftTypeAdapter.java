/*
 * RecyclerView adapter that shows one inflated row per shift type record, from a list it holds by
 * reference. bind stores the row's position and record in the holder, and the holder's click
 * handlers read them. A row click reports the position to the listener, and the select control
 * flips the record's isSel flag. The edit and image controls start activities with the record id
 * as classId. canEdit decides whether the select and edit controls show, and it is also passed to
 * the detail screen.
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
import com.edu.dzxc.mvp.model.entity.result.ResultShiftTypeInfoBean;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeActivity;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeInfoMoreActivity;

import java.util.ArrayList;

public class CoachShiftTypeAdapter extends RecyclerView.Adapter<CoachShiftTypeAdapter.RecordViewHolder> {

    public Context context;
    public boolean canEdit = false;
    /**
     * The constructor keeps the caller's list itself, so isSel flags toggled in rows are visible
     * through getRecords and through the caller's own list.
     */
    public ArrayList<ResultShiftTypeInfoBean.RecordsBean> records;
    public OnItemClickListener listener;

    public CoachShiftTypeAdapter(Context context, ArrayList<ResultShiftTypeInfoBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    public ArrayList<ResultShiftTypeInfoBean.RecordsBean> getRecords() {
        return records;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_coach_shift_type_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is refreshed here, so rows already bound keep their old control visibility until
     * they are bound again.
     */
    public void setEditable(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View selectView, imageView;
        public TextView subjectView, nameView, priceView, editView;
        public ResultShiftTypeInfoBean.RecordsBean record;
        public int position;

        @Override
        public void onClick(View v) {
            // When no listener is set, row clicks are ignored.
            if (listener != null) {
                listener.onItemClick(position);
            }
        }

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            selectView = itemView.findViewById(R.id.iv_sel);
            imageView = itemView.findViewById(R.id.iv_img);
            subjectView = itemView.findViewById(R.id.tv_kskm);
            nameView = itemView.findViewById(R.id.tv_name);
            priceView = itemView.findViewById(R.id.tv_price);
            editView = itemView.findViewById(R.id.tv_edit);
            itemView.setOnClickListener(this);

            selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the record and the control change and the adapter is not notified; the
                    // state survives rebinding because bind reads record.isSel.
                    record.isSel = !record.isSel;
                    selectView.setSelected(record.isSel);
                }
            });

            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, CoachShiftTypeActivity.class).putExtra("classId", record.id));
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // canEdit is read at click time, so the detail screen gets the adapter's
                    // current mode rather than the mode at bind time.
                    context.startActivity(new Intent(context, CoachShiftTypeInfoMoreActivity.class)
                            .putExtra("classId", record.id)
                            .putExtra("canEdit", canEdit));
                }
            });
        }

        public void bind(int position) {
            this.position = position;
            this.record = records.get(position);
            // A kskm of "2" shows the first label. Any other value, null included, shows the
            // second, because equals is called on the literal.
            subjectView.setText("2".equals(record.kskm) ? "科目二" : "科目三");
            nameView.setText(record.name);
            priceView.setText(record.price);
            selectView.setVisibility(canEdit ? View.VISIBLE : View.GONE);
            editView.setVisibility(canEdit ? View.VISIBLE : View.GONE);
            selectView.setSelected(record.isSel);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
