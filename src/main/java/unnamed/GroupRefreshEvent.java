package unnamed;

// signal class
public class GroupRefreshEvent implements AppEvent {
}
