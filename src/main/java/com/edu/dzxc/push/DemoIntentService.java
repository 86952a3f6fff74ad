/*
 * Turns push SDK callbacks into on-device notifications and logs. onReceiveMessageData
 * acknowledges each transparent message, parses payloads that start with "{" into a
 * PushMessageModel, and picks a picture for it. The picture comes from an HTTP download on a
 * background task, from one of two bundled drawables, or from a base64 string. showNotification
 * then builds and posts the notification, cycling its id through 200–299 via the shared notifyId
 * counter, and vibrates and plays the default notification sound. Tag and alias command results
 * are mapped to string resources and logged.
 */
package com.edu.dzxc.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.util.Base64;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.PushMessageModel;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs as the SDK's intent service, so the SDK invokes these callbacks; notifyId and gson live as
 * long as this instance.
 */
public class DemoIntentService extends GTIntentService {

    public static final String LOG_TAG = "GetuiSdkDemo";
    public static int pushCount = 0;

    /**
     * Created lazily by getGson on first use and then reused for every later payload.
     */
    public Gson gson;
    public final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Holds the last notification slot used, always 0–99 after showNotification; showNotification
     * both reads and advances it, so notifications from one instance never reuse a slot until 100
     * more have been posted.
     */
    public int notifyId = 0;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The receipt is sent with code 90001 for every message before the payload is examined;
        // its outcome is only logged and does not stop processing.
        Log.d(LOG_TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d(LOG_TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        // A null payload is only logged, so no notification is shown for it.
        if (payload == null) {
            Log.e(LOG_TAG, "receiver payload = null");
        } else {
            String data = new String(payload, StandardCharsets.UTF_8);
            Log.e(LOG_TAG, "receiver payload = " + data);
            // Only text beginning with "{" is parsed as JSON; any other payload is logged and then
            // dropped.
            if(data.startsWith("{")) {
                PushMessageModel model = getGson().fromJson(data, PushMessageModel.class);
                if (model != null) {
                    String notificationBigPicture = model.bigImage;
                    // With no bigImage, the notification is posted at once with a null bitmap, so
                    // showNotification falls back to plain text.
                    if (notificationBigPicture == null || notificationBigPicture.isEmpty()) {
                        showNotification(context, model.title, model.intent, model.bigText, null);
                    } else {
                        // The prefix test also covers "https" addresses, so any http or https URL
                        // is downloaded. The fetch runs on an AsyncTask because network access
                        // cannot run on the thread delivering this callback.
                        if (model.bigImage.startsWith("http")) {
                            new AsyncTask<String, Void, Bitmap>() {
                                @Override
                                public Bitmap doInBackground(String... strings) {
                                    HttpURLConnection connection = null;
                                    try {
                                        URL url = new URL(strings[0]);
                                        connection = (HttpURLConnection) url.openConnection();
                                        // Gives up connecting after 6000 ms, which surfaces as an
                                        // IOException and a null bitmap.
                                        connection.setConnectTimeout(6000);
                                        connection.setDoInput(true);
                                        connection.setUseCaches(false);
                                        connection.connect();
                                        // Only a 200 response is decoded; any other status falls
                                        // through to the null return below.
                                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                            try (InputStream in = connection.getInputStream()) {
                                                return BitmapFactory.decodeStream(in);
                                            }
                                        }
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                        return null;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        return null;
                                    } finally {
                                        // Disconnects on every path, including the early return
                                        // from inside the try-with-resources.
                                        if (connection != null) {
                                            connection.disconnect();
                                        }
                                    }
                                    // Reached for non-200 responses, so the notification is still
                                    // shown, just without a picture.
                                    return null;
                                }

                                @Override
                                public void onPostExecute(Bitmap bitmap) {
                                    super.onPostExecute(bitmap);

                                    // onPostExecute runs on the main thread after the download,
                                    // even when bitmap is null. It posts the notification through
                                    // the outer service instance using the model fields captured
                                    // from the enclosing call.
                                    DemoIntentService.showNotificationFor(DemoIntentService.this, context, model.title, model.intent, model.bigText, bitmap);
                                }
                            }.execute(model.bigImage);
                        } else {
                            // Non-URL values are keywords: "gtfx" selects ic_notice_bg1, "gtzc"
                            // selects ic_notice_bg2, and anything else is treated as base64 image
                            // data.
                            switch (model.bigImage) {
                                case "gtfx":
                                    showNotification(context, model.title, model.intent, model.bigText,
                                            BitmapFactory.decodeResource(DemoIntentService.this.getResources(), R.drawable.ic_notice_bg1));
                                    break;
                                case "gtzc":
                                    showNotification(context, model.title, model.intent, model.bigText,
                                            BitmapFactory.decodeResource(DemoIntentService.this.getResources(), R.drawable.ic_notice_bg2));
                                    break;
                                default:
                                    // If the string does not decode to an image,
                                    // decodeBase64Bitmap returns null and the notification is
                                    // shown without a picture.
                                    showNotification(context, model.title, model.intent, model.bigText, decodeBase64Bitmap(model.bigImage));
                                    break;
                            }
                        }
                    }
                }
            }
        }
        Log.d(LOG_TAG, "----------------------------------------------------------------------------------------------");
    }

