package unnamed;

/**
 * An action run on one list item.
 */
public interface ItemAction<T> {
    void call(T item);
}
