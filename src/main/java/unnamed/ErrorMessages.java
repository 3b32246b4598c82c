/*
 * Maps protocol error codes to localized text and shows it as a bottom toast.
 * registerErrorMessages must run before showErrorToast for the three registered codes to be found;
 * any other code falls back to the caller's default message, and nothing is shown when that is
 * empty too.
 */
package unnamed;

import android.util.SparseArray;

import com.braviro.bobo.protocol.message.TVError;

public class ErrorMessages {
    private static SparseArray<String> errorMessages = new SparseArray<>();

    public static void registerErrorMessages() {
        errorMessages.put(TVError.WIN_BALANCE_NOT_ENOUGH.getValue(), ViewUtils.getString(R.string.tip_coin_not_enough));
        errorMessages.put(TVError.GROUP_REMOVE_NOT_ENOUGH_REWARD.getValue(), ViewUtils.getString(R.string.tip_group_disssolve_award_coin_not_enough));
        errorMessages.put(TVError.GROUP_NOT_ALLOW_ANYONE_JOIN.getValue(), ViewUtils.getString(R.string.tip_group_invite_me_not_allow));
    }

    public static void showErrorToast(int errorCode, String defaultMessage) {
        String message = errorMessages.get(errorCode);
        if (StringArrayUtil.isNotEmpty(message)) {
            ToastUtils.showBottomToast("" + message);
        } else {
            if (StringArrayUtil.isNotEmpty(defaultMessage)) {
                ToastUtils.showBottomToast("" + defaultMessage);
            }
        }
    }
}
