package unnamed;

//signal class
public class PostRefreshEvent implements AppEvent {
}
