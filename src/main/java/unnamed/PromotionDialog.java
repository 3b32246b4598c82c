/*
 * Builds and shows a dialog whose body depends on a type code. Type 0 inflates a layout bound to a
 * PromotionDurationModel built from config values, and type 1 inflates one showing a countdown
 * from durationLimit. Builder collects the activity, type, listener and limit. build inflates the
 * content at once, so the limit must be set before build. Confirm and cancel call the listener
 * with -1 or -2 when a model exists, or dismiss the dialog when no listener is set.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.main.ui.WebViewActivity;
import com.qiniu.R;

public class PromotionDialog extends Dialog {
    private Builder builder;

    private PromotionDialog(Builder builder) {
        super(builder.activity, R.style.customDialog);
        this.builder = builder;
    }

    @Override // android.app.Dialog
    public void show() {
        try {
            // Returns without showing when ViewUtils.isActivityFinishing reports true for the
            // dialog's context.
            if (ViewUtils.isActivityFinishing(getContext())) {
                return;
            }
            super.show();
            // The width is six sevenths of the screen width, using integer division: 1080 pixels
            // gives 6480 / 7 = 925. A height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            int i = AppContext.me().getResources().getDisplayMetrics().widthPixels;
            super.getWindow().setLayout((i * 6) / 7, -2);
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e, new Object[0]);
        }
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // Hides the keyboard before super.dismiss, while the dialog's window is still showing.
        DeviceUtils.forceHideKeyboard(getWindow());
        super.dismiss();
        // Drops the builder's activity reference once the dialog is dismissed.
        this.builder.clearActivity();
    }

    @Override // android.app.Dialog
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    /**
     * i is -1 for confirm and -2 for cancel, the same numbers as DialogInterface.BUTTON_POSITIVE
     * and BUTTON_NEGATIVE. The dialog is not dismissed for the listener, so the listener decides
     * whether to close it.
     */
    public interface OnButtonClickListener {
        void onButtonClick(PromotionDialog promotionDialog, int i, PromotionDurationModel promotionDurationModel);
    }

    public static class Builder {
        private Activity activity;
        private OnButtonClickListener listener;
        /**
         * Set only when the type 0 stub inflates, and stays null for type 1; while it is null and
         * a listener is set, both buttons do nothing.
         */
        private PromotionDurationModel promotionInfo;
        /**
         * Read while build inflates the type 1 layout, so a later setDurationLimit has no effect;
         * it is 0 unless set.
         */
        private long durationLimit = 0;
        /**
         * 0 selects the publish stub, 1 the countdown stub, and any other value inflates neither.
         */
        private int type;

        public Builder(Activity activity, int i) {
            this.activity = activity;
            this.type = i;
        }

        public Builder setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
            this.listener = onButtonClickListener;
            return this;
        }

        public Builder setDurationLimit(long durationLimit) {
            this.durationLimit = durationLimit;
            return this;
        }

        public PromotionDialog build() {
            PromotionDialog promotionDialog = new PromotionDialog(this);
            promotionDialog.setContentView(createView(promotionDialog));
            return promotionDialog;
        }

        @NonNull
        private View createView(final PromotionDialog promotionDialog) {
            final DialogPromotionBinding dialogPromotionBinding = (DialogPromotionBinding) DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.dialog_promotion, null, false);
            bindPromotion(dialogPromotionBinding);
            // The listener and promotionInfo are read at click time, so setOnButtonClickListener
            // may be called after build.
            dialogPromotionBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (Builder.this.listener != null) {
                        if (Builder.this.promotionInfo != null) {
                            Builder.this.listener.onButtonClick(promotionDialog, -1, Builder.this.promotionInfo);
                            return;
                        }
                        return;
                    }
                    promotionDialog.dismiss();
                }
            });
            dialogPromotionBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (Builder.this.listener != null) {
                        if (Builder.this.promotionInfo != null) {
                            Builder.this.listener.onButtonClick(promotionDialog, -2, Builder.this.promotionInfo);
                            return;
                        }
                        return;
                    }
                    promotionDialog.dismiss();
                }
            });
            dialogPromotionBinding.ruleText.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    // Opens a web page titled with the rule text itself, at the rule URL from the
                    // app config, launched from the builder's activity.
                    Intent intent = new Intent(Builder.this.activity, WebViewActivity.class);
                    intent.putExtra("KEY_LIVE_MATCH_AD_TITLE", dialogPromotionBinding.ruleText.getText());
                    intent.putExtra("KEY_LIVE_MATCH_AD_URL", AppContext.component().configManager().getConfig().postPromotionRuleUrl);
                    Navigator.launch(Builder.this.activity, intent);
                }
            });
            return dialogPromotionBinding.getRoot();
        }

        private void bindPromotion(final DialogPromotionBinding dialogPromotionBinding) {
            // Both inflate listeners are registered before either stub is inflated below. The
            // bindings are made inside onInflate, so a listener set afterwards would not run for
            // this inflation.
            dialogPromotionBinding.publishStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override // android.view.ViewStub.OnInflateListener
                public void onInflate(ViewStub viewStub, View view) {
                    DialogPromotionPublishLayoutBinding dialogPromotionPublishLayoutBinding = (DialogPromotionPublishLayoutBinding) DataBindingUtil.bind(view);
                    // Cost and duration limit are read from the current config each time this stub
                    // inflates, converted by NullSafe.toInt.
                    Builder.this.promotionInfo = new PromotionDurationModel(NullSafe.toInt(AppContext.component().configManager().getConfig().postPromotionCost), NullSafe.toInt(AppContext.component().configManager().getConfig().postPromotionDurationLimit));
                    dialogPromotionPublishLayoutBinding.setPromotion(Builder.this.promotionInfo);
                }
            });
            dialogPromotionBinding.publishedStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override // android.view.ViewStub.OnInflateListener
                public void onInflate(ViewStub viewStub, View view) {
                    DialogPromotionPublishedLayoutBinding dialogPromotionPublishedLayoutBinding = (DialogPromotionPublishedLayoutBinding) DataBindingUtil.bind(view);
                    CountdownText countdownText = new CountdownText();
                    countdownText.updateCountdown(Builder.this.durationLimit);
                    dialogPromotionPublishedLayoutBinding.setCountdown(countdownText);
                }
            });
            if (this.type == 0) {
                // A ViewStub leaves its parent once inflated, and a second inflate would fail, so
                // isInflated guards each call.
                if (!dialogPromotionBinding.publishStub.isInflated()) {
                    dialogPromotionBinding.publishStub.getViewStub().inflate();
                }
            } else if (this.type == 1 && !dialogPromotionBinding.publishedStub.isInflated()) {
                dialogPromotionBinding.publishedStub.getViewStub().inflate();
            }
        }

        private void clearActivity() {
            this.activity = null;
        }
    }
}
