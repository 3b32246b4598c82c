/*
 * Callbacks for showing a loading state and for the page being shown.
 */
package unnamed;

public interface VisibilityCallback {
    void showLoading();

    void onPageShown();
}
