package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The score app's current user: login ("DoLogin"), parsing the user string, and the change listeners. */
public class UserInfoParser {
    private static UserInfo current;
    private static final List<UserChangeListener> listeners = new ArrayList<UserChangeListener>();

    public static UserInfo getCurrentUser() { return current; }

    public static void login(Context ctx, RequestResultListener l, String account, String pwd) {
        new RequestTask(l, 0, "DoLogin", "", RequestTask.query("user", account, "pwd", pwd)).execute();
    }

    /** Parses the login reply and makes it the current user. */
    public static UserInfo parseUser(String result) {
        String[] f = (result + "^^^^^^^^^^^^^^").split("\\^", -1);
        current = new UserInfo(f);
        notifyAll(LoadEvent.LOGIN);
        return current;
    }

    public static void updateUserInfo(String result) { parseUser(result); }

    public static void clearUser() {
        if (current == null) return;
        current = null;
        notifyAll(LoadEvent.LOGOUT);
    }

    /** Logs out: forgets the user, the session and the remembered password. */
    public static void clearLoginInfo() {
        clearUser();
        RequestTask.clearSession();
        if (AppConfig.context() != null) AppConfig.putString(AppConfig.context(), "Key_Remember_Pwd", "");
    }

    public static void addListener(UserChangeListener l) { if (!listeners.contains(l)) listeners.add(l); }
    public static void removeListener(UserChangeListener l) { listeners.remove(l); }

    private static void notifyAll(LoadEvent e) {
        for (UserChangeListener l : new ArrayList<UserChangeListener>(listeners)) l.onUserInfoChanged(e);
    }
}
