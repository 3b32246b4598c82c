/*
 * Backs a registration form with phone, code, password and confirmation fields for data binding.
 * Each created text watcher stores its field's text and then calls updateSubmittable, which sets
 * submittable only when all four fields are non-empty and notifies bound views. The code-button
 * state and label, an error message and password visibility are bindable properties set from
 * outside or by onTogglePasswordVisibility.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class RegisterFormViewModel extends BaseObservable {
    private boolean submittable;
    private boolean codeButtonEnabled = false;
    private boolean passwordHidden = true;

    private String phone;
    private String code;
    private String password;
    private String confirmPassword;
    private String errorMessage;
    /**
     * Initial code-button label until setCodeButtonText replaces it.
     */
    private String codeButtonText = "获取验证码";

    @Bindable
    public String getCodeButtonText() {
        return codeButtonText;
    }

    public void setCodeButtonText(String codeButtonText) {
        this.codeButtonText = codeButtonText;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(16);
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        // The plain setters for phone, code and password neither notify nor recompute submittable;
        // only the watchers call updateSubmittable.
        this.phone = phone;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Bindable
    public String getConfirmPassword() {
        return this.confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        notifyPropertyChanged(29);
    }

    @Bindable
    public boolean getSubmittable() {
        return this.submittable;
    }

    public void updateSubmittable() {
        // Only emptiness is checked: phone, code and password filled with confirmation empty gives
        // false, and typing one confirmation character makes it true.
        submittable = StringArrayUtil.isNotEmpty(phone) && StringArrayUtil.isNotEmpty(code)
                && StringArrayUtil.isNotEmpty(password) && StringArrayUtil.isNotEmpty(confirmPassword);
        notifyPropertyChanged(2);
    }

    @Bindable
    public boolean getCodeButtonEnabled() {
        return codeButtonEnabled;
    }

    public void setCodeButtonEnabled(boolean codeButtonEnabled) {
        this.codeButtonEnabled = codeButtonEnabled;
        notifyPropertyChanged(22);
    }

    @Bindable
    public boolean getPasswordHidden() {
        return passwordHidden;
    }

    public void setPasswordHidden(boolean passwordHidden) {
        this.passwordHidden = passwordHidden;
        notifyPropertyChanged(6);
    }

    public TextWatcher createCodeWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The code button is enabled exactly while the code field has text.
                setCodeButtonEnabled(StringArrayUtil.isNotEmpty(s.toString()));
                code = s == null ? "" : s.toString();
                // Each watcher stores its field before calling updateSubmittable; the other order
                // would compute from the previous text and lag one keystroke.
                updateSubmittable();
            }
        };
    }

    public TextWatcher createPasswordWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString();
                updateSubmittable();
            }
        };
    }

    public TextWatcher createPhoneWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
                updateSubmittable();
            }
        };
    }

    public TextWatcher createConfirmPasswordWatcher() {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                confirmPassword = s.toString();
                updateSubmittable();
            }
        };
    }

    @SuppressWarnings("unused")
    public void onTogglePasswordVisibility(View v) {
        // Goes through the setter so bound views are notified of the new visibility.
        setPasswordHidden(!passwordHidden);
    }
}
