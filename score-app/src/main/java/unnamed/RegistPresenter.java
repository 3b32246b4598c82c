/*
 * Sends each registration step as a RequestTask executed at once. Each request carries the
 * caller's action number, which lets one listener tell the replies apart. The parameters are built
 * as name/value pairs through RequestTask.raw.
 */
package unnamed;

/** Register's requests (values already encoded): 1 "CheckName", 2 "SmsCode", 3 "Register"; action = the step. */
public class RegistPresenter {
    public void checkName(RequestResultListener l, String user, int action) {
        new RequestTask(l, action, "CheckName", "", RequestTask.raw("user", user)).execute();
    }

    public void sendSmsCode(RequestResultListener l, String mobile, int action) {
        new RequestTask(l, action, "SmsCode", "", RequestTask.raw("mobile", mobile)).execute();
    }

    public void register(RequestResultListener l, String user, String pwd, String mobile, String code, String uuid, int action) {
        // The uuid argument travels under the parameter name device.
        new RequestTask(l, action, "Register", "", RequestTask.raw("user", user, "pwd", pwd, "mobile", mobile, "code", code,
                "device", uuid)).execute();
    }
}
