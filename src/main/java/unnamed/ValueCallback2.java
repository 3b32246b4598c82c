package unnamed;

/**
 * A callback that receives one value.
 */
public interface ValueCallback2<T> {
    void call(T value);
}
