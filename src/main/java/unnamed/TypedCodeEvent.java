/*
 * CodeEvent subtype with no added members; it differs only by its class.
 */
package unnamed;

public class TypedCodeEvent extends CodeEvent {
    public TypedCodeEvent(int code) {
        super(code);
    }
}
