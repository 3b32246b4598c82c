package unnamed;

// signal class
public class ConnectEvent implements AppEvent {
}
