/*
 * Saves and restores per-group post drafts through GroupCache and publishes posts through the
 * group service. createGroup packs its arguments into a PBPost and sends it as an update or as a
 * new post. On success it clears the draft on an IO thread, posts a refresh event and calls the
 * view's onComplete, and onFinish dismisses the loading dialog.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.post.PBPost;
import com.squareup.wire.Message;

import java.util.List;

/**
 * 帖子创建页
 */
public class GroupPostPresenter extends DetachablePresenter
                                implements GroupInviteContract.GroupInviteView{

    /**
     * Receives onComplete after a post is published; set once in the constructor.
     */
    GroupInviteContract.GroupInviteCallback view;

    public GroupPostPresenter(GroupInviteContract.GroupInviteCallback view) {
        this.view = view;
    }


    /**
     * Argument order maps to storage: text is the draft body, name the paid body and description
     * the title, matching what buildShareText, formatName and formatDescription return.
     */
    @Override
    public void shareGroup(String groupId, String text, String name, String description) {
        AppComponent appComponent = AppContext.component();
        appComponent.groupCache().saveDraftPost(groupId, text, name, description);
    }

    @Override
    public void createGroup(
            boolean isEdit,
            String eventId,
            String subject,
            final PBGroup group,
            String text,
            String previewContent,
            List<String> mediaUrlList,
            List<String> paidMediaUrlList,
            boolean isThirdParty,
            int giftMoney) {
        final AppComponent component = AppContext.component();

        // subject becomes the title, previewContent the paid text, giftMoney the paid gift type
        // and isThirdParty the QR-code flag; the group is passed through GroupItem.idOnlyCopy
        // before it is attached.
        PBPost.Builder builder = new PBPost.Builder()
                .postId(eventId)
                .postTitle(subject)
                .group(GroupItem.idOnlyCopy(group))
                .text(text)
                .images(mediaUrlList)
                .paidImages(paidMediaUrlList)
                .paidText(previewContent)
                .user(component.userSession().getCurrentUserProto())
                .paidGiftType(giftMoney)
                .isQRCode(isThirdParty)
                ;

        // isEdit selects updatePost, whose success posts an IdEvent carrying the post id;
        // otherwise createPost is used, whose success posts a ChatRefreshEvent. Both success paths
        // clear the draft and call view.onComplete.
        if (isEdit) {
            component.groupService().updatePost(builder.build(),new ResponseCallback(){
                @Override
                public void onSuccessResponse(Message pbMessage, int errCode, String description) {
                    onPostPublished((PBPost) pbMessage, errCode, description);
                }

                public void onPostPublished(PBPost pbPost, int errCode, String description) {
                    // Draft removal runs on an IO thread and reads group.groupId there, so group
                    // must be non-null, and the removal may finish after onComplete has already
                    // run.
                    RxThreadUtils.runOnIO(() -> removeGroupCache(component, group));
                    EventBus.post(new IdEvent(eventId));

                    view.onComplete();
                }

                private void removeGroupCache(AppComponent component, PBGroup group) {
                    component.groupCache().clearDraftPost(group.groupId);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    LoadingDialogHelper.dismissLoading();
                }
            });

        } else
            component.groupService().createPost(builder.build(),new ResponseCallback(){
                @Override
                public void onSuccessResponse(Message pbMessage, int errCode, String description) {
                    onPostPublished((PBPost) pbMessage, errCode, description);
                }

                public void onPostPublished(PBPost pbPost, int errCode, String description) {
                    RxThreadUtils.runOnIO(() -> removeGroupCache(component, group));
                    EventBus.post(new ChatRefreshEvent());
                    view.onComplete();
                }

                private void removeGroupCache(AppComponent component, PBGroup group) {
                    component.groupCache().clearDraftPost(group.groupId);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    LoadingDialogHelper.dismissLoading();
                }
            })
        ;

    }

    @Override
    public String buildShareText(String groupId) {
        AppComponent appComponent = AppContext.component();
        return appComponent.groupCache().getDraftContent(groupId);
    }

    @Override
    public String formatName(String groupId) {
        AppComponent appComponent = AppContext.component();
        return appComponent.groupCache().getPaidDraftContent(groupId);
    }

    @Override
    public String formatDescription(String groupId) {
        AppComponent appComponent = AppContext.component();
        return appComponent.groupCache().getDraftTitle(groupId);
    }

}
