/*
 * Holds one group-chat message for display: the wrapped PBGroupChat, a local send state, media and
 * gift details, and several UI flags such as voice playing, time shown or deleted. Two messages
 * count as equal when their PBGroupChat chatIds match, and hashCode keys on the same chatId.
 * copyFrom moves content and send fields from one instance into another, leaving the target's UI
 * flags as they were.
 */
package unnamed;

import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatUserJoinGroupReq;
import com.braviro.bobo.protocol.gift.PBGiftType;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public class GroupChatMessage implements Serializable {
    public boolean isMine;
    /**
     * New messages start as C_SENDING (0); MessageState gives 1 for success and -1 for failure.
     */
    public int state = MessageState.C_SENDING.getValue();
    public PBGroupChat pbGroupChat;
    public String imgSmall;
    public String imgLarge;
    public boolean isOwner;
    public String localId;
    public PhotoInfo photoInfo;
    public VoiceInfo voiceInfo;
    public boolean isVoicePlaying;
    public PBGiftType pbGiftType;
    public String prideMedalImage;
    public String upMedalImage;
    public boolean isSystem;
    /**
     * Each message owns its counter; copyFrom copies the count into it instead of sharing the
     * AtomicInteger.
     */
    public AtomicInteger sendTimes = new AtomicInteger(0);
    public boolean isShowTime;
    public PBGroupChatUserJoinGroupReq othersJoinGroup;
    public boolean isDeleted;
    public boolean isPlayed;
    /** A WIN_QUIZ_IN_CHAT message whose result may be shown now (ChatFragment.toggleQuizTips). */
    public boolean quizVisible;

    /**
     * Copies object references, so both messages share the same PBGroupChat, PhotoInfo, VoiceInfo
     * and PBGiftType. isVoicePlaying, isSystem, isShowTime, othersJoinGroup, isDeleted, isPlayed
     * and quizVisible keep the target's values.
     */
    public static void copyFrom(final GroupChatMessage source, GroupChatMessage target) {
        target.isMine = source.isMine;
        target.state = source.state;
        target.pbGroupChat = source.pbGroupChat;
        target.imgSmall = source.imgSmall;
        target.imgLarge = source.imgLarge;
        target.isOwner = source.isOwner;
        target.localId = source.localId;
        target.photoInfo = source.photoInfo;
        target.voiceInfo = source.voiceInfo;
        target.pbGiftType = source.pbGiftType;
        target.prideMedalImage = source.prideMedalImage;
        target.upMedalImage = source.upMedalImage;
        target.sendTimes.set(source.sendTimes.get());
    }

    public boolean hasOthersJoinGroup() {
        return this.othersJoinGroup != null;
    }

    public boolean hasPbGroupChat() {
        return this.pbGroupChat != null;
    }

    @Override
    public String toString() {
        return "ChatMessage{" +
                "isMine=" + isMine +
                ", state=" + state +
                ", pbGroupChat=" + pbGroupChat +
                ", img_s='" + imgSmall + '\'' +
                ", img_l='" + imgLarge + '\'' +
                ", isOwner=" + isOwner +
                ", localId='" + localId + '\'' +
                ", photoInfo=" + photoInfo +
                ", voiceInfo=" + voiceInfo +
                ", isVoicePlaying=" + isVoicePlaying +
                ", pbGiftType=" + pbGiftType +
                ", prideMedalImage='" + prideMedalImage + '\'' +
                ", upMedalImage='" + upMedalImage + '\'' +
                ", isShowTime=" + isShowTime +
                ", othersJoinGroup=" + othersJoinGroup +
                ", sendTimes=" + sendTimes +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupChatMessage that = (GroupChatMessage) o;
        // A message without a PBGroupChat equals only itself, because the same-instance check
        // above is the only path to true without a chatId comparison.
        return this.pbGroupChat != null && that.pbGroupChat != null && StringUtils.isEqual(this.pbGroupChat.chatId, that.pbGroupChat.chatId);
    }

    @Override
    public int hashCode() {
        // Returns 0 when there is no PBGroupChat or the chatId is empty, so messages with equal
        // chatIds always share a hash.
        return this.pbGroupChat != null && StringUtils.allNotEmpty(this.pbGroupChat.chatId) ? this.pbGroupChat.chatId.hashCode() : 0;
    }

    /**
     * Integer codes kept in the state field: success 1, failed -1, sending 0.
     */
    public enum MessageState {
        C_SUCCESS(1),
        C_FAILED(-1),
        C_SENDING(0);

        private int value = 0;

        private MessageState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
