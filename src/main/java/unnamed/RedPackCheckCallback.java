/*
 * Handles the server's answer to a red-pack check started by ChatAdapter.checkRedPack and turns
 * the check result into a toast, a confirm dialog or a jump to the pack's list. Confirming a ready
 * pack grabs it through groupService.receiveRedPack with a RedPackGrabCallback, which then opens
 * the same list. The group, match and pack ids are fixed at construction, so every later step uses
 * the pack that was tapped.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.redpack.PBRedPackCheckResult;
import com.braviro.bobo.protocol.redpack.PBRedPackCheckRsp;

class RedPackCheckCallback extends ResponseCallback<PBRedPackCheckRsp> {
    /**
     * Package-visible so RedPackGrabCallback can reach openRedPackList through this callback.
     */
    final ChatAdapter adapter;
    private final String groupId;
    private final String matchId;
    private final long redPackId;

    RedPackCheckCallback(ChatAdapter adapter, String groupId, String matchId, long redPackId) {
        super();
        this.adapter = adapter;
        this.groupId = groupId;
        this.matchId = matchId;
        this.redPackId = redPackId;
    }

    public void handleCheckResult(final PBRedPackCheckRsp rsp, int resultCode, String messageInfo) {
        // A null response only shows a failure toast.
        if (rsp == null) {
            ToastUtils.showBottomToast("领取红包失败");
        } else if (rsp.checkResult == PBRedPackCheckResult.RED_PACK_EMPTY.getValue()) {
            // Empty pack: a dialog whose button opens the pack list.
            new CoreDialog.CoreDialogBuilder(adapter.context)
                    .setMessage("手慢了，红包已被领取完毕")
                    .setPositiveButton("查看", (dialog, which) -> openRedPackListAfterConfirm(groupId, matchId, redPackId, dialog, which))
                    .create()
                    .show();
        } else if (rsp.checkResult == PBRedPackCheckResult.RED_PACK_EXPIRED.getValue()) {
            ToastUtils.showBottomToast("该红包已经过期");
        } else if (rsp.checkResult == PBRedPackCheckResult.RED_PACK_READY.getValue()) {
            // Ready pack: confirming grabs it, and the grab callback then opens the list.
            new CoreDialog.CoreDialogBuilder(adapter.context)
                    .setMessage("红包数额随机，是否打开？")
                    .setPositiveListener((dialog, which) -> grabRedPack(groupId, redPackId, matchId, dialog, which))
                    .create()
                    .show();
        } else {
            // Any other check result goes straight to the pack list.
            adapter.openRedPackList(groupId, matchId, redPackId);
        }
    }

    private void openRedPackListAfterConfirm(String groupId, String matchId, long redPackId, DialogInterface dialog, int which) {
        dialog.dismiss();
        adapter.openRedPackList(groupId, matchId, redPackId);
    }

    private void grabRedPack(String groupId, long redPackId, String matchId, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Grabs for the current user, passing this callback so the grab result can reach the
        // adapter.
        AppContext.component().groupService().receiveRedPack(AppContext.component().userSession().getUserId(), groupId, redPackId,
                new RedPackGrabCallback(this, groupId, matchId, redPackId));
    }

    @Override
    public void onSuccessResponse(PBRedPackCheckRsp rsp, int resultCode, String messageInfo) {
        handleCheckResult(rsp, resultCode, messageInfo);
    }
}
