package unnamed;

/**
 * Callbacks a fragment gives LazyLoadHelper to load or pause by visibility.
 */
public interface LazyFragment {

    void onInvisible(boolean hasLoadedOnce);

    void lazyLoad(boolean hasLoadedOnce);

    boolean getUserVisibleHint();
}
