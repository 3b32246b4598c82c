/*
 * AppEvent with basketball and football refresh flags that both default to true and can be changed
 * after creation.
 */
package unnamed;

public class StartRefreshScoreEvent implements AppEvent {
    public boolean isRefreshBasketball = true;
    public boolean isRefreshFootball = true;

    @Override
    public String toString() {
        return "StartRefreshScoreEvent{" +
                "isRefreshBasketball=" + isRefreshBasketball +
                ", isRefreshFootball=" + isRefreshFootball +
                '}';
    }
}
