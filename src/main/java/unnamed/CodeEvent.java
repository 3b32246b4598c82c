/*
 * AppEvent carrying one integer code that stays mutable after construction.
 */
package unnamed;

public class CodeEvent implements AppEvent {
    public int code = 0;

    public CodeEvent(int code) {
        this.code = code;
    }
}
