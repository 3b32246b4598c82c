/*
 * AppEvent with no data; AudioLiveRecorder posts it just before opening its player.
 */
package unnamed;

public class PlayStartedEvent implements AppEvent {
}
