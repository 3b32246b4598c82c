/*
 * AppEvent with no fields or methods; only its class carries meaning.
 */
package unnamed;

public class IdleStateEvent implements AppEvent {
}
