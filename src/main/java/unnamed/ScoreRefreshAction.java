package unnamed;

import com.braviro.bobo.modules.live.service.ScoreRefreshService;

/**
 * Forwards each value to ScoreRefreshService.dispatchBasketballTick. The value must be a Long or
 * the cast throws.
 */
public final class ScoreRefreshAction implements dgq {
    private final ScoreRefreshService service;

    private ScoreRefreshAction(ScoreRefreshService service) {
        this.service = service;
    }

    public static dgq of(ScoreRefreshService service) {
        return new ScoreRefreshAction(service);
    }

    @Override
    public void call(Object value) {
        ScoreRefreshService.dispatchBasketballTick(this.service, (Long) value);
    }
}
