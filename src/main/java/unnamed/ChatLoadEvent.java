package unnamed;

// signal class
public class ChatLoadEvent implements AppEvent {
}
