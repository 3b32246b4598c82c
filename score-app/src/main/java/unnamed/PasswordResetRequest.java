package unnamed;

/** Forgot password: step 1 sends the SMS code, step 2 sets the new password ("ForgetPwd"; action = step). */
public class PasswordResetRequest {
    public void forgetPassword(RequestResultListener l, int step, String user, String mobile, String code, String pwd) {
        new RequestTask(l, step, "ForgetPwd", "", RequestTask.raw("step", "" + step, "user", user, "mobile", mobile,
                "code", code, "pwd", pwd)).execute();
    }
}
