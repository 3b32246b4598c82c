/*
 * Lifecycle stages with numeric codes: initialized 1, pause 2, destroy 3.
 */
package unnamed;

public enum LifeEvent {
    LIFE_ONINITED(1),

    LIFE_ONPAUSE(2),

    LIFE_ONDESTROY(3);

    private int code;

    LifeEvent(int code) {
        this.code = code;
    }
}
