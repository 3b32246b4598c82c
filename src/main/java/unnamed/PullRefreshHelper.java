/*
 * Ends a pull-to-refresh and runs a callback once the frame's header has reset. It then briefly
 * disables the frame, so a new pull cannot start right after the reset.
 */
package unnamed;

import com.braviro.commons.BaseApp;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PullRefreshHelper {

    // -1 表示尚未计算
    private static long cachedDelay = -1;

    private static long getRefreshDelay(){
        if (cachedDelay >= 0) {
            return cachedDelay;
        }
        // The delay is 100 on a device rated HIGH and 800 on any other.
        cachedDelay = DeviceUtils.getPerformanceLevel(BaseApp.me().getApplicationContext()) == DeviceUtils.PerformanceLevel.HIGH ? 100L : 800L;
        return cachedDelay;
    }

    public interface ResetCallback {
        void onReset();
    }

    /**
     * When frame.isRefreshing() is false the callback runs at once. Otherwise a handler is registered and the
     * callback waits for its onUIReset(PtrFrameLayout) call.
     */
    public static void resetThen(final PtrFrameLayout frame, final ResetCallback callback){
        // When no refresh is running, the callback runs first and refreshComplete is still called,
        // so the frame ends in its completed state.
        if (!frame.isRefreshing()) {
            callback.onReset();
            frame.refreshComplete();
            return;
        }

        // The handler is registered before refreshComplete, so it is already listening when the
        // reset that refreshComplete leads to happens.
        frame.addPtrUIHandler(new PtrUIHandler(){
            @Override
            public void onUIReset(PtrFrameLayout layout) {
                Logger.logDebug("call onUIReset(): frame = [%s], %s", layout, layout.isRefreshing());
                // The handler removes itself on the first reset, so the callback runs once per
                // resetThen call.
                layout.removePtrUIHandler(this);
                // The frame is disabled before the callback runs and enabled again only after the
                // delay.
                frame.setEnabled(false);
                callback.onReset();
                // 延迟一段时间后再重新启用
                RxThreadUtils.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        frame.setEnabled(true);
                    }
                }, getRefreshDelay());

            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout layout) {

            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout layout) {

            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout layout) {
                Logger.logDebug("t1 call onUIRefreshComplete(): frame = [%s]", layout);
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout layout, boolean isUnderTouch, byte status,
                                           PtrIndicator ptrIndicator) {
                Logger.logDebug("call onUIPositionChange(): frame = [%s], isUnderTouch = [%s], status = [%s], ptrIndicator = [%s]", layout, isUnderTouch, status, ptrIndicator);
            }
        });
        frame.refreshComplete();
    }
}
