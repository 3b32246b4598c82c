package unnamed;

// signal class
public class ChatReadEvent implements AppEvent {
}
