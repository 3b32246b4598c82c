/*
 * AppEvent carrying one token string, fixed at creation.
 */
package unnamed;

public class TokenEvent implements AppEvent {
    public final String token;

    public TokenEvent(String token) {
        this.token = token;
    }
}
