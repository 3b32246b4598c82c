/*
 * Contract for objects that release their resources when detach() is called.
 */
package unnamed;

@Deprecated
public interface Detachable {
    void detach();
}
