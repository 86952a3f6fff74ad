/*
 * Reports app usage events. The constructor starts a HandlerThread and builds eventHandler on its
 * looper with the callback. It then calls start(), which launches the el thread running
 * EventLoopTask and registers an ElapsedTimeReporter for activity lifecycle callbacks. The report
 * methods drop empty input, build a UsageEvent and pass it to eventHandler.c. The static getters
 * give outside code the running flag, queue and handler.
 */
package unnamed;

import android.app.Application;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Manages the usage events sent by the application to OpenInstall through a separate handler thread.
 */
public class EventManager {

    // 待处理的事件队列
    public final LinkedBlockingQueue eventQueue = new LinkedBlockingQueue(1);
    // volatile 保证多线程可见
    public volatile boolean running = true;
    public final Application application;
    public final Thread eventThread;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public final io.openinstall.sdk.o eventHandler;

    public EventManager(EventCallback callback) {
        // The cast throws ClassCastException if the SDK context is not the Application.
        application = (Application) SdkContext.getInstance().getContext();
        HandlerThread handlerThread = new HandlerThread("EventsHandler");
        // Started first, because getLooper returns null for a thread that is not running.
        handlerThread.start();
        eventHandler = new io.openinstall.sdk.o(application, handlerThread.getLooper(), callback);
        // 事件轮询线程
        eventThread = new Thread(new EventLoopTask(this));
        eventThread.setName("el");
        // Called once here; calling start() again would call Thread.start a second time and throw
        // IllegalThreadStateException.
        start();
    }

    public static boolean isRunning(EventManager manager) {
        return manager.running;
    }

    public static LinkedBlockingQueue getEventQueue(EventManager manager) {
        return manager.eventQueue;
    }

    public static io.openinstall.sdk.o getEventHandler(EventManager manager) {
        return manager.eventHandler;
    }

    /**
     * 使用openInstall后使用此接口上报注册事件
     */
    public void reportRegister() {
        UsageEvent e = UsageEvent.createRegister();
        e.setUploaded(true);
        eventHandler.c(e);
    }

    /**
     * 上报当前使用App的时长
     *
     * @param duration 本次使用时长
     */
    public void reportTimed(long duration) {
        // Durations below 1, such as 0, are dropped.
        if (duration < 1) {
            return;
        }

        UsageEvent e = UsageEvent.createDuration(duration);
        eventHandler.c(e);
    }

    /**
     * 上报用户自定义事件
     *
     * @param eventName  事件名称
     * @param eventValue 值
     */
    public void reportEvent(String eventName, long eventValue) {
        // Null or empty names are dropped.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        UsageEvent e = UsageEvent.createNamed(eventName, eventValue);
        eventHandler.c(e);
    }

    public final void start() {
        running = true;

        eventThread.start();
        registerLifecycle();
    }

    public final void registerLifecycle() {
        // Each call registers a further callback; the field keeps only the latest.
        lifecycleCallbacks = new ElapsedTimeReporter(this);
        // 注册一个Activity生命周期监听器
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
