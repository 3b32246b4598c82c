package unnamed;

import com.braviro.commons.BaseApp;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PullRefreshHelper {

    // -1 表示尚未计算
    private static long cachedDelay = -1;

    /**
     * High-performance devices wait 100 ms, all others 800 ms.
     */
    private static long getRefreshDelay(){
        if (cachedDelay >= 0) {
            return cachedDelay;
        }
        cachedDelay = DeviceUtils.getPerformanceLevel(BaseApp.me().getApplicationContext()) == DeviceUtils.PerformanceLevel.HIGH ? 100L : 800L;
        return cachedDelay;
    }

    public interface ResetCallback {
        void onReset();
    }

    /**
     * When frame.c() is false the callback runs at once. Otherwise a handler is registered and the
     * callback waits for its a(PtrFrameLayout) call.
     */
    public static void resetThen(final PtrFrameLayout frame, final ResetCallback callback){
        if (!frame.c()) {
            callback.onReset();
            frame.d();
            return;
        }

        frame.a(new dab(){
            @Override
            public void a(PtrFrameLayout layout) {
                Logger.logDebug("call onUIReset(): frame = [%s], %s", layout, layout.c());
                // The handler removes itself first, so the callback runs only once per resetThen
                // call.
                layout.b(this);
                // The frame stays disabled from the callback until getRefreshDelay() ms have
                // passed.
                frame.setEnabled(false);
                callback.onReset();
                // 延迟一段时间后再重新启用
                ThreadUtils2.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        frame.setEnabled(true);
                    }
                }, getRefreshDelay());

            }

            @Override
            public void b(PtrFrameLayout layout) {

            }

            @Override
            public void c(PtrFrameLayout layout) {

            }

            @Override
            public void d(PtrFrameLayout layout) {
                Logger.logDebug("t1 call onUIRefreshComplete(): frame = [%s]", layout);
            }

            @Override
            public void a(PtrFrameLayout layout, boolean isUnderTouch, byte status,
                                           dae ptrIndicator) {
                Logger.logDebug("call onUIPositionChange(): frame = [%s], isUnderTouch = [%s], status = [%s], ptrIndicator = [%s]", layout, isUnderTouch, status, ptrIndicator);
            }
        });
        frame.d();
    }
}
