/*
 * Binds a registration form view model to four text inputs, three text views and an image button,
 * in both directions. setViewModel registers the model as observed slot 0. Its property changes
 * come in through onFieldChange, which turns each property id into a dirty bit and returns true so
 * that a rebind follows. executeBindings takes a snapshot of the bits, clears them and reads only
 * the values whose bits, or 0x1 or 0x80, are set, then writes those values to the views. Four
 * inverse listeners, attached only on the 0x80 pass, send edited text back through the model's
 * setters.
 */
package unnamed;

import android.databinding.ViewDataBinding;

public class RegisterBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id table, mapBindings fills all nine slots only from the layout's tagged views.
    sViewsWithIds = null;
  }
  public final com.braviro.bobo.view.DeleteEditText accountInput;
  public final android.widget.TextView titleText;
  public final com.braviro.bobo.view.DeleteEditText passwordInput;
  public final android.widget.TextView agreementText;
  public final android.widget.TextView protocolText;
  public final android.widget.ImageView clearButton;
  private final android.widget.LinearLayout rootLayout;
  private final com.braviro.bobo.view.DeleteEditText confirmInput;
  private final com.braviro.bobo.view.DeleteEditText codeInput;
  /**
   * The current form model. When it is null, every value keeps its default: empty texts, a
   * disabled title, the open-eye icon and a hidden clear button.
   */
  private RegisterFormViewModel viewModel;
  /**
   * Created the first time it is needed and then reused; each pass points it at the current model.
   */
  private ClickHandler clickListener;
  // Two-way bindings: push edited text back into the view model
  private android.databinding.InverseBindingListener accountinputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads accountInput's current text and passes it to setCode. If no model is set, the edit
      // is dropped.
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
      RegisterFormViewModel viewModel = RegisterBinding.this.viewModel;
      if (viewModel != null) {
        viewModel.setCode(callbackArg_0);
      }
    }
  };
  private android.databinding.InverseBindingListener passwordinputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // passwordInput's text goes to setPhone.
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
      RegisterFormViewModel viewModel = RegisterBinding.this.viewModel;
      if (viewModel != null) {
        viewModel.setPhone(callbackArg_0);
      }
    }
  };
  private android.databinding.InverseBindingListener confirminputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // confirmInput's text goes to setPassword.
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmInput);
      RegisterFormViewModel viewModel = RegisterBinding.this.viewModel;
      if (viewModel != null) {
        viewModel.setPassword(callbackArg_0);
      }
    }
  };
  private android.databinding.InverseBindingListener codeinputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // codeInput's text goes to setConfirmPassword.
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
      RegisterFormViewModel viewModel = RegisterBinding.this.viewModel;
      if (viewModel != null) {
        viewModel.setConfirmPassword(callbackArg_0);
      }
    }
  };

  // Dirty bits: 0x1 viewModel, 0x2 passwordHidden, 0x4 codeButtonEnabled, 0x8 errorMessage,
  // 0x10 confirmPassword, 0x20 codeButtonText, 0x40 submittable, 0x80 initial bind
  private long dirtyFlags = -1;
  public RegisterBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // The last argument, 1, reserves one observed-object slot, which setViewModel fills as local
    // id 0.
    super(bindingComponent, root, 1);
    // Nine slots with the root at 0. Each view's tag is cleared after lookup, so only the binding
    // that setRootTag stores stays on the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.accountInput = (com.braviro.bobo.view.DeleteEditText) bindings[2];
    this.accountInput.setTag(null);
    this.titleText = (android.widget.TextView) bindings[8];
    this.titleText.setTag(null);
    this.passwordInput = (com.braviro.bobo.view.DeleteEditText) bindings[1];
    this.passwordInput.setTag(null);
    this.agreementText = (android.widget.TextView) bindings[4];
    this.agreementText.setTag(null);
    this.protocolText = (android.widget.TextView) bindings[7];
    this.protocolText.setTag(null);
    this.clearButton = (android.widget.ImageView) bindings[3];
    this.clearButton.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.confirmInput = (com.braviro.bobo.view.DeleteEditText) bindings[5];
    this.confirmInput.setTag(null);
    this.codeInput = (com.braviro.bobo.view.DeleteEditText) bindings[6];
    this.codeInput.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the initial bit 0x80. Every mask in executeBindings includes 0x80, so the next
        // pass recomputes every value and also attaches the inverse listeners.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 5 is accepted. A value of the wrong type for that id fails the cast with a
    // ClassCastException, and any other id returns false.
    switch (variableId) {
      // view model variable id
      case 5 :
        setViewModel((RegisterFormViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(RegisterFormViewModel viewModel) {
    // Observes the new model in slot 0 before storing it, so its property changes reach
    // onFieldChange. Passing null stops the observing, and the next pass then clears every bound
    // value.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local slot 0 exists; a change from any other slot is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return updateViewModelField((RegisterFormViewModel) object, fieldId);
    }
    return false;
  }
  private boolean updateViewModelField(RegisterFormViewModel ViewModel, int fieldId) {
    // Turns a model property id into its dirty bit. Id 0 sets 0x1, which refreshes everything. Id
    // 6 sets 0x2, and the 0x83 mask then refreshes the eye icon and the masking. An unknown id
    // returns false, so no rebind is requested.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 2: {
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        return true;
      }
      case 6: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 8: {
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
      }
      case 16: {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 22: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 29: {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a change that arrives during the pass sets new
    // bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        java.lang.String viewModelPhone = null;
        boolean viewModelSubmittable = false;
        java.lang.String codeButtonText = null;
        android.graphics.drawable.Drawable passwordToggleDrawable = null;
        android.text.TextWatcher phoneWatcher = null;
        RegisterFormViewModel viewModel = this.viewModel;
        boolean passwordHidden = false;
        java.lang.String validationErrorMessage = null;
        java.lang.String viewModelConfirmPassword = null;
        java.lang.String viewModelCode = null;
        int codeButtonVisibility = 0;
        ClickHandler clickHandler = null;
        android.text.TextWatcher confirmPasswordWatcher = null;
        java.lang.String viewModelPassword;
        android.text.TextWatcher passwordWatcher;
        android.text.TextWatcher codeWatcher;

    // 0xff covers every named bit. If none is set, the values are reset to defaults, and none of
    // the view writes below match either.
    if ((dirtyFlags & 0xffL) != 0) {
                // The plain texts, watchers and click handler are read only when the model itself
                // changed or on the initial pass (0x81), not on a change to a single property.
                if ((dirtyFlags & 0x81L) != 0 && viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                    codeWatcher = viewModel.createCodeWatcher();
                    passwordWatcher = viewModel.createPasswordWatcher();
                    phoneWatcher = viewModel.createPhoneWatcher();
                    viewModelPassword = viewModel.getPassword();
                    viewModelCode = viewModel.getCode();
                    ClickHandler handler;
                    // Reuses one handler and points it at the current model, so the clear button's
                    // click always goes to the latest model.
                    if (this.clickListener == null) {
                        handler = new ClickHandler();
                        this.clickListener = handler;
                    } else {
                        handler = this.clickListener;
                    }
                    clickHandler = handler.withViewModel(viewModel);
                    confirmPasswordWatcher = viewModel.createConfirmPasswordWatcher();
                } else {
                    viewModelPhone = null;
                    codeWatcher = null;
                    passwordWatcher = null;
                    phoneWatcher = null;
                    viewModelPassword = null;
                    viewModelCode = null;
                    clickHandler = null;
                    confirmPasswordWatcher = null;
                }
                // For example, a submittable change sets 0x40, which matches 0xc1, so only
                // titleText's enabled state is refreshed.
                if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
                    viewModelSubmittable = viewModel.getSubmittable();
                }
                if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
                    codeButtonText = viewModel.getCodeButtonText();
                }
                // Unlike the plain reads, this block also runs with a null model; it then falls
                // back to passwordHidden false.
                if ((dirtyFlags & 0x83L) != 0) {
                        if (viewModel != null) {
                            passwordHidden = viewModel.getPasswordHidden();
                        }
                        if((dirtyFlags & 0x83L) != 0) {
                            if(passwordHidden) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        // The clear button's image follows passwordHidden: a closed eye when the
                        // value is hidden, an open eye otherwise.
                        passwordToggleDrawable = passwordHidden ? getDrawableFromResource(clearButton, R.drawable.mine_sign_eye_close) : getDrawableFromResource(clearButton, R.drawable.mine_sign_eye_open);
                }
                if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
                    validationErrorMessage = viewModel.getErrorMessage();
                }
                if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                if ((dirtyFlags & 0x85L) != 0) {
                        boolean viewModelCodeButtonEnabled;
                        if (viewModel != null) {
                            viewModelCodeButtonEnabled = viewModel.getCodeButtonEnabled();
                        } else {
                            viewModelCodeButtonEnabled = false;
                        }
                        if((dirtyFlags & 0x85L) != 0) {
                            if(viewModelCodeButtonEnabled) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        // Enabled shows the button (0, VISIBLE); disabled, or a null model, hides
                        // it with 8 (GONE).
                        codeButtonVisibility = viewModelCodeButtonEnabled ? 0 : 8;
                }
    } else {
        // With no bits set, every value goes back to its default. No view is written, because each
        // write mask below needs a set bit.
        validationErrorMessage = null;
        passwordHidden = false;
        viewModelPassword = null;
        viewModelConfirmPassword = null;
        codeButtonText = null;
        passwordWatcher = null;
        passwordToggleDrawable = null;
        codeWatcher = null;
        viewModelSubmittable = false;
    }
        if ((dirtyFlags & 0xc1L) != 0) {
            // titleText is enabled only while the model reports submittable.
            this.titleText.setEnabled(viewModelSubmittable);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Masks accountInput according to passwordHidden, in the same pass that swaps the eye
            // icon.
            PasswordInputViewModel.applyEncryption(this.accountInput, passwordHidden);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.clearButton, passwordToggleDrawable);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Writes the model's texts into the inputs and adds its watchers: accountInput shows
            // code, passwordInput shows phone and confirmInput shows password. codeInput only gets
            // its watcher here; its text is written under 0x91.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelCode);
            this.accountInput.addTextChangedListener(codeWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPhone);
            this.passwordInput.addTextChangedListener(phoneWatcher);
            this.clearButton.setOnClickListener(clickHandler);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmInput, viewModelPassword);
            this.confirmInput.addTextChangedListener(passwordWatcher);
            this.codeInput.addTextChangedListener(confirmPasswordWatcher);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on the initial pass, since only invalidateAll sets 0x80. Each listener
            // sends edits back through the setters wired above.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountinputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordinputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirminputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeinputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Visibility comes from codeButtonEnabled through bit 0x4, or from a model change.
            this.clearButton.setVisibility(codeButtonVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // codeInput's text comes from confirmPassword and is refreshed by bit 0x10.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelConfirmPassword);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // agreementText shows the error message, refreshed by bit 0x8.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.agreementText, validationErrorMessage);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // protocolText shows the code button text, refreshed by bit 0x20.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.protocolText, codeButtonText);
        }
  }
  /**
   * Click listener that forwards each click to onTogglePasswordVisibility of the model it was last
   * given. withViewModel returns null for a null model, so setOnClickListener then installs no
   * listener.
   */
  public static class ClickHandler implements android.view.View.OnClickListener{
        private RegisterFormViewModel viewModel;
        public ClickHandler withViewModel(RegisterFormViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel== null ? null : this;
        };
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onTogglePasswordVisibility(view);
        }

  }
  public static RegisterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged with the register layout key is accepted; any other tag throws a
    // RuntimeException that names it.
    if (!"layout/activity_register_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RegisterBinding(bindingComponent, view);
  }
}
