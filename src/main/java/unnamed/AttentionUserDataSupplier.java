/*
 * Single shared, stateless ResultSupplier. Each get() calls AttentionUserFragment.getUserList()
 * anew and returns its result, so nothing is cached here.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionUserFragment;

public final class AttentionUserDataSupplier implements Results.ResultSupplier {
    private static final AttentionUserDataSupplier instance = new AttentionUserDataSupplier();

    private AttentionUserDataSupplier() {
    }

    public static Results.ResultSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return AttentionUserFragment.getUserList();
    }
}
