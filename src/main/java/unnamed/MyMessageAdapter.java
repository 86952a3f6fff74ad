/*
 * Shows message records in a RecyclerView, one row per record, using item_my_message_list rows
 * inflated from the listener's activity. Records arrive through the constructor, through
 * setMessages(), which replaces the list, or through addMessages(), which appends to it, and every
 * change redraws the whole list. Each view holder keeps the record it last bound, so a tap on a
 * row hides that row's tag and passes the record to the listener. Attaching the adapter to a
 * RecyclerView reads the theme's colorPrimary into primaryColor.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultMyMessageListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MessageViewHolder> {

    public MyMessageContract.MessageListener listener;
    public List<ResultMyMessageListBean.RecordsDTO> messages;
    public int primaryColor;

    public MyMessageAdapter(MyMessageContract.MessageListener listener, List<ResultMyMessageListBean.RecordsDTO> messages) {
        this.listener = listener;
        this.messages = messages;
    }

    /**
     * Appends only records that contains(), and so the record's equals(), does not find. A
     * duplicate inside newMessages is also dropped once its first copy has been added. The list
     * given to the constructor or to setMessages() is changed in place, so it must support add().
     */
    public void addMessages(List<ResultMyMessageListBean.RecordsDTO> newMessages) {
        for (ResultMyMessageListBean.RecordsDTO newMessage : newMessages) {
            if (!messages.contains(newMessage)) {
                messages.add(newMessage);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(listener.getActivity()).inflate(R.layout.item_my_message_list, parent, false));
    }

    public void setMessages(List<ResultMyMessageListBean.RecordsDTO> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ResultMyMessageListBean.RecordsDTO record;

        public ImageView imageView;
        public View tagView;
        public TextView titleView;
        public TextView messageView;
        public TextView timeView;
        public TextView badgeView;
        public TextView footerView;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_message_img);
            tagView = itemView.findViewById(R.id.iv_message_tag);
            titleView = itemView.findViewById(R.id.tv_title);
            messageView = itemView.findViewById(R.id.tv_message);
            timeView = itemView.findViewById(R.id.tv_time);
            itemView.setOnClickListener(this);
        }


        public void bind(int position) {
            // The record is stored so that onClick() reports the record this row currently shows.
            record = messages.get(position);

            // Type "3" selects the order icon. Any other type, including null, selects the system
            // icon, because "3".equals(null) is false.
            imageView.setImageResource("3".equals(record.type) ? R.drawable.ic_message_type_order : R.drawable.ic_message_type_system);

            // The tag is shown only when status equals "0", and null counts as any other status.
            tagView.setVisibility("0".equals(record.status) ? View.VISIBLE : View.GONE);
            titleView.setText(record.title);
            messageView.setText(record.content);
            // Date reads timestamp as milliseconds since the epoch, and the text uses minute
            // precision in the device's default locale and time zone. A new formatter is built on
            // each bind.
            timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(record.timestamp)));
        }

        @Override
        public void onClick(View view) {
            // Only this view's tag is hidden; this method leaves record.status unchanged.
            tagView.setVisibility(View.GONE);
            listener.onMessageClick(record);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        int[] attrs = {R.attr.colorPrimary};
        TypedArray ta = recyclerView.getContext().getTheme().obtainStyledAttributes(attrs);
        // Falls back to 0 when the theme defines no colorPrimary. recycle() is called only after
        // the color has been read.
        primaryColor = ta.getColor(0, 0);
        ta.recycle();
    }
}
