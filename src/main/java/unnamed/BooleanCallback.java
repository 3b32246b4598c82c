/*
 * Single-method callback that receives a new checked state as a boolean.
 */
package unnamed;

public interface BooleanCallback {
    void onCheckedChanged(boolean checked);
}
