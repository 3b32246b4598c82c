/*
 * Presenter base whose detach logs its class, destroys its lifecycle manager when one is set, then
 * calls AutoFinder.destroy on itself.
 */
package unnamed;

import com.braviro.common.autoapi.AutoFinder;

public class DetachablePresenter implements Detachable {
    private LifecycleManager lifecycleManager;

    @Override
    public void detach() {
        Logger.logDebug("simple call detach(): %s", getClass().getName());
        if (lifecycleManager != null) {
            lifecycleManager.onDestroy();
        }
        AutoFinder.destroy(this);
    }
}
