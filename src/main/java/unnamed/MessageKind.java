/*
 * Enumerates five message kinds with no fields or behaviour of their own.
 */
package unnamed;

public enum MessageKind {
    VOICE_LIVE,
    GIFT,
    MORE,
    COMMON,
    SHORT_RECORD;
}
