/*
 * Answers membership and role questions about a group for the signed-in user and persists
 * group-related data, with UserSession supplying the current user and UserDb, plus MemoryCache for
 * group details, acting as key-value stores. Membership checks match the group's relation code
 * against PBUserGroupRelation and fall back to locally stored joined-group ids. Mutating methods
 * edit the current user's builder lists and then call storeUser to persist them. Each cache pair
 * builds its key identically in put and get, so the format strings must stay in step.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupAccessType;
import com.braviro.bobo.protocol.group.PBGroupMemberList;
import com.braviro.bobo.protocol.group.PBUserGroupRelation;
import com.braviro.bobo.protocol.post.PBPostList;
import com.braviro.bobo.protocol.quiz.PBQuizResultType;
import com.braviro.bobo.protocol.user.PBKickUserReasonType;
import com.braviro.bobo.protocol.user.PBWinUser;

import java.util.ArrayList;
import java.util.List;

public class GroupCache {

    private final ConfigManager groupApi;

    private final UserSession userStore;

    public GroupCache(ConfigManager groupApi, UserSession userStore) {
        this.groupApi = groupApi;
        this.userStore = userStore;
    }

    /**
     * Checks each kick reason code in turn and falls back to the unknown-reason text; kickReason
     * must be non-null because comparing it with == against an int unboxes it.
     */
    public static String kickReasonText(Integer kickReason) {
        String text = "未知原因";
        if (PBKickUserReasonType.KICK_DUETO_LOGIN_AT_OTHER_DEVICE.getValue() == kickReason)
            text = "在其他设备登录";
        else if (PBKickUserReasonType.KICK_BY_GROUP_OWNER.getValue() == kickReason)
            text = "被群主踢出";
        else if (PBKickUserReasonType.KICK_BY_USER.getValue() == kickReason)
            text = "被用户踢出";
        else if (PBKickUserReasonType.KICK_BY_SYSTEM.getValue() == kickReason)
            text = "被系统踢出";
        return text;
    }


    /**
     * Null returns an empty string; a home-win, draw or away-win code picks its label, and any
     * other code gets the same label as a home win.
     */
    public static String quizResultText(Integer quizResult) {
        String text = "";
        if (quizResult == null)
            return text;
        else if (PBQuizResultType.QUIZ_HOME_WIN.getValue() == quizResult)
            text = "主胜";
        else if (PBQuizResultType.QUIZ_DRAW.getValue() == quizResult)
            text = "和局";
        else if (PBQuizResultType.QUIZ_AWAY_WIN.getValue() == quizResult)
            text = "客胜";
        else
            text = "主胜";
        return text;
    }

    /**
     * Scans every enum constant for a matching code; a null input or an unmatched code returns
     * null, which callers treat as an unknown relation.
     */
    public PBUserGroupRelation toUserGroupRelation(Integer relation) {
        PBUserGroupRelation userGroupRelation = null;
        if (relation != null) {
            for (PBUserGroupRelation p : PBUserGroupRelation.values()) {
                if (p.getValue() == relation)
                    return p;
            }
        }
        return userGroupRelation;
    }

    /**
     * True for an owner relation, or when the group creator's id equals the session user id even
     * if the relation code is missing or different.
     */
    public boolean isGroupManager(PBGroup pbGroup) {
        if (pbGroup == null) {
            return false;
        }

        if (toUserGroupRelation(pbGroup.userRelation) == PBUserGroupRelation.OWNER_RELATION)
            return true;

        return pbGroup.createUser != null && StringUtils.isEqual(pbGroup.createUser.userId, userStore.getUserId());
    }

    /**
     * Linear scan of the group's assistant list by user id; a null group or an empty list yields
     * false.
     */
    public boolean isAssistant(PBGroup pbGroup, String userId) {
        if (pbGroup == null) {
            return false;
        }
        if (!CollectionUtils.isEmpty(pbGroup.assistants)) {
            for (PBWinUser assistant : pbGroup.assistants) {
                if (StringUtils.isEqual(assistant.userId, userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the session through the global AppContext component rather than the injected
     * userStore; a logged-out user is never an assistant.
     */
    public boolean isCurrentUserAssistant(PBGroup pbGroup) {
        if (AppContext.component().userSession().isLoggedIn()) {
            String assistantUserId = AppContext.component().userSession().getUserId();
            return isAssistant(pbGroup, assistantUserId);
        }
        return false;
    }

    /**
     * Same scan as isAssistant, over the guest list.
     */
    public boolean isGuest(PBGroup pbGroup, String userId) {
        if (pbGroup == null) {
            return false;
        }
        if (!CollectionUtils.isEmpty(pbGroup.guests)) {
            for (PBWinUser assistant : pbGroup.guests) {
                if (StringUtils.isEqual(assistant.userId, userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isCurrentUserGuest(PBGroup pbGroup) {
        if (AppContext.component().userSession().isLoggedIn()) {
            String assistantUserId = AppContext.component().userSession().getUserId();
            return isGuest(pbGroup, assistantUserId);
        }
        return false;
    }


    public boolean isAtLeast(int memberRole, int role) {
        return memberRole >= role;
    }

    /**
     * pbGroup must be non-null; its role code goes through NullSafe.toInt before the comparison,
     * so a higher code counts as a higher role.
     */
    public boolean hasMemberRoleAtLeast(PBGroup pbGroup, int role) {
        return NullSafe.toInt(pbGroup.userMemberRole) >= role;
    }

    public boolean isSuperUser() {
        return NullSafe.toBoolean(userStore.getCurrentUserProto().isSuper);
    }

    /**
     * Decision order: a null group or logged-out user gives false; an owner or super user gives
     * true; a known relation gives false only for pending, rejected or no relation. With no
     * relation code, the group id is looked up in the locally stored joined ids, and joined stays
     * false if it is not found.
     */
    public boolean isJoinedGroup(PBGroup pbGroup) {
        boolean joined = false;
        if (pbGroup == null || !userStore.isLoggedIn()) {
            joined = false;
        }
        else if (isGroupManager(pbGroup))
            return true;
        else if (isSuperUser())
            return true;
        else {
            PBUserGroupRelation userRelation = toUserGroupRelation(pbGroup.userRelation);
            if (userRelation == null) {
                // 没有就从本地找
                WinUserWrapper winUserWrapper = userStore.getCurrentUser();
                // This list is rebuilt by saveUserGroups, so the answer is only as current as the
                // last group fetch that was saved.
                for (String joinedGroupId : winUserWrapper.getBuilder().joinGroupIds) {
                    if (StringUtils.isEqual(joinedGroupId, pbGroup.groupId))
                        return true;
                }
            } else {
                if (userRelation == PBUserGroupRelation.TO_BE_APPROVED_RELATION
                    || userRelation == PBUserGroupRelation.REJECT_RELATION
                    || userRelation == PBUserGroupRelation.NO_RELATION
                )
                    return false;
                else
                    return true;


            }
        }
        return joined;
    }

    /**
     * Adds the id only if absent, then persists the user whether or not the list changed.
     */
    public void addOwnGroupId(String groupId) {
        WinUserWrapper winUserWrapper = userStore.getCurrentUser();
        if (!winUserWrapper.getBuilder().groupIds.contains(groupId)) {
            winUserWrapper.getBuilder().groupIds.add(groupId);
        }
        userStore.storeUser(winUserWrapper.getData());
    }

    /**
     * Removes the id from the joined list and persists the user even if nothing was removed.
     */
    public void removeJoinGroupId(String groupId) {
        WinUserWrapper winUserWrapper = userStore.getCurrentUser();
        winUserWrapper.getBuilder().joinGroupIds.remove(groupId);
        userStore.storeUser(winUserWrapper.getData());
    }

    /**
     * Replaces both local id lists with the response's ids: joined groups fill joinGroupIds and
     * owned groups fill groupIds. Both response lists must be non-null because they are iterated
     * directly. The whole response is then stored under the fixed key that getCachedUserGroups
     * reads.
     */
    public void saveUserGroups(PBGetUserGroupRsp pbGetUserGroupRsp) {
        List<PBGroup> pbJoinedGroups = pbGetUserGroupRsp.joinGroups;
        List<PBGroup> pbOwnGroups = pbGetUserGroupRsp.ownGroups;
        WinUserWrapper userWrapper = userStore.getCurrentUser();

        userWrapper.getBuilder().joinGroupIds.clear();
        for (PBGroup pbGroup : pbJoinedGroups) {
            userWrapper.getBuilder().joinGroupIds.add(pbGroup.groupId);
        }

        userWrapper.getBuilder().groupIds.clear();
        for (PBGroup pbGroup : pbOwnGroups) {
            userWrapper.getBuilder().groupIds.add(pbGroup.groupId);
        }

        userStore.storeUser(userWrapper.getData());

        UserDb.getInstance().putProto("cache_user_join_own_groups", pbGetUserGroupRsp);
    }

    /**
     * Returns null when logged out, without touching storage.
     */
    public PBGetUserGroupRsp getCachedUserGroups() {
        if (!userStore.isLoggedIn())
            return null;
        return UserDb.getInstance().getProto("cache_user_join_own_groups", PBGetUserGroupRsp.class);
    }


    /**
     * Checks MemoryCache first and falls back to UserDb. The key is prefix plus groupId plus
     * modified, so it matches cacheGroup only when modified equals the group's createDate: group
     * "g1" with createDate 1500 is stored under cache_pbgroup_detailg11500. A null modified
     * becomes the text "null" in the key.
     */
    public PBGroup getCachedGroup(String groupId, Long modified) {
        String cacheKey = "cache_pbgroup_detail" + groupId + modified;
        PBGroup pbGroup = MemoryCache.get(cacheKey);
        Logger.logDebug("PBGroup_mem:%s", pbGroup);
        if (pbGroup == null) {
            pbGroup = UserDb.getInstance().getProto(cacheKey, PBGroup.class);
        }
        return pbGroup;
    }

    /**
     * Writes the same key to both MemoryCache and UserDb so either layer can answer
     * getCachedGroup.
     */
    public void cacheGroup(PBGroup pbGroup) {
        String cacheKey = "cache_pbgroup_detail" + pbGroup.groupId + pbGroup.createDate;
        MemoryCache.putGrouped(cacheKey, pbGroup, "cache_pbgroup_detail", 30);
        UserDb.getInstance().putProto(cacheKey, pbGroup);
    }

    public void saveLastRewardShowTime(String groupId, String showTime) {
        String key = "last_time_of_show_min_reward_" + groupId;
        UserDb.getInstance().putString(key, showTime);
    }

    /**
     * Returns -1 when nothing was saved; a stored value that is not a decimal long makes
     * Long.parseLong throw NumberFormatException.
     */
    public long getLastRewardShowTime(String groupId) {
        String key = "last_time_of_show_min_reward_" + groupId;
        String longString = UserDb.getInstance().getString(key);
        if (StringUtils.isEmpty(longString))
            return -1;
        return Long.parseLong(longString);
    }

    /**
     * Stores the body, title and paid body under three per-group keys, which getDraftContent,
     * getDraftTitle and getPaidDraftContent read back.
     */
    public void saveDraftPost(String groupId, String draftText, String payText, String subject) {
        String cacheKey = String.format("last_edited_post_content_%s", groupId);
        String cacheTitle = String.format("last_edited_post_title_%s", groupId);
        String cacheKey2 = String.format("last_edited_paid_post_content_%s", groupId);
        UserDb.getInstance().putString(cacheKey, draftText);
        UserDb.getInstance().putString(cacheTitle, subject);
        UserDb.getInstance().putString(cacheKey2, payText);
    }

    /**
     * Removes the body and paid-body keys only; the title key stays, so getDraftTitle still
     * returns the last saved title.
     */
    public void clearDraftPost(String groupId) {
        String cacheKey = String.format("last_edited_post_content_%s", groupId);
        String cacheKey2 = String.format("last_edited_paid_post_content_%s", groupId);
        UserDb.getInstance().remove(cacheKey);
        UserDb.getInstance().remove(cacheKey2);
    }


    public String getDraftContent(String groupId) {
        String cacheKey = String.format("last_edited_post_content_%s", groupId);
        return UserDb.getInstance().getString(cacheKey);
    }

    public String getDraftTitle(String groupId) {
        String cacheKey = String.format("last_edited_post_title_%s", groupId);
        return UserDb.getInstance().getString(cacheKey);
    }

    public String getPaidDraftContent(String groupId) {
        String cacheKey = String.format("last_edited_paid_post_content_%s", groupId);
        return UserDb.getInstance().getString(cacheKey);
    }

    /**
     * A null list or one with no posts deletes the cached entry instead of storing an empty list.
     */
    public void cachePostList(String groupId, PBPostList pbPostList) {
        String cacheKey = String.format("cache_group_post_list_%s", groupId);
        if (pbPostList == null || CollectionUtils.isEmpty(pbPostList.posts)) {
            UserDb.getInstance().remove(cacheKey);
        } else {
            Logger.logDebug("try to savePostList, pbPostList:%s", pbPostList);
            UserDb.getInstance().putProto(cacheKey, pbPostList);
        }
    }

    public PBPostList getCachedPostList(String groupId) {
        String cacheKey = String.format("cache_group_post_list_%s", groupId);
        return UserDb.getInstance().getProto(cacheKey, PBPostList.class);
    }

    public void cacheUserRelatedGroups(String userId, PBGetUserGroupRsp pbGroupList) {
        String cacheKey = String.format("user_relate_group_%s", userId);
        UserDb.getInstance().putProto(cacheKey, pbGroupList);
    }

    public PBGetUserGroupRsp getCachedUserRelatedGroups(String userId) {
        String cacheKey = String.format("user_relate_group_%s", userId);
        return UserDb.getInstance().getProto(cacheKey, PBGetUserGroupRsp.class);
    }

    /**
     * The order value is part of the key, so each ordering of a group is cached separately; order
     * 2 for group g1 uses group_rank_2_g1.
     */
    public void cacheGroupRank(int order, String groupId, PBGroupMemberList pbGroupMemberList) {
        String cacheKey = String.format("group_rank_%d_%s", order, groupId);
        UserDb.getInstance().putProto(cacheKey, pbGroupMemberList);
    }

    public PBGroupMemberList getCachedGroupRank(int order, String groupId) {
        String cacheKey = String.format("group_rank_%d_%s", order, groupId);
        return UserDb.getInstance().getProto(cacheKey, PBGroupMemberList.class);
    }

    /**
     * A single global key, so each call overwrites the previously cached list.
     */
    public void cacheAllPostList(PBPostList pbPostList) {
        String cacheKey = "key_group_all_list";
        UserDb.getInstance().putProto(cacheKey, pbPostList);
    }

    public PBPostList getCachedAllPostList() {
        String cacheKey = "key_group_all_list";
        return UserDb.getInstance().getProto(cacheKey, PBPostList.class);
    }

    /**
     * An ALLOW_ALL access type wins over any relation and gives the followed text. Otherwise
     * pending and no relation both give the waiting-for-owner-approval text, rejection and
     * membership each have their own, and a null or other relation gives the unknown-status text.
     */
    public String getFollowStatusText(Integer userGroupRelation, int accessType) {
        PBUserGroupRelation relation = toUserGroupRelation(userGroupRelation);
        String text = "未知状态";
        if (NullSafe.toInt(accessType) == PBGroupAccessType.ALLOW_ALL.getValue())
            text = "已成功关注";
        else if (relation == PBUserGroupRelation.TO_BE_APPROVED_RELATION)
            text = "等待群主验证";
        else if (relation == PBUserGroupRelation.REJECT_RELATION)
            text = "被拒绝";
        else if (relation == PBUserGroupRelation.MEMBER_RELATION)
            text = "已成功关注";
        else if (relation == PBUserGroupRelation.NO_RELATION)
            text = "等待群主验证";
        return text;
    }

    /**
     * Skips entries that StringUtils.isEmpty reports as empty, so the result can be shorter than
     * the input; the input list itself must be non-null.
     */
    public List<PhotoInfo> buildItems(List<String> itemDataList) {
        List<PhotoInfo> buildList = new ArrayList<>();
        for (String itemData : itemDataList) {
            if (StringUtils.isEmpty(itemData)) {
                continue;
            }
            buildList.add(buildItem(itemData));
        }
        return buildList;
    }

    /**
     * Turns a stored image path into a PhotoInfo marked uploaded and finished: the thumbnail URL
     * uses the post-thumbnail suffix, the full URL uses no suffix, and the raw path is kept. An
     * empty path yields a PhotoInfo with none of these set.
     */
    public PhotoInfo buildItem(String itemData) {
        PhotoInfo item = new PhotoInfo();
        if (StringUtils.isEmpty(itemData)) {
            return item;
        }
        String smallImageUrl = ImageUrlBuilder.getDefaultImageUrl(itemData, QiniuImageSuffix._G_POST_THUMB);

        String originImageUrl = StringUtils.isNotEmpty(itemData) ? ImageUrlBuilder.getDefaultImageUrl(itemData, null) : itemData;
        item.setThumbUrl(smallImageUrl);
        item.setUrl(originImageUrl);
        item.setPath(itemData);
        item.setUploaded(true);
        item.setFinished(true);
        return item;
    }

}
