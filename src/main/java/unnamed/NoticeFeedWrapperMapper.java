package unnamed;

import com.braviro.bobo.protocol.notice.PBNoticeFeed;

public final class NoticeFeedWrapperMapper implements dgv {

    private static final NoticeFeedWrapperMapper INSTANCE = new NoticeFeedWrapperMapper();

    private NoticeFeedWrapperMapper() {
    }

    public static dgv getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object feed) {
        // Each feed gets a new NoticeFeedItem; a non-PBNoticeFeed argument fails the cast.
        return new NoticeFeedItem((PBNoticeFeed) feed);
    }
}
