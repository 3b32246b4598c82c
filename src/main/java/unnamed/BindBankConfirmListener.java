/*
 * Captures the activity and six form strings when the confirm dialog is built, so the values bound
 * are the ones entered at that moment, whatever the form holds when the button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;

/**
 * Confirm-dialog listener that keeps the values to bind and hands them, with the dialog and
 * pressed button, to BindBankActivity.bindBank.
 */
public final class BindBankConfirmListener implements DialogInterface.OnClickListener {

    private final BindBankActivity activity;

    /**
     * Handed to bindBank in this order: trueName, idNumber, bankAccount, bankId, bankName,
     * bankAddress; swapping two of these same-typed arguments in create still compiles but sends
     * the wrong values.
     */
    private final String trueName, idNumber, bankAccount, bankId, bankName, bankAddress;

    private BindBankConfirmListener(BindBankActivity activity, String trueName, String idNumber, String bankAccount,
                                    String bankId, String bankName, String bankAddress) {
        this.activity = activity;
        this.trueName = trueName;
        this.idNumber = idNumber;
        this.bankAccount = bankAccount;
        this.bankId = bankId;
        this.bankName = bankName;
        this.bankAddress = bankAddress;
    }

    public static DialogInterface.OnClickListener create(BindBankActivity activity, String trueName, String idNumber,
                                                         String bankAccount, String bankId, String bankName, String bankAddress) {
        return new BindBankConfirmListener(activity, trueName, idNumber, bankAccount, bankId, bankName, bankAddress);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the pressed button's id; it goes to bindBank along with the dialog, and
        // bindBank decides what that button means.
        BindBankActivity.bindBank(activity, trueName, idNumber, bankAccount, bankId, bankName, bankAddress, dialog, which);
    }
}
