package unnamed;

/**
 * Marks the app's event classes posted on the event bus.
 */
public interface AppEvent {
}
