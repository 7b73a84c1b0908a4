/*
 * Static pass-throughs in which every call goes to the same default bus instance. A subscriber
 * must register before it receives events sent through sendEvent.
 */
package app.ads.core;

/**
 * The app's events go through greenrobot's default bus.
 */
public class EventBus {
    public static void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
