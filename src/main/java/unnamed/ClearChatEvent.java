package unnamed;

// signal class
public class ClearChatEvent implements AppEvent {
}
