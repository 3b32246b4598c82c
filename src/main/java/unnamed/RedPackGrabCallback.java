package unnamed;

import com.braviro.bobo.protocol.redpack.PBUserRedPack;

/**
 * After a successful grab response the red pack list always opens. The response content is never
 * read.
 */
class RedPackGrabCallback extends ResponseCallback<PBUserRedPack> {
    final RedPackCheckCallback checkCallback;
    private final String groupId;
    private final String matchId;
    private final long redPackId;

    RedPackGrabCallback(RedPackCheckCallback o, String str, String str2, long j) {
        super();
        checkCallback = o;
        groupId = str;
        matchId = str2;
        redPackId = j;
    }

    public void handleGrabResult(final PBUserRedPack pBUserRedPack, int i, String str) {
        checkCallback.adapter.openRedPackList(groupId, matchId, redPackId);
    }

    @Override
    public void onSuccess2(PBUserRedPack pBUserRedPack, int i, String str) {
        handleGrabResult(pBUserRedPack, i, str);
    }
}
