/*
 * Marker app event with no data, signalling a reload by its type alone.
 */
package unnamed;

public class ReloadEvent implements AppEvent {
}
