package unnamed;

/**
 * The app is being left; AppContext then clears its hot data.
 */
public class ExitEvent {
}
