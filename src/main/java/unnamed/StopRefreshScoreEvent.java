/*
 * AppEvent with basketball and football stop flags that both default to true, can be changed after
 * creation, and are printed by toString.
 */
package unnamed;

public class StopRefreshScoreEvent implements AppEvent {

    public  boolean isStopRefreshBasketball = true;
    public  boolean isStopRefreshFootball = true;

    @Override
    public String toString() {
        return "StopRefreshScoreEvent{" +
                "isStopRefreshBasketball=" + isStopRefreshBasketball +
                ", isStopRefreshFootball=" + isStopRefreshFootball +
                '}';
    }
}
