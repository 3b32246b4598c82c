package unnamed;

import com.braviro.bobo.protocol.notice.PBNoticeFeedList;

public abstract class NoticeFeedContract {

    /**
     * Called with success false on error. The data passed then is whatever the error response
     * carried.
     */
    public interface NoticeFeedListener {

        /**
         * @param success true when the request succeeded, false when it failed
         * @param data    notice feed data
         */
        void onNoticeFeedLoaded(boolean success, PBNoticeFeedList data);
    }
}
