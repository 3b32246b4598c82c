/*
 * One shared Rx Action2 that casts its arguments to Integer and String and passes them to
 * BaseHolder.onLockResult.
 */
package unnamed;

import rx.functions.Action2;

final class IntStringConsumer implements Action2 {

    private static final IntStringConsumer INSTANCE = new IntStringConsumer();

    private IntStringConsumer() {
    }

    public static Action2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object first, Object second) {
        ChatHolders.BaseHolder.onLockResult((Integer) first, (String) second);
    }
}
