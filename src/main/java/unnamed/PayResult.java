/*
 * An app event that carries the PayStatusCode of one payment attempt.
 */
package unnamed;

public class PayResult implements AppEvent {

    public final PayStatusCode status;

    public PayResult(PayStatusCode status) {
        this.status = status;
    }
}
