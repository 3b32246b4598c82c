/*
 * Rx callback bound to one ScoreRefreshService; it casts each emitted value to Long and passes it,
 * with the service, to the static ScoreRefreshService.dispatchFootballTick.
 */
package unnamed;

import com.braviro.bobo.modules.live.service.ScoreRefreshService;
import rx.functions.Action1;

public final class ScoreRefreshAlternateAction implements Action1 {
    private final ScoreRefreshService service;

    private ScoreRefreshAlternateAction(ScoreRefreshService service) {
        this.service = service;
    }

    public static Action1 of(ScoreRefreshService service) {
        return new ScoreRefreshAlternateAction(service);
    }

    @Override
    public void call(Object value) {
        ScoreRefreshService.dispatchFootballTick(this.service, (Long) value);
    }
}
