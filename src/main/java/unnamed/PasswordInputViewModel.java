/*
 * Holds the state of an account and password form for data binding. Text watchers copy field text
 * into account and password and recompute whether the form can be submitted and whether the clear
 * control shows, and a toggle flips whether the password is masked. The encryption binding adapter
 * applies that flag to the edit text, swapping its transformation method and keeping the cursor at
 * the end. Only encrypted, clearVisible and submittable notify single properties; valid and
 * password change silently, and setAccount refreshes all bindings.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.braviro.bobo.view.DeleteEditText;

public class PasswordInputViewModel extends BaseObservable {
    private String account;
    private String password;
    private boolean submittable;
    private boolean valid;
    private boolean clearVisible = false;
    /**
     * Starts true, so the password is masked until toggled.
     */
    private boolean encrypted = true;

    @Bindable
    public boolean getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
        notifyPropertyChanged(6);
    }

    @Bindable
    public boolean getClearVisible() {
        return clearVisible;
    }

    public void setClearVisible(boolean clearVisible) {
        this.clearVisible = clearVisible;
        notifyPropertyChanged(22);
    }

    public boolean getValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
        // notifyChange refreshes every bound property, unlike the single-property setters.
        notifyChange();
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        // Neither notifies nor recomputes submittable; only the watchers do that.
        this.password = password;
    }

    @Bindable
    public boolean getSubmittable() {
        return this.submittable;
    }

    public void setSubmittable(boolean submittable) {
        this.submittable = submittable;
        notifyPropertyChanged(1);
    }

    public TextWatcher createPasswordWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                PasswordInputViewModel.this.setClearVisible(!StringArrayUtil.isEmpty(s.toString()));
                // Uses the stored account with the new text: with account "a" and an empty
                // password, submittable is false until a character is typed here.
                PasswordInputViewModel.this.setSubmittable(!StringArrayUtil.isEmpty(account) && !StringArrayUtil.isEmpty(s.toString()));

                password = s.toString();
            }
        };
    }

    public TextWatcher createAccountWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Checks the new account text against the stored password, which only the password
                // watcher or setPassword update; account itself is stored after the check, which
                // reads s directly.
                PasswordInputViewModel.this.setSubmittable(!StringArrayUtil.isEmpty(s.toString()) && !StringArrayUtil.isEmpty(password));
                account = s.toString();
            }
        };
    }

    @SuppressWarnings("unused")
    public void onToggleEncryption(View v) {
        setEncrypted(!encrypted);
    }

    @SuppressWarnings("unused")
    @BindingAdapter("encryption")
    public static void applyEncryption(DeleteEditText editText, boolean encryption) {
        // After swapping the transformation method, the cursor is moved back to the end of the
        // text in both branches.
        if (encryption) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.postInvalidate();
            editText.setSelection(editText.getText().length());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editText.postInvalidate();
            CharSequence text = editText.getText();
            if (text != null) {
                // EditText text is an Editable, which is Spannable, so Selection can place the
                // cursor on it.
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }
    }
}
