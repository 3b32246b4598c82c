package unnamed;

/** Marker of the app's event-bus events. */
public interface AppEvent {
}
