/*
 * Reads flags and counters from acknowledgement values and keeps per-group chat state in two
 * stores. Message objects, delete requests, join marks, red packs and draft input go to the UserDb
 * key-value store, and last chat ids go to MemoryCache. Keys are built by formatting a fixed
 * prefix with group, chat or user ids, so a read must use the same prefix and id order as its
 * matching write. pickLatestChat and cacheGroupChat share the stored last chat of each group and
 * the chat-id ordering rule in isOlderId.
 */
package unnamed;

import com.braviro.bobo.protocol.chat.PBDeleteGroupChatReq;
import com.braviro.bobo.protocol.chat.PBGroupChatUserJoinGroupReq;
import com.braviro.bobo.protocol.redpack.PBRedPack;

import java.util.List;

import org.json.JSONException;

public class ChatCache {

    /**
     * A JSONException is logged and yields false; a missing values object or key also yields false
     * through AckResponse.getBoolean.
     */
    public static boolean isAudioLive(AckResponse resp) {
        boolean audioLive = false;
        try {
            audioLive = resp.getBoolean("isAudioLive");
        } catch (JSONException e) {
            Logger.logWarn(e, "failed to get is audio live:" + e);
        }
        return audioLive;
    }

    /**
     * Reads the value as text and converts it with ObjectUtils.toInt; a JSONException is logged
     * and leaves 0.
     */
    public static int getMinRewardTimes(AckResponse resp) {
        int minRewardTimes = 0;
        try {
            minRewardTimes = ObjectUtils.toInt(resp.getValue("minRewardTimes"));
        } catch (JSONException e) {
            Logger.logWarn(e, "failed to getMinRewardTimes:" + e);
        }
        return minRewardTimes;
    }

    public static int getUserRewardTimes(AckResponse resp) {
        int userRewardTimes = 0;
        try {
            userRewardTimes = ObjectUtils.toInt(resp.getValue("userRewardTimes"));
        } catch (JSONException e) {
            Logger.logWarn(e, "failed to getUserRewardTimes:" + e);
        }
        return userRewardTimes;
    }


    /**
     * Ids made here start with "localId_", the prefix pickLatestChat checks in order to skip such
     * messages.
     */
    public static String generateLocalId() {
        return "localId_" + StringUtils.randomId();
    }

    public void saveGroupChat(GroupChatMessage item) {
        // Every key shares the "cache_group_chat_prefix" start, so clearGroupChats removes the
        // saved messages of all groups in one call.
        String key = String.format("cache_group_chat_prefix_%s_%s", item.pbGroupChat.groupId, item.localId);
        UserDb.getInstance().putSerializable(key, item);
    }

    public GroupChatMessage getGroupChat(String groupId, String localId) {
        String key = String.format("cache_group_chat_prefix_%s_%s", groupId, localId);
        return (GroupChatMessage) UserDb.getInstance().getSerializable(key);
    }

    public void clearGroupChats() {
        UserDb.getInstance().removeByPrefix("cache_group_chat_prefix");
    }

    public String getLastChatId(String groupId) {
        return (String) MemoryCache.get("LAST_CHAT_ID" + groupId);
    }

    public void saveLastChatId(String chatId, String groupId) {
        // An empty chat id is ignored, so the id saved earlier stays. Entries are grouped under
        // LAST_CHAT_ID in MemoryCache.
        if (StringUtils.isAnyEmpty(chatId)) {
            return;
        }
        MemoryCache.putGrouped("LAST_CHAT_ID" + groupId, chatId, "LAST_CHAT_ID", 20);
    }

    private void saveLastChat(String groupId, GroupChatMessage message) {
        Logger.logDebug("save last_chat:%s", message);
        if (StringUtils.isAnyEmpty(groupId) || message == null) {
            return;
        }
        UserDb.getInstance().putSerializable("last_chat_item" + groupId, message);
    }

    public GroupChatMessage getLastChat(String groupId) {
        return (GroupChatMessage) UserDb.getInstance().getSerializable("last_chat_item" + groupId);
    }

    public void saveTempChat(String groupId, String chat) {
        Logger.logDebug("save temp_chat:%s", chat);
        // An empty draft removes the stored one instead of saving an empty string.
        if (StringUtils.isAnyEmpty(chat) || chat == null) {
            clearTempChat(groupId);
            return;
        }
        UserDb.getInstance().putString(String.format("temp_input_chats_%s", groupId), chat);
    }

