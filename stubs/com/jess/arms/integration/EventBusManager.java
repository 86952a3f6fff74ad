/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.integration;

import java.lang.reflect.Method;

/**
 * Registers subscribers with AndroidEventBus ({@code org.simple.eventbus.EventBus}) when it is on
 * the class path; the framework does not depend on it otherwise.
 */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();
    private static final String EVENT_BUS = "org.simple.eventbus.EventBus";

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        call("register", subscriber);
    }

    public void unregister(Object subscriber) {
        call("unregister", subscriber);
    }

    private static void call(String method, Object subscriber) {
        Object bus;
        Method m;
        try {
            Class<?> busClass = Class.forName(EVENT_BUS);
            bus = busClass.getMethod("getDefault").invoke(null);
            m = busClass.getMethod(method, Object.class);
        } catch (ReflectiveOperationException e) {
            return;
        }
        try {
            m.invoke(bus, subscriber);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
