package unnamed;

/**
 * The current user's win-coin balance changed; the stored user holds the new balance.
 */
public class WinCoinsChangedEvent {
}
