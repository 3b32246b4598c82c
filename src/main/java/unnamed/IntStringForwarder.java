/*
 * One shared Rx Action2 that casts its arguments to Integer and String for the static
 * ChatHolders.BaseHolder.access$2400.
 */
package unnamed;

import rx.functions.Action2;

final class IntStringForwarder implements Action2 {

    private static final IntStringForwarder INSTANCE = new IntStringForwarder();

    private IntStringForwarder() {
    }

    public static Action2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object first, Object second) {
        ChatHolders.BaseHolder.access$2400((Integer)first, (String)second);
    }
}
