/*
 * Rx callback bound to one ScoreRefreshService; it casts each emitted value to Long and passes it,
 * with the service, to ScoreRefreshService.dispatchBasketballTick.
 */
package unnamed;

import com.braviro.bobo.modules.live.service.ScoreRefreshService;
import rx.functions.Action1;

public final class ScoreRefreshAction implements Action1 {
    private final ScoreRefreshService service;

    private ScoreRefreshAction(ScoreRefreshService service) {
        this.service = service;
    }

    public static Action1 of(ScoreRefreshService service) {
        return new ScoreRefreshAction(service);
    }

    @Override
    public void call(Object value) {
        ScoreRefreshService.dispatchBasketballTick(this.service, (Long) value);
    }
}
