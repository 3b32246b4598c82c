package unnamed;

import rx.functions.Action1;

/**
 * A callback that receives one value (an Rx action, so it can also be subscribed).
 */
public interface ValueCallback1<T> extends Action1<T> {
}
