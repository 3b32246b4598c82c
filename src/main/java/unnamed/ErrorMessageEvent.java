/*
 * AppEvent carrying an error text; AudioLiveRecorder posts one when player initialization fails.
 */
package unnamed;

public class ErrorMessageEvent implements AppEvent{
    public final String message;

    public ErrorMessageEvent(String message) {
        this.message = message;
    }
}
