/*
 * AppEvent with no data; toString prints only the class label.
 */
package unnamed;

public class WorldCupGetDateCompleteEvent implements AppEvent {
    @Override
    public String toString() {
        return "WorldCupGetDateCompleteEvent{" +
                '}';
    }
}
