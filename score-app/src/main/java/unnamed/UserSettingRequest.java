/*
 * Starts one asynchronous account-edit request per call. Each request uses action 0 and an empty
 * extra parameter, and the reply goes to the given listener. Values are passed with
 * RequestTask.raw, so callers must encode them beforehand.
 */
package unnamed;

/** Account edits of the logged-in user (values already encoded). */
public class UserSettingRequest {
    /** "BindId" answers "realName^idNumber". */
    public void bindIdNumber(RequestResultListener l, String realName, String idNumber) {
        new RequestTask(l, 0, "BindId", "", RequestTask.raw("realname", realName, "idnumber", idNumber)).execute();
    }

    /** "BindMobile" answers "mobile^mobileState". */
    public void submitMobile(RequestResultListener l, String code, String mobile) {
        new RequestTask(l, 0, "BindMobile", "", RequestTask.raw("code", code, "mobile", mobile)).execute();
    }

    /**
     * Sends the new password, the old password and the security answer together under "ModifyPwd".
     */
    public void modifyPassword(RequestResultListener l, String pwd, String oldPwd, String answer) {
        new RequestTask(l, 0, "ModifyPwd", "", RequestTask.raw("pwd", pwd, "oldpwd", oldPwd, "answer", answer)).execute();
    }

    /** question is "1".."8". */
    public void modifyPwdProtect(RequestResultListener l, String question, String oldAnswer, String newAnswer) {
        new RequestTask(l, 0, "ModifyPwdProtect", "", RequestTask.raw("question", question, "oldanswer", oldAnswer,
                "answer", newAnswer)).execute();
    }
}
