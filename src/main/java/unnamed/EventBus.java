package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBusException;

/**
 * The app's one event bus (greenrobot EventBus), used statically. Subscribers take events with
 * org.greenrobot.eventbus.Subscribe methods.
 */
public final class EventBus {
    private static org.greenrobot.eventbus.EventBus bus;

    private EventBus() {
    }

    private static synchronized org.greenrobot.eventbus.EventBus bus() {
        if (bus == null) {
            bus = org.greenrobot.eventbus.EventBus.builder()
                    .logNoSubscriberMessages(false)
                    .sendNoSubscriberEvent(false)
                    .build();
        }
        return bus;
    }

    public static void init(Context context) {
        bus();
    }

    public static synchronized void release(Context context) {
        bus = null;
    }

    /**
     * Registering the same object twice throws IllegalArgumentException. An object without
     * subscriber methods (every screen is registered) is accepted and gets nothing.
     */
    public static void register(Object subscriber) {
        if (bus().isRegistered(subscriber)) {
            throw new IllegalArgumentException(subscriber + " is already registered");
        }
        try {
            bus().register(subscriber);
        } catch (EventBusException e) {
            Logger.logVerbose("nothing to subscribe in %s: %s", subscriber.getClass().getName(), e.getMessage());
        }
    }

    public static void unregister(Object subscriber) {
        if (bus().isRegistered(subscriber)) {
            bus().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        bus().post(event);
    }
}
