/*
 * Steps a page screen implements: layout, adapter, toolbar, data loading and release.
 */
package unnamed;

public interface PageLifecycle {
    int getLayoutId();

    void initAdapter();

    void setupToolbar();

    void loadData();

    void releaseResources();
}
