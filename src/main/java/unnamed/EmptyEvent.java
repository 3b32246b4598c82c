package unnamed;

// signal class
public class EmptyEvent implements AppEvent {
}
