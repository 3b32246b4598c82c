/*
 * Supplies a Context typed as T, a chosen Context subclass.
 */
package unnamed;

import android.content.Context;

public interface ContextProvider<T extends Context> {

    T getContext();
}
