/*
 * Rx callback bound to one OddsRefreshService that casts each emitted value to Long and hands it,
 * with the service, to the static OddsRefreshService.dispatchTimerTick.
 */
package unnamed;

import com.braviro.bobo.modules.live.service.OddsRefreshService;
import rx.functions.Action1;

public final class OddsRefreshAction implements Action1 {
    private final OddsRefreshService service;

    private OddsRefreshAction(OddsRefreshService service) {
        this.service = service;
    }

    public static Action1 of(OddsRefreshService service) {
        return new OddsRefreshAction(service);
    }

    @Override
    public void call(Object value) {
        OddsRefreshService.dispatchTimerTick(this.service, (Long) value);
    }
}
