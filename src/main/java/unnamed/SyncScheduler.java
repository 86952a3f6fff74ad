/*
 * Starts a background SyncTask only when no earlier one is still running, the freshly reloaded
 * SyncConfig count has reached its threshold, and sync is enabled. syncTask holds that task's
 * Future for the next call to check.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Future;

/**
 * 创建异步任务，在线程池执行，每次调用会先判断上次的线程池任务是否完成，未完成不会再次创建
 */
public class SyncScheduler {
    public final static String CHANNEL_TAG = "AL";
    public static Future<?> syncTask;

    public static void startSyncIfNeeded() {
        if (!(syncTask == null || syncTask.isDone() || syncTask.isCancelled())) {
            return;
        }
        final Context context = AppUtils.getAppContext();
        final SyncConfig configManager = SyncConfig.getInstance(context);
        configManager.reload();
        int threshold = configManager.getThreshold();
        // For example, a threshold of 50 with a count of 49 returns without starting a task.
        if (configManager.getCount() < threshold) {
            return;
        }
        if (!configManager.isEnabled()) {
            return;
        }
        syncTask = TaskExecutor.submit(new SyncTask());
    }

}
