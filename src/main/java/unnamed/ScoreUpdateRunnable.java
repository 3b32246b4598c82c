/*
 * Runnable that captures a ScoreUpdateService and an int type when created; each run calls
 * ScoreUpdateService.dispatchReschedule with both, so the same type is used however many times it
 * runs.
 */
package unnamed;

import com.braviro.bobo.modules.live.service.ScoreUpdateService;

public final class ScoreUpdateRunnable implements Runnable {
    private final ScoreUpdateService scoreUpdateService;
    private final int type;

    private ScoreUpdateRunnable(ScoreUpdateService scoreUpdateService, int type) {
        this.scoreUpdateService = scoreUpdateService;
        this.type = type;
    }

    public static Runnable of(ScoreUpdateService scoreUpdateService, int type) {
        return new ScoreUpdateRunnable(scoreUpdateService, type);
    }

    @Override
    public void run() {
        ScoreUpdateService.dispatchReschedule(this.scoreUpdateService, this.type);
    }
}
