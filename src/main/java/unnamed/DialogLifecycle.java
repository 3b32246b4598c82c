/*
 * Setup steps that BaseDialog calls once from onCreate, in the declared order.
 */
package unnamed;

public interface DialogLifecycle {
    void initContent();

    void initViews();

    void bindListeners();

    void initData();
}
