package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in for DanmakuFlameMaster's Danmakus (obfuscated names), for running here: a list of comments.
 */
public class Danmakus implements IDanmakus {
    final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public int a() {
        return items.size();
    }
}
