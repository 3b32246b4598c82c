package unnamed;

// signal class
public class ReconnectEvent implements AppEvent {
}
