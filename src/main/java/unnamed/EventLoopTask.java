package unnamed;

/**
 * The poll thread of EventManager: while the manager runs, it takes each queued event and hands
 * it to the manager's event handler.
 */
public class EventLoopTask implements Runnable {

    public final EventManager manager;

    public EventLoopTask(EventManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        while (EventManager.isRunning(manager)) {
            Object item;
            try {
                item = EventManager.getEventQueue(manager).take();
            } catch (InterruptedException e) {
                return;
            }
            if (item instanceof UsageEvent) {
                EventManager.getEventHandler(manager).c((UsageEvent) item);
            }
        }
    }
}
