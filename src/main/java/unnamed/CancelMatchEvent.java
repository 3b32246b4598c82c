package unnamed;

// signal class
public class CancelMatchEvent implements AppEvent {
}
