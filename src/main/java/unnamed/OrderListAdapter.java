/*
 * Shows order records in a RecyclerView, each row styled by payment state as pending, completed or
 * closed. bind works out the state, turning a pending order into a timed-out one once 30 minutes
 * have passed since purchase. For pending rows it starts a per-row countdown that refreshes the
 * remaining time every second and, when time runs out, marks the record timed out and rebinds its
 * row. Row buttons store the clicked record in selectedRecord and either call the listener's pay
 * callback or open a shared confirm dialog whose OK button passes that record's paylogId to
 * onCancel or onDelete.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {
    /**
     * Host view; its activity is used to inflate rows and dialogs.
     */
    public OrderListContract.OrderListView view;
    /**
     * Kept as the caller's list: rows bind by position, timers look records up in it, and
     * addRecords appends to it, so the list must be mutable.
     */
    public List<ResultOrderListBean.RecordsBean> records;

    /**
     * Each dialog is built on first use and reused; its OK handler reads selectedRecord at the
     * moment it is clicked.
     */
    public AlertDialog cancelDialog, deleteDialog;
    /**
     * Set by the last row button click, since the two dialogs serve every row.
     */
    public ResultOrderListBean.RecordsBean selectedRecord;

    public OnOrderActionListener listener;

    /**
     * Theme colorPrimary, read when the adapter is attached to a RecyclerView.
     */
    public int primaryColor;

    public OrderListAdapter(OrderListContract.OrderListView view, List<ResultOrderListBean.RecordsBean> records) {
        this.view = view;
        this.records = records;
    }

    public void setRecords(List<ResultOrderListBean.RecordsBean> records) {
        this.records = records;
        // Swaps in the new list reference and redraws every row.
        notifyDataSetChanged();
    }

    public void addRecords(List<ResultOrderListBean.RecordsBean> records) {
        // Skips records already present (by equals), so an overlapping page adds no duplicates,
        // e.g. [A, B] plus [B, C] gives [A, B, C]; the whole list is redrawn afterwards.
        for (ResultOrderListBean.RecordsBean r : records) {
            if (!this.records.contains(r)) this.records.add(r);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, as the RecyclerView
        // attaches rows itself.
        View v = LayoutInflater.from(view.getActivity()).inflate(R.layout.item_order_list, parent, false);
        return new OrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        int[] attrs = new int[]{R.attr.colorPrimary};
        // Resolves colorPrimary from the RecyclerView's theme, falling back to 0 when the
        // attribute is not set, and recycles the TypedArray straight after reading it.
        TypedArray array = recyclerView.getContext().getTheme().obtainStyledAttributes(attrs);
        primaryColor = array.getColor(0, 0x00);
        array.recycle();
    }

    /**
     * Holds one row's views, the record it last bound and a countdown timer that lives as long as
     * the holder.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View tagView;
        public TextView orderNoView, nameView, timeLimitView, contextView, priceView, stateView;
        public TextView payTimeView, purchaseTimeView, endTimeView;
        public View closeButton, payButton, deleteButton;

        /**
         * Read by the attach listener to decide whether the countdown should restart.
         */
        public ResultOrderListBean.RecordsBean record;
        public PayCountdownTimer countdown;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);

            tagView = itemView.findViewById(R.id.v_order_tag);
            orderNoView = itemView.findViewById(R.id.tv_pay_order);
            nameView = itemView.findViewById(R.id.tv_pay_name);
            timeLimitView = itemView.findViewById(R.id.tv_time_limit);
            contextView = itemView.findViewById(R.id.tv_pay_context);
            priceView = itemView.findViewById(R.id.tv_pay_price);
            stateView = itemView.findViewById(R.id.tv_pay_state);
            payTimeView = itemView.findViewById(R.id.tv_pay_time);
            purchaseTimeView = itemView.findViewById(R.id.tv_pay_purchase_time);
            endTimeView = itemView.findViewById(R.id.tv_pay_end_time);
            closeButton = itemView.findViewById(R.id.btn_close);
            payButton = itemView.findViewById(R.id.btn_pay);
            deleteButton = itemView.findViewById(R.id.btn_delete);

            closeButton.setOnClickListener(this);
            payButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);

            // A 30-minute run in one-second ticks; the time shown comes from the label's tag, not
            // from this duration.
            countdown = new PayCountdownTimer(timeLimitView, 30 * 60 * 1000L, 1000L);
            // The countdown only runs while the row is on screen, and resumes when it returns.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Cancel before start so the timer restarts cleanly; only records still in
                    // state "0" count down.
                    countdown.cancel();
                    if (record != null && "0".equals(record.payState)) countdown.start();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    countdown.cancel();
                }
            });
        }

        public void bind(int position) {
            // Holders are reused across positions, so the previous record's countdown is stopped
            // first.
            countdown.cancel();

            record = records.get(position);
            orderNoView.setText("订单号：" + record.orderId);
            nameView.setText(record.vipName + record.getSycx());
            contextView.setText(record.rights);
            // Buttons and the time label start hidden; the state branch below shows only the ones
            // it needs.
            closeButton.setVisibility(View.GONE);
            payButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            timeLimitView.setVisibility(View.GONE);

            // The payment window ends 1,800,000 ms (30 minutes) after purchase, e.g. purchaseTime
            // 1,000,000 gives a timeout of 2,800,000, and binding at 3,000,000 turns a "0" record
            // into "2" before it is drawn.
            long timeout = record.purchaseTime + 30 * 60 * 1000;
            if ("0".equals(record.payState) && timeout - System.currentTimeMillis() < 0)
                record.payState = "2";

            /* 0:待支付 1:已支付 2:支付超时 */
            int payState = 0;
            // "0" maps to 3 (pending), "1" to 2 (completed) and "2" to 1, which falls to the
            // default closed style just as any other string does, because payState stays 0.
            switch (record.payState){
                case "0":
                    payState = 3;
                    break;
                case "1":
                    payState = 2;
                    break;
                case "2":
                    payState = 1;
                    break;
            }
            switch (payState) {
                // Completed rows only get their colours; they show no buttons.
                case 2: {
                    stateView.setText("已完成");
                    stateView.setTextColor(0xff2d7dff);
                    tagView.setBackgroundColor(0xff2d7dff);
                    ((View)tagView.getParent().getParent()).setBackgroundColor(0xfff4f8fe);
                    break;
                }
                // Pending rows show close, pay and the time label, which carries the deadline that
                // onTick reads.
                case 3: {
                    stateView.setText("待支付");
                    stateView.setTextColor(0xfffb3449);
                    tagView.setBackgroundColor(0xfffb3449);
                    ((View)tagView.getParent().getParent()).setBackgroundColor(0xfffef6f6);
                    closeButton.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.VISIBLE);
                    timeLimitView.setVisibility(View.VISIBLE);
                    // Must be set before start(), because every tick unboxes this tag.
                    timeLimitView.setTag(timeout);
                    // Gives the timer the record it will mark as timed out.
                    countdown.setPosition(position);
                    countdown.start();
                    break;
                }
                // Closed style covers timed-out and unrecognised states, and only delete is
                // offered.
                default: {
                    stateView.setText("已关闭");
                    stateView.setTextColor(0xff999999);
                    tagView.setBackgroundColor(0xff999999);
                    ((View)tagView.getParent().getParent()).setBackgroundColor(0xfff0f1f6);
                    deleteButton.setVisibility(View.VISIBLE);
                    break;
                }
            }

            // Time lines are hidden first so a reused row shows only the ones set below.
            payTimeView.setVisibility(View.GONE);
            purchaseTimeView.setVisibility(View.GONE);
            endTimeView.setVisibility(View.GONE);

            // Second mapping: only "1" (paid) gives 0, which shows pay time, end time and the
            // channel beside the amount; every other state shows the purchase time instead.
            int payType = -1;
            switch (record.payState){
                case "0":
                    payType = 3;
                    break;
                case "1":
                    payType = 0;
                    break;
                case "2":
                    payType = 2;
                    break;
            }
            if (payType == 0) {
                // A time of 0 or less counts as absent and its line stays hidden.
                if (record.payTime > 0) {
                    payTimeView.setVisibility(View.VISIBLE);
                    // Epoch milliseconds are formatted as yyyy-MM-dd HH:mm:ss in the default
                    // locale and time zone.
                    payTimeView.setText("支付时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()).format(new Date(record.payTime)));
                }
                if (record.endTime > 0) {
                    endTimeView.setVisibility(View.VISIBLE);
                    endTimeView.setText("到期时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()).format(new Date(record.endTime)));
                }
                // Price text is built as a span from a label, the amount and, in the paid case
                // only, the channel in parentheses.
                CharSequence s = new SpanUtils()
                        .append("支付金额：").append("￥" + record.payMoney)
                        .setTypeface(Typeface.DEFAULT_BOLD).append(" (" + record.payChannel + ")")
                        .create();
                priceView.setText(s);
            } else {
                if (record.purchaseTime > 0) {
                    purchaseTimeView.setVisibility(View.VISIBLE);
                    purchaseTimeView.setText("购买时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()).format(new Date(record.purchaseTime)));
                }
                CharSequence s = new SpanUtils()
                        .append("支付金额：").append("￥" + record.payMoney)
                        .setTypeface(Typeface.DEFAULT_BOLD)
                        .create();
                priceView.setText(s);
            }
        }

        @Override
        public void onClick(View v) {
            // Records which row was clicked so the shared dialogs act on this row's record.
            selectedRecord = record;
            switch (v.getId()) {
                case R.id.btn_close :
                    showCancelDialog();
                    break;
                case R.id.btn_pay : {
                    // Pay goes straight to the listener; close and delete ask for confirmation
                    // first.
                    if (listener != null)
                        listener.onPay(record.paylogId);
                    break;
                }
                case R.id.btn_delete : {
                    showDeleteDialog();
                    break;
                }
            }
        }
    }

    /**
     * The dialog is built on the first call only and shown again after that; it is not cancelable,
     * so only its two buttons close it.
     */
    public final void showCancelDialog() {
        if (cancelDialog == null) {
            View dlgView = View.inflate(view.getActivity(), R.layout.dialog_message, null);
            ((TextView)dlgView.findViewById(R.id.tv_message)).setText("确定取消订单吗？");
            ((TextView)dlgView.findViewById(R.id.btn_ok)).setText("确定");
            dlgView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { cancelDialog.dismiss(); }
            });
            dlgView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedRecord is read when OK is pressed, so the action applies to the row
                    // clicked last.
                    if (listener != null)
                        listener.onCancel(selectedRecord.paylogId);
                    cancelDialog.dismiss();
                }
            });

            cancelDialog = new AlertDialog.Builder(view.getActivity(), R.style.MyDialogStyle).setView(dlgView).setCancelable(false).create();
        }
        cancelDialog.show();
    }

    /**
     * Same lazy, non-cancelable pattern as showCancelDialog, with its own texts and onDelete as
     * the OK action.
     */
    public final void showDeleteDialog() {
        if (deleteDialog == null) {
            View dlgView = View.inflate(view.getActivity(), R.layout.dialog_message, null);
            ((TextView)dlgView.findViewById(R.id.tv_title)).setText("确定删除订单？");
            ((TextView)dlgView.findViewById(R.id.tv_message)).setText("删除订单后将无法找回");
            ((TextView)dlgView.findViewById(R.id.btn_ok)).setText("确定删除");
            dlgView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { deleteDialog.dismiss(); }
            });
            dlgView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onDelete(selectedRecord.paylogId);
                    deleteDialog.dismiss();
                }
            });

            deleteDialog = new AlertDialog.Builder(view.getActivity(), R.style.MyDialogStyle).setView(dlgView).setCancelable(false).create();
        }
        deleteDialog.show();
    }

    /**
     * Countdown for one row label; each tick reads the deadline from the label's tag, so the time
     * shown follows that deadline rather than the timer's own remaining time.
     */
    public class PayCountdownTimer extends CountDownTimer {
        public TextView label;
        public int position;

        public PayCountdownTimer(TextView label, long m, long ms) {
            super(m, ms);
            this.label = label;
        }

        /**
         * Captured by setPosition; on expiry this record is marked timed out even if its list
         * position has shifted since.
         */
        private ResultOrderListBean.RecordsBean record;

        public void setPosition(int position) {
            this.position = position;
            this.record = records.get(position);
        }

        @Override
        public void onFinish() {
            // Reached only if the full 30-minute run ends without a tick having stopped it first.
            label.setText("支付剩余时间00:00");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // E.g. 125,000 ms left is 125 s, shown as 02:05 (125 / 60 = 2, 125 % 60 = 5).
            long timeout = (Long) label.getTag();
            if (timeout > 0) {
                long remain = timeout - System.currentTimeMillis();
                if (remain > 0) {
                    label.setText(String.format("支付剩余时间%02d:%02d", remain / 1000 / 60, remain / 1000 % 60));
                    return;
                }
            }

            // Deadline passed or not positive: mark the record timed out, stop, and rebind it at
            // its current index so bind shows the closed style; if the record has left the list,
            // no row is refreshed.
            label.setText("支付剩余时间00:00");
            record.payState = "2";
            cancel();
            int current = records.indexOf(record);
            if (current >= 0) notifyItemChanged(current);
        }
    }

    /**
     * Every callback receives the record's paylogId.
     */
    public interface OnOrderActionListener {
        void onPay(String orderId);
        void onCancel(String orderId);
        void onDelete(String orderId);
    }
}
