/*
 * Shows a list of CoachPeopleBean entries as rows with name, phone and ID-card fields, and writes
 * every edit straight back into the bean the row is bound to. onCreateViewHolder inflates a row,
 * and the holder's constructor attaches the length filters and text watchers once.
 * onBindViewHolder then points the holder at users.get(position) and copies that bean's values
 * into the views. The adapter-wide editable flag, changed through refreshUsers, enables or
 * disables all three fields on each bind, and a row click reports its bound position to the
 * optional listener.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.CoachPeopleBean;

import java.util.List;

public class AuthUserAdapter extends RecyclerView.Adapter<AuthUserAdapter.AuthUserViewHolder> {
    /**
     * Read only inside bind, so a change reaches rows on screen only after they are rebound, as
     * refreshUsers forces with notifyDataSetChanged.
     */
    public boolean editable;
    public Context context;
    /**
     * refreshUsers clears and refills this list in place, so the list the caller passed to the
     * constructor changes along with it.
     */
    public List<CoachPeopleBean> users;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class AuthUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int position;
        public CoachPeopleBean bean;
        public TextView nameView;
        public TextView phoneView;
        public TextView idCardView;

        public AuthUserViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameView = itemView.findViewById(R.id.etStudentName);
            phoneView = itemView.findViewById(R.id.etStudentPhone);
            idCardView = itemView.findViewById(R.id.etStudentIdcard);
            // Filters also run on setText, so a stored phone longer than 11 characters is shown
            // cut to 11, and the watcher then writes that shortened value back into the bean.
            phoneView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            nameView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence chars, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence chars, int start, int before, int count) {
                    // Fires for the setText calls in bind as well as for typing, so binding writes
                    // each field's displayed text back into the new bean.
                    bean.userName = chars.toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            phoneView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence chars, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence chars, int start, int before, int count) {
                    bean.phone = chars.toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Caps the ID-card field at 18 characters; as with the phone, a longer stored value is
            // cut on bind and the cut value is written back.
            idCardView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            idCardView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence chars, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence chars, int start, int before, int count) {
                    bean.identityCardNumber = chars.toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        public void bind(int position) {
            // Kept for onClick, so a click reports the position from the last bind, not the row's
            // current adapter position.
            this.position = position;
            // The bean must be reassigned before the setText calls below, otherwise the watchers
            // would write the new row's text into the bean of the row this holder showed before.
            this.bean = users.get(position);
            // A null field displays as empty text, and the watcher then stores "" in the bean, so
            // after one bind a null userName becomes "".
            nameView.setText(bean.userName);
            phoneView.setText(bean.phone);
            idCardView.setText(bean.identityCardNumber);
            nameView.setEnabled(editable);
            phoneView.setEnabled(editable);
            idCardView.setEnabled(editable);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) listener.onItemClick(position);
        }
    }

    public AuthUserAdapter(Context context, List<CoachPeopleBean> users) {
        // New adapters start with all fields enabled until refreshUsers passes false.
        this.editable = true;
        this.context = context;
        this.users = users;
    }

    public List<CoachPeopleBean> getUsers() {
        return users;
    }

    @Override
    public void onBindViewHolder(@NonNull AuthUserAdapter.AuthUserViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public AuthUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_auth_user, parent, false);
        return new AuthUserViewHolder(itemView);
    }

    public void refreshUsers(List<CoachPeopleBean> users, boolean editable) {
        // Skips the copy when the caller hands back the same list, for example from getUsers();
        // clearing it first would empty the source before addAll and leave no rows.
        if (users != this.users) {
            this.users.clear();
            this.users.addAll(users);
        }
        this.editable = editable;
        // Rebinds every visible row so each one picks up both the new data and the new editable
        // flag.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
