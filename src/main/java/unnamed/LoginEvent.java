/*
 * App event recording which class triggered a login state change; isLogin is true unless the
 * two-argument constructor passes otherwise, and it stays publicly mutable.
 */
package unnamed;

public class LoginEvent implements AppEvent {
    public boolean isLogin = true;
    public final Class from;

    public LoginEvent(Class from) {
        this.from = from;
    }

    public LoginEvent(Class from, boolean isLogin) {
        this.isLogin = isLogin;
        this.from = from;
    }

    @Override
    public String toString() {
        return "LoginEvent{" +
                "isLogin=" + isLogin +
                ", from=" + from +
                '}';
    }
}
