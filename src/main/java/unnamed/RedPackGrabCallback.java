/*
 * Finishes a red-pack grab by opening the pack's list through the adapter held by the check
 * callback that started it. The grab response's content is not read; any successful response leads
 * to the list.
 */
package unnamed;

import com.braviro.bobo.protocol.redpack.PBUserRedPack;

class RedPackGrabCallback extends ResponseCallback<PBUserRedPack> {
    final RedPackCheckCallback checkCallback;
    private final String groupId;
    private final String matchId;
    private final long redPackId;

    RedPackGrabCallback(RedPackCheckCallback checkCallback, String groupId, String matchId, long redPackId) {
        super();
        this.checkCallback = checkCallback;
        this.groupId = groupId;
        this.matchId = matchId;
        this.redPackId = redPackId;
    }

    public void handleGrabResult(final PBUserRedPack userRedPack, int resultCode, String messageInfo) {
        // Uses the ids captured at construction, so the list opened is the one for the pack that
        // was grabbed.
        checkCallback.adapter.openRedPackList(groupId, matchId, redPackId);
    }

    @Override
    public void onSuccessResponse(PBUserRedPack userRedPack, int resultCode, String messageInfo) {
        handleGrabResult(userRedPack, resultCode, messageInfo);
    }
}
