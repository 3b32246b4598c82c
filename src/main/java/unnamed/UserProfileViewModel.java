/*
 * Turns a PBWinUser into display-ready strings for Android data binding, with nulls replaced and
 * follow counts formatted, and keeps the follow state changeable. All values are computed in the
 * constructor; after that only setFollowed changes anything, and it raises change notifications.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.braviro.bobo.protocol.user.PBWinUser;

public class UserProfileViewModel extends BaseObservable{
    private String userId;
    private String userName;
    private String avatar;
    private String pwFollowCount;
    private String pwUserFollowCount;
    private String followButtonText;
    private boolean followed;

    private PBWinUser user;

    public UserProfileViewModel(PBWinUser user){
        this.user = user;
        bindUser();
    }


    /**
     * Copies everything once, so the getters return this snapshot rather than reading user again.
     */
    private void bindUser(){
        this.userId = NullSafe.nullToEmpty(user.userId);

        this.avatar = NullSafe.nullToEmpty(user.avatar);

        this.userName = NullSafe.nullToEmpty(user.userName);

        this.pwFollowCount = FormatUtils.formatBucketCount(NullSafe.toLong(user.pwFollowCount));

        this.pwUserFollowCount = FormatUtils.formatBucketCount(NullSafe.toLong(user.pwUserFollowCount));

        this.followed = NullSafe.toBoolean(user.isPwFollowed);
        // The button label is derived from followed here and again in setFollowed, so both places
        // must stay in step.
        this.followButtonText = followed? ViewUtils.getString(R.string.followed):
                ViewUtils.getString(R.string.follow);
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPwFollowCount() {
        return pwFollowCount;
    }

    public String getPwUserFollowCount() {
        return pwUserFollowCount;
    }

    @Bindable
    public String getFollowButtonText(){
        return followButtonText;
    }

    @Bindable
    public boolean isFollowed(){
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;

        this.followButtonText = followed? ViewUtils.getString(R.string.followed):
                ViewUtils.getString(R.string.follow);

        // 通知按钮文字和关注状态的绑定属性已变化
        notifyPropertyChanged(10);
        notifyPropertyChanged(7);

    }
}
