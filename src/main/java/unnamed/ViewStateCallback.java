/*
 * Callbacks for a view entering, leaving and being released.
 */
package unnamed;

public interface ViewStateCallback {

    void onEnter();

    void onExit();

    void onRelease();
}