    public String getTempChat(String groupId) {
        return UserDb.getInstance().getString(String.format("temp_input_chats_%s", groupId));
    }

    public void clearTempChat(String groupId) {
        UserDb.getInstance().remove(String.format("temp_input_chats_%s", groupId));
    }

    /**
     * Walks the list from its end and stops at the first message that has a protocol body, is in
     * C_SUCCESS state and has a non-empty chat id without the "localId_" prefix. That message is
     * returned unless the stored last chat's id sorts after it. If no message qualifies, the
     * stored last chat is returned, which may be null. Example: stored id "0105" and candidate
     * "0103" make isOlderId true, so the stored chat wins.
     */
    public GroupChatMessage pickLatestChat(String groupId, List<GroupChatMessage> messages) {
        GroupChatMessage lastChatItem = getLastChat(groupId);
        for (int idx = messages.size() - 1; idx >= 0; idx--) {
            GroupChatMessage item = messages.get(idx);
            if (item.hasPbGroupChat() && item.state == GroupChatMessage.MessageState.C_SUCCESS.getValue()) {
                if (StringUtils.isAllNotEmpty(item.pbGroupChat.chatId)) {
                    if (!item.pbGroupChat.chatId.startsWith("localId_")) {
                        if (lastChatItem != null && isOlderId(lastChatItem.pbGroupChat.chatId, item.pbGroupChat.chatId)) {
                            return lastChatItem;
                        } else {
                            return item;
                        }
                    }
                }
            }
        }
        return lastChatItem;
    }

    /**
     * Returns true only when both ids are non-empty, have equal length and currentChatId sorts
     * before lastChatId. For digit-only ids of one width, string order equals numeric order. Ids
     * of different length never count as older.
     */
    private boolean isOlderId(String lastChatId, String currentChatId) {
        return !StringUtils.isAnyEmpty(lastChatId, currentChatId)
                && currentChatId.length() == lastChatId.length()
                && currentChatId.compareTo(lastChatId) < 0;
    }

    public void cacheDeleteRequest(PBDeleteGroupChatReq req) {
        String key = String.format("delete_group_chat_prefix_%s_%s", req.groupId, req.chatId);
        Logger.logDebug("PBDeleteGroupChatReq:%s", req);
        UserDb.getInstance().putProto(key, req);
    }

    /**
     * Replaces the stored last chat unless the new id sorts before it, so a late older message
     * cannot overwrite a newer one. It then clears any delete mark for that chat, using the key
     * format of cacheDeleteRequest.
     */
    public void cacheGroupChat(GroupChatMessage item) {
        GroupChatMessage lastChatItem = getLastChat(item.pbGroupChat.groupId);
        if (lastChatItem == null || !isOlderId(lastChatItem.pbGroupChat.chatId, item.pbGroupChat.chatId)) {
            Logger.logDebug("item.pbGroupChat:%s", item.pbGroupChat);
            saveLastChat(item.pbGroupChat.groupId, item);
        }
        removeDeleteMark(item.pbGroupChat.groupId, item.pbGroupChat.chatId);
    }

    private void removeDeleteMark(String groupId, String chatId) {
        String key = String.format("delete_group_chat_prefix_%s_%s", groupId, chatId);
        UserDb.getInstance().remove(key);
    }

    /**
     * Keyed by group id and user id; isUserJoined reads the same key and defaults to false.
     */
    public void markUserJoined(PBGroupChatUserJoinGroupReq req) {
        String key = String.format("join_group_group_user_%s_%s", req.groupId, req.user.userId);
        UserDb.getInstance().putBoolean(key, true);
    }

    public boolean isUserJoined(PBGroupChatUserJoinGroupReq req) {
        String key = String.format("join_group_group_user_%s_%s", req.groupId, req.user.userId);
        return UserDb.getInstance().getBoolean(key, false);
    }

    public void cacheRedPack(PBRedPack item) {
        String key = String.format("key_red_pack_cache_%s", item.userId);
        UserDb.getInstance().putProto(key, item);
    }

    public PBRedPack getRedPack(String redPackId) {
        String key = String.format("key_red_pack_cache_%s", redPackId);
        return UserDb.getInstance().getProto(key, PBRedPack.class);
    }
}
