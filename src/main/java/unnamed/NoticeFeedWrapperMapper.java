package unnamed;

import com.braviro.bobo.protocol.notice.PBNoticeFeed;
import rx.functions.Func1;

public final class NoticeFeedWrapperMapper implements Func1 {

    private static final NoticeFeedWrapperMapper INSTANCE = new NoticeFeedWrapperMapper();

    private NoticeFeedWrapperMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object feed) {
        // Each feed gets a new NoticeFeedItem; a non-PBNoticeFeed argument fails the cast.
        return new NoticeFeedItem((PBNoticeFeed) feed);
    }
}
