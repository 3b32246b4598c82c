package unnamed;

import com.braviro.bobo.modules.live.service.OddsRefreshService;

/**
 * Forwards each value to OddsRefreshService.dispatchTimerTick. The value must be a Long or the
 * cast throws.
 */
public final class OddsRefreshAction implements dgq {
    private final OddsRefreshService service;

    private OddsRefreshAction(OddsRefreshService service) {
        this.service = service;
    }

    public static dgq of(OddsRefreshService service) {
        return new OddsRefreshAction(service);
    }

    @Override
    public void call(Object value) {
        OddsRefreshService.dispatchTimerTick(this.service, (Long) value);
    }
}
