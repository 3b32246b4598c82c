/*
 * Stand-in for ShareSDK's PlatformDb (the authorized account of a platform), for running here: no
 * account is ever authorized, so every field is null.
 */
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userName;
    private String userGender;
    private String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    void removeAccount() {
        userId = userName = userGender = userIcon = null;
    }
}
