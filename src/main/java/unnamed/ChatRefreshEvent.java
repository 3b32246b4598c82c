package unnamed;

//signal class
public class ChatRefreshEvent implements AppEvent {
}
