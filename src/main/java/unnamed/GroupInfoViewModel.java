/*
 * Builds bindable display state for one group from a PBGroup and a member id. The constructor
 * stores both, then loadFromGroup reads the group cache and the group's fields into plain strings
 * and flags. Getters hand those values to data binding. Each setter replaces one value and calls
 * notifyChange so bound views refresh. Values without a setter stay fixed once the constructor
 * returns.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMemberRole;
import com.braviro.bobo.protocol.group.PBGroupNoticeType;

public class GroupInfoViewModel extends BaseObservable {
  private PBGroup group;
  private int memberId;
  private boolean joined;
  private boolean assistant;
  private boolean silenced;

  private String name;
  private String desc;
  private String remainDaysText;
  private String memberCountText;
  /**
   * Fixed starting labels; they are not read from the group and change only through their setters.
   */
  private String followOption = "允许任何人关注";
  private String rewardOption = "每天打赏设置-0次";
  private boolean newMessageNotice;
  private String silenceStartText;
  private String silenceDurationText;

  public GroupInfoViewModel(PBGroup group, int memberId) {
    this.joined = false;
    this.newMessageNotice = true;
    this.assistant = false;
    this.group = group;
    this.memberId = memberId;
    // Runs last because it reads the group and memberId set just above; it also overwrites the
    // joined, assistant and newMessageNotice values assigned earlier.
    this.loadFromGroup();
  }

  private void loadFromGroup() {
    joined = AppContext.component().groupCache().isJoinedGroup(group);
    // Asks the group cache with the member id and the numeric value of the assistants role, not
    // with the group itself.
    assistant = AppContext.component().groupCache().isAtLeast(memberId, PBGroupMemberRole.GROUP_MEMBER_ROLE_ASSISTANTS.getValue());
    name = NullSafe.nullToEmpty(group.name);
    desc = NullSafe.nullToEmpty(group.desc);
    remainDaysText = String.format(ViewUtils.getString(R.string.group_remain_days_text), NullSafe.toInt(group.remainDays));
    memberCountText = String.format(ViewUtils.getString(R.string.group_member_count_text), NullSafe.toInt(group.memberCount));
    // The pattern puts the hour in front of a fixed ':00' suffix, while the duration below is the
    // bare number.
    silenceStartText = StringUtils.format("{0}:00", new Object[]{NullSafe.toInt(group.silenceStartHour)});
    silenceDurationText = StringUtils.format("{0}", new Object[]{NullSafe.toInt(group.silenceDuration)});
    this.silenced = NullSafe.toBoolean(group.isSilence);
    // True only when noticeType equals the NEW_MESSAGE value; any other value the field converts
    // to gives false.
    this.newMessageNotice = NullSafe.toInt(group.noticeType) == PBGroupNoticeType.NEW_MESSAGE.getValue();
  }


  public boolean isSilenced() {
    return silenced;
  }

  public void setSilenced(boolean silenced) {
    this.silenced = silenced;
    // notifyChange on BaseObservable signals that all properties changed, so every binding to this
    // object re-reads its getter, not just isSilenced.
    this.notifyChange();
  }

  public boolean isJoined() {
    return joined;
  }

  public boolean isAssistant() {
    return assistant;
  }

  public String getName() {
    return name;
  }

  public String getDesc() {
    return desc;
  }

  public String getRemainDaysText() {
    return remainDaysText;
  }

  public String getMemberCountText() {
    return memberCountText;
  }

  public void setMemberCountText(String memberCountText) {
    this.memberCountText = memberCountText;
    this.notifyChange();
  }

  public boolean isNewMessageNotice() {
    return newMessageNotice;
  }

  public void setRemainDaysText(String remainDaysText) {
    this.remainDaysText = remainDaysText;
    this.notifyChange();
  }

  public String getFollowOption() {
    return followOption;
  }

  public void setFollowOption(String followOption) {
    this.followOption = followOption;
    this.notifyChange();
  }

  public String getRewardOption() {
    return rewardOption;
  }

  public void setRewardOption(String rewardOption) {
    this.rewardOption = rewardOption;
    this.notifyChange();
  }

  public String getSilenceStartText() {
    return silenceStartText;
  }

  public void setSilenceStartText(String silenceStartText) {
    this.silenceStartText = silenceStartText;
    this.notifyChange();
  }

  public String getSilenceDurationText() {
    return silenceDurationText;
  }

  public void setSilenceDurationText(String silenceDurationText) {
    this.silenceDurationText = silenceDurationText;
    this.notifyChange();
  }
}
