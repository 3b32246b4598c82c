package unnamed;

import com.braviro.bobo.modules.live.activity.video.RedPackActivity;
import com.braviro.bobo.protocol.redpack.PBRedPack;

/**
 * Keeps a sent red pack in the cache the send page fills its form from (run on the IO thread).
 */
public final class RedPackCacheTask implements Runnable {
    private final PBRedPack redPack;

    private RedPackCacheTask(PBRedPack redPack) {
        this.redPack = redPack;
    }

    public static Runnable create(PBRedPack redPack) {
        return new RedPackCacheTask(redPack);
    }

    @Override
    public void run() {
        RedPackActivity.sendRedPack(redPack);
    }
}
