/*
 * Anything that reports an int count through getCount.
 */
package unnamed;

public interface Countable {

    int getCount();
}
