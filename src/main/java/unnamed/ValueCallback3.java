package unnamed;

import rx.functions.Action3;

/**
 * A callback that receives three values (an Rx action).
 */
public interface ValueCallback3<T1, T2, T3> extends Action3<T1, T2, T3> {
}
