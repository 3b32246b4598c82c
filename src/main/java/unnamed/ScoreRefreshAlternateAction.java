package unnamed;

import com.braviro.bobo.modules.live.service.ScoreRefreshService;

import java.lang.invoke.LambdaForm$Hidden;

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
    @LambdaForm$Hidden
    public void call(Object value) {
        ScoreRefreshService.dispatchFootballTick(this.service, (Long) value);
    }
}
