/*
 * AppEvent with no data; toString prints only the class label.
 */
package unnamed;

public class StopRefreshOddsEvent implements AppEvent {
    @Override
    public String toString() {
        return "StopRefreshOddsEvent{" +
                '}';
    }
}