    /**
     * Static bridge that lets the anonymous AsyncTask call the instance method on an explicitly
     * passed service.
     */
    public static void showNotificationFor(DemoIntentService demoIntentService, Context context, String title, String intent, String content, Bitmap bitmap) {
        demoIntentService.showNotification(context, title, intent, content, bitmap);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(LOG_TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        int action = cmdMessage.getAction();

        // Action 10009 is handled as a set-tag result, 10010 as bind alias and 10011 as unbind
        // alias; any other action is ignored. Each cast relies on the SDK sending the matching
        // subclass for that action.
        if (action == 10009) {
            logSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10010) {
            logBindAliasResult((BindAliasCmdMessage) cmdMessage);
        } else if (action == 10011) {
            logUnbindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // Arrival of SDK-displayed notifications is only logged; nothing is posted from here.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        Log.e(LOG_TAG, "onNotificationMessageArrived -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid
                + "\npkg = " + pkg + "\ncid = " + cid+ "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // Clicks are only logged; the tap's navigation comes from the notification's own intent,
        // not from this method.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        Log.e(LOG_TAG, "onNotificationMessageClicked -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid +
                "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    /**
     * Translates the SDK's bind-alias result code into a message resource and logs it; codes not
     * listed keep the unknown-exception text.
     */
    public final void logBindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
        int textId = R.string.bind_alias_unknown_exception;
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();

        // Integer.valueOf throws NumberFormatException unless the code is a decimal integer
        // string, so the SDK must deliver a numeric code.
        switch (Integer.valueOf(code)) {
            case 0:
                textId = R.string.bind_alias_success;
                break;
            case 30001:
                textId = R.string.bind_alias_error_frequency;
                break;
            case 30002:
                textId = R.string.bind_alias_error_param_error;
                break;
            case 30003:
                textId = R.string.bind_alias_error_request_filter;
                break;
            case 30005:
                textId = R.string.bind_alias_error_cid_lost;
                break;
            case 30006:
                textId = R.string.bind_alias_error_connect_lost;
                break;
            case 30007:
                textId = R.string.bind_alias_error_alias_invalid;
                break;
            case 30008:
                textId = R.string.bind_alias_error_sn_invalid;
                break;
        }

        Log.d(LOG_TAG, "bindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(textId));
    }

    public final void logUnbindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        // Same mapping as logBindAliasResult, using the unbind-alias strings.
        int textId = R.string.unbind_alias_unknown_exception;
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();

        switch (Integer.valueOf(code)) {
            case 0:
                textId = R.string.unbind_alias_success;
                break;
            case 30001:
                textId = R.string.unbind_alias_error_frequency;
                break;
            case 30002:
                textId = R.string.unbind_alias_error_param_error;
                break;
            case 30003:
                textId = R.string.unbind_alias_error_request_filter;
                break;
            case 30005:
                textId = R.string.unbind_alias_error_cid_lost;
                break;
            case 30006:
                textId = R.string.unbind_alias_error_connect_lost;
                break;
            case 30007:
                textId = R.string.unbind_alias_error_alias_invalid;
                break;
            case 30008:
                textId = R.string.unbind_alias_error_sn_invalid;
                break;
        }

        Log.d(LOG_TAG, "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(textId));
    }

    public final void logSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        // Maps set-tag result codes from the 20000 range; unlisted codes keep the
        // unknown-exception text.
        int textId = R.string.add_tag_unknown_exception;
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        switch (Integer.valueOf(code)) {
            case 0:
                textId = R.string.add_tag_success;
                break;
            case 20001:
                textId = R.string.add_tag_error_count;
                break;
            case 20002:
                textId = R.string.add_tag_error_frequency;
                break;
            case 20003:
                textId = R.string.add_tag_error_repeat;
                break;
            case 20004:
                textId = R.string.add_tag_error_unbind;
                break;
            case 20005:
                // 20005 deliberately leaves textId unchanged, so it logs the unknown-exception
                // text.
                break;
            case 20006:
                textId = R.string.add_tag_error_null;
                break;
            case 20008:
                textId = R.string.add_tag_error_not_online;
                break;
            case 20009:
                textId = R.string.add_tag_error_black_list;
                break;
            case 20010:
                textId = R.string.add_tag_error_exceed;
                break;
        }

        Log.d(LOG_TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(textId));
    }

    /**
     * Builds a notification on channel "dzxc" that opens MainActivity by default, or the activity
     * described by the intent URI, then posts it and plays vibration and sound. The picture layout
     * depends on whether content text is present.
     */
    public final void showNotification(Context context, String title, String intent, String content, Bitmap bitmap) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "dzxc");
        Intent notifyIntent = new Intent(context, MainActivity.class);
        try {
            if (intent != null && intent.length() > 0) {
                // Fullwidth "＃Intent" is rewritten to "#Intent" so an intent URI typed with the
                // fullwidth sign still parses. On a URISyntaxException the assignment never
                // happens and the default MainActivity intent is kept.
                notifyIntent = Intent.parseUri(intent.replaceAll("＃Intent", "#Intent"), Intent.URI_INTENT_SCHEME);
                // Clearing the selector and the four URI-grant flags means the tap launches only
                // the parsed target, without any read, write, persistable or prefix URI grant
                // taken from the payload.
                notifyIntent.setSelector(null);
                notifyIntent.setFlags(notifyIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // The request code is computed before notifyId is advanced, yet it equals the later notify
        // id. For example, with notifyId 99 it is 200 + 100 % 100 = 200, and after the increment
        // notify also uses 200. FLAG_UPDATE_CURRENT replaces extras when a slot is reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 200 + (notifyId + 1) % 100, notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        if (title != null && title.length() > 0) {
            builder.setContentTitle(title);
        } else {
            // An empty or null title falls back to the app name.
            builder.setContentTitle(getString(R.string.app_name));
        }
        if (content == null || content.isEmpty()) {
            // Without text, a bitmap is shown through the custom notify_big_content_view layout;
            // without text or bitmap, only the title appears.
            if (bitmap != null) {
                // Create the Remote Views
                RemoteViews contentView = new RemoteViews("com.edu.dzxc", R.layout.notify_big_content_view);
                contentView.setImageViewBitmap(R.id.iv_big_icon, bitmap);
                builder.setCustomContentView(contentView);
            }
        } else {
            builder.setContentText(content);

            if(bitmap != null) {
                // With text and a picture, BigPictureStyle shows the same title and uses the text
                // as its summary.
                NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                if (title != null && title.length() > 0) {
                    bigPicture.setBigContentTitle(title);
                } else {
                    bigPicture.setBigContentTitle(getString(R.string.app_name));
                }
                bigPicture.setSummaryText(content);
                bigPicture.bigPicture(bitmap);
                builder.setStyle(bigPicture);
            }
        }

        builder.setWhen(System.currentTimeMillis());
        Notification build = builder.build();
        // The channel is created on every call; creating an existing id again does not change its
        // importance, so repeated calls are harmless to an established channel.
        NotificationChannel notificationChannel = new NotificationChannel("dzxc", "大众学车",
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
        Log.e(LOG_TAG, "开启业务 channel：" + notificationChannel);

        // Advancing and wrapping keeps ids in 200–299, so the 101st notification replaces the
        // first.
        notifyId++;
        notifyId = notifyId % 100;

        notificationManager.notify( 200 + notifyId, build);

        // Sound and vibration are triggered by hand on every post, regardless of the channel
        // settings or ringer mode.
        vibrate2(this);
        playDefaultRingtone(this);
    }

    /**
     * The pattern waits 150 ms, vibrates 250 ms, pauses 150 ms and vibrates 250 ms; -1 plays it
     * once without repeating.
     */
    public static void vibrate2(Context context) {
        Vibrator mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mVibrator.vibrate(new long[]{150,250,150,250}, -1);
    }

    /**
     * Plays the default notification sound once on the notification stream. prepare() loads
     * synchronously on the calling thread, and any exception is printed so that a failure only
     * means silence.
     */
    public static void playDefaultRingtone(Context context) {
        try {
            Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(context, ringtoneUri);
            player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            player.setLooping(false);
            // Releasing on completion frees the player after one play, since no reference to it is
            // kept.
            player.setOnCompletionListener(mp -> mp.release());
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a receipt with code 60002 for the given task and message and returns the SDK's success
     * flag.
     */
    public boolean sendFeedbackPrimary(Context context, String taskid, String messageid) {
        // 传入taskid、messageid进行回执
        return PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 60002);
    }

    /**
     * Like sendFeedbackPrimary but with code 60001.
     */
    public boolean sendFeedbackSecondary(Context context, String taskid, String messageid) {
        // 传入taskid、messageid进行回执
        return PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 60001);
    }

    /**
     * Adjusts the notification to the current ringer mode. Normal mode adds default sound, default
     * vibration and the lights flag, vibrate mode removes sound and keeps default vibration, and
     * silent mode clears both sound and the vibration pattern. Any other mode leaves the
     * notification unchanged.
     */
    public final void applyRingerMode(Notification notification) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_NORMAL:
                notification.defaults |= (Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
                notification.flags |=  Notification.FLAG_SHOW_LIGHTS;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                notification.sound = null;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                break;
            case AudioManager.RINGER_MODE_SILENT:
                notification.sound = null;
                notification.vibrate = null;
                break;
        }
    }

    /**
     * Returns null when the string is not valid base64, which the catch absorbs, or when the bytes
     * do not form a decodable image, in which case decodeByteArray returns null.
     */
    public Bitmap decodeBase64Bitmap(String base64ImageString) {
        Bitmap decodedBitmap = null;
        try {
            // Convert base64 string to byte array
            byte[] decodedByteArray = Base64.decode(base64ImageString, Base64.DEFAULT);
            // Convert byte array to Bitmap
            decodedBitmap = BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodedBitmap;
    }
}
