/* Stand-in for Getui push (com.igexin.sdk), not served: only what this app calls. */
package com.igexin.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the push SDK. The push host is not rebuilt here, so this side of it is played
 * here: initialize gives the app a client id and starts the app's intent service (the service
 * its manifest declares that extends {@link GTIntentService}) with it, as the SDK does once
 * registered; {@link #transmit} is the host sending the app a pass-through message, which goes
 * to that service the same way. Feedback on a message is kept in {@link #feedback}
 * ("taskId messageId actionId").
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private IUserLoggerInterface logger;
    /** The application that initialized push (its process): the client id is its own. */
    private Context application;
    private String clientId;
    private ComponentName intentService;
    /** The feedback the app sent on messages, in order. */
    public final List<String> feedback = new CopyOnWriteArrayList<>();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public void initialize(Context context) {
        intentService = findIntentService(context);
        if (clientId == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        if (logger != null) {
            logger.log("initialize: client id " + clientId);
        }
        if (intentService != null) {
            context.startService(new Intent().setComponent(intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
    }

    /** The app's service that extends GTIntentService, from its manifest; null if it declares none. */
    private static ComponentName findIntentService(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo service : services == null ? new ServiceInfo[0] : services) {
                if (GTIntentService.class.isAssignableFrom(Class.forName(service.name))) {
                    return new ComponentName(context.getPackageName(), service.name);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            return null;
        }
        return null;
    }

    /** The client id given at initialize; null before. */
    public String getClientid(Context context) {
        return application == context.getApplicationContext() ? clientId : null;
    }

    /**
     * The push host sends a pass-through message to this app: it goes to the app's intent service.
     * False if push was not initialized (no client id, so the host has no way to reach the app).
     */
    public boolean transmit(Context context, String taskId, String messageId, byte[] payload) {
        if (getClientid(context) == null || intentService == null) {
            return false;
        }
        context.startService(new Intent().setComponent(intentService)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId)
                .putExtra(GTIntentService.EXTRA_TASK_ID, taskId)
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, messageId)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
        return true;
    }

    /** Reports a message action to the push host; false before initialize. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (getClientid(context) == null) {
            return false;
        }
        feedback.add(taskId + " " + messageId + " " + actionId);
        return true;
    }
}
