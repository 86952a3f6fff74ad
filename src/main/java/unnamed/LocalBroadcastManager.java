/*
 * Delivers Intents to BroadcastReceivers registered inside the same process, without going through
 * the system. registerReceiver records each filter per receiver and indexes it by every action it
 * lists. sendBroadcast looks up records by the intent's action, keeps the ones whose filter
 * matches, and queues them. Delivery then happens later on the main thread through the handler.
 * All three maps and the queue are guarded by locking on the receivers map. One handler message
 * drains the whole queue, and broadcasts are delivered in the order they were sent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class LocalBroadcastManager {
    public final Context appContext;
    /**
     * Maps each receiver to every filter it registered with; unregisterReceiver uses it to find
     * which action lists to clean.
     */
    public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receivers = new HashMap<>();
    /**
     * Index from action to receiver records; a filter with three actions puts the same record in
     * three lists.
     */
    public final HashMap<String, ArrayList<ReceiverRecord>> actionsToReceivers = new HashMap<>();
    /**
     * Broadcasts that matched at send time but are not yet delivered.
     */
    public final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();

    public static final int MSG_EXECUTE_PENDING_BROADCASTS = 1;

    public final Handler handler;

    public static final Object LOCK = new Object();
    public static LocalBroadcastManager sInstance;

    /**
     * Lazily creates one shared instance; the application context is stored so an Activity context
     * passed here is not held.
     */
    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    public LocalBroadcastManager(Context context) {
        appContext = context;
        // Bound to the main looper, so every onReceive call made by executePendingBroadcasts runs
        // on the main thread, whatever thread sent the broadcast.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_EXECUTE_PENDING_BROADCASTS:
                        executePendingBroadcasts();
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * Registering the same receiver and filter twice adds two records, so each matching broadcast
     * reaches it twice.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            // One record per registration, shared by all of the filter's actions.
            ReceiverRecord entry = new ReceiverRecord(filter, receiver);
            ArrayList<IntentFilter> filters = receivers.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                receivers.put(receiver, filters);
            }
            filters.add(filter);
            for (int i=0; i<filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<ReceiverRecord> entries = actionsToReceivers.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    actionsToReceivers.put(action, entries);
                }
                entries.add(entry);
            }
        }
    }

    /**
     * Returns true only when at least one registered filter matched and the broadcast was queued;
     * delivery itself has not happened yet. An action with no registrations returns false without
     * matching anything.
     */
    public boolean sendBroadcast(Intent intent) {
        synchronized (receivers) {
            final String action = intent.getAction();
            final String type = intent.resolveTypeIfNeeded(
                    appContext.getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();

            final ArrayList<ReceiverRecord> entries =
                    actionsToReceivers.get(intent.getAction());
            if (entries != null) {
                ArrayList<ReceiverRecord> receivers = null;
                for (int i=0; i<entries.size(); i++) {
                    ReceiverRecord receiver = entries.get(i);
                    // The flag stops a record listed twice under this action (a filter that added
                    // the action twice) from being queued twice for one broadcast.
                    if (receiver.broadcasting) continue;

                    int match = receiver.filter.match(action, type, scheme, data,
                            categories, "LocalBroadcastManager");
                    // IntentFilter.match returns a negative code when the intent fails to match,
                    // so any value of zero or more counts as a match.
                    if (match >= 0) {
                        if (receivers == null) {
                            receivers = new ArrayList<>();
                        }
                        receivers.add(receiver);
                        receiver.broadcasting = true;
                    }
                }
                if (receivers != null) {
                    // Flags are cleared before returning so the next sendBroadcast starts with
                    // every record eligible again.
                    for (int i = 0; i<receivers.size(); i++) {
                        receivers.get(i).broadcasting = false;
                    }
                    pendingBroadcasts.add(new PendingBroadcast(intent, receivers));
                    // If a drain message is already waiting it will pick up this broadcast too, so
                    // only one message is sent.
                    if (!handler.hasMessages(MSG_EXECUTE_PENDING_BROADCASTS)) {
                        handler.sendEmptyMessage(MSG_EXECUTE_PENDING_BROADCASTS);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public static class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean broadcasting;

        public ReceiverRecord(IntentFilter _filter, BroadcastReceiver _receiver) {
            filter = _filter;
            receiver = _receiver;
        }

        @Override
        public String toString() {
            return "Receiver{" + receiver + " filter=" + filter + "}";
        }
    }

    /**
     * The receiver list is captured at send time, so a receiver unregistered afterwards still gets
     * broadcasts already queued for it.
     */
    public static class PendingBroadcast {
        public final Intent intent;
        public final ArrayList<ReceiverRecord> receivers;

        public PendingBroadcast(Intent _intent, ArrayList<ReceiverRecord> _receivers) {
            intent = _intent;
            receivers = _receivers;
        }
    }

    /**
     * Unknown receivers return at once; otherwise every record for this receiver is removed under
     * each action of each of its filters.
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            final ArrayList<IntentFilter> filters = receivers.remove(receiver);
            if (filters == null) {
                return;
            }
            for (int i=0; i<filters.size(); i++) {
                IntentFilter filter = filters.get(i);
                for (int j=0; j<filter.countActions(); j++) {
                    String action = filter.getAction(j);
                    ArrayList<ReceiverRecord> receivers = actionsToReceivers.get(action);
                    if (receivers != null) {
                        for (int k=0; k<receivers.size(); k++) {
                            if (receivers.get(k).receiver == receiver) {
                                receivers.remove(k);
                                // Steps back after removal because the list shifts left; without
                                // it the element moved into slot k would be skipped.
                                k--;
                            }
                        }
                        // Drops empty action lists so sendBroadcast finds null and returns false
                        // for actions nobody listens to.
                        if (receivers.size() <= 0) {
                            actionsToReceivers.remove(action);
                        }
                    }
                }
            }
        }
    }

    public final void executePendingBroadcasts() {
        // Loops until the queue is empty, which includes broadcasts that onReceive itself sends
        // during this drain.
        while (true) {
            final PendingBroadcast[] broadcasts;
            // The queue is copied and cleared under the lock, then delivered outside it, so other
            // threads can send or register while onReceive runs.
            synchronized (receivers) {
                final int broadcastCount = pendingBroadcasts.size();
                if (broadcastCount <= 0) {
                    return;
                }
                broadcasts = new PendingBroadcast[broadcastCount];
                pendingBroadcasts.toArray(broadcasts);
                pendingBroadcasts.clear();
            }
            for (int i=0; i<broadcasts.length; i++) {
                final PendingBroadcast broadcast = broadcasts[i];
                for (int j=0; j<broadcast.receivers.size(); j++) {
                    broadcast.receivers.get(j).receiver.onReceive(appContext, broadcast.intent);
                }
            }
        }
    }
}
