package unnamed;

import com.braviro.bobo.modules.live.service.ScoreRefreshService;

/**
 * Forwards each value to ScoreRefreshService.dispatchFootballTick. The value must be a Long or the
 * cast throws.
 */
public final class ScoreRefreshAlternateAction implements dgq {
    private final ScoreRefreshService service;

    private ScoreRefreshAlternateAction(ScoreRefreshService service) {
        this.service = service;
    }

    public static dgq of(ScoreRefreshService service) {
        return new ScoreRefreshAlternateAction(service);
    }

    @Override
    public void call(Object value) {
        ScoreRefreshService.dispatchFootballTick(this.service, (Long) value);
    }
}
