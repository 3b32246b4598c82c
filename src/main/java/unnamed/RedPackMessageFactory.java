package unnamed;

import com.braviro.bobo.modules.live.activity.video.RedPackActivity;
import com.braviro.bobo.protocol.redpack.PBRedPack;

/**
 * Keeps a sent red pack in the cache the send page fills its form from (run on the IO thread).
 */
public final class RedPackMessageFactory implements Runnable {
    private final PBRedPack redPack;

    private RedPackMessageFactory(PBRedPack redPack) {
        this.redPack = redPack;
    }

    public static Runnable create(PBRedPack redPack) {
        return new RedPackMessageFactory(redPack);
    }

    @Override
    public void run() {
        RedPackActivity.sendRedPack(redPack);
    }
}
