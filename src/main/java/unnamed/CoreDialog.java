/*
 * Builds confirm-style dialogs from a fixed layout. Callers collect title, message or custom
 * content, button labels and listeners on CoreDialogBuilder, then create() inflates the layout,
 * applies those settings and fits the window width. The dialog can only be made through the
 * builder, because its constructors are private. Showing is skipped while the owning activity is
 * finishing, and dismissing hides the soft keyboard first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.R;

public class CoreDialog extends Dialog {
    private static final int layoutRes = R.layout.core_dialog;

    /**
     * Applies the core_dialog style; the builder uses only this constructor.
     */
    private CoreDialog(Context context) {
        this(context, R.style.core_dialog);
    }

    private CoreDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // Any exception from showing is logged and swallowed, so a late show call does not crash
        // the caller.
        try {
            if (!ViewUtils.isActivityFinishing(getContext())) {
                super.show();
            }
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard while the dialog window still exists, then dismisses.
        DeviceUtils.forceHideKeyboard(this.getWindow());
        super.dismiss();
    }

    /**
     * Collects settings with defaults: cancelable, both buttons visible and centered message
     * gravity. Each setter returns the builder for chaining, and nothing is read until create().
     */
    public static class CoreDialogBuilder {
        private boolean cancelable = true;
        private String title, message, positiveText, negativeText;
        private boolean negativeVisible = true;
        private boolean positiveVisible = true;
        private DialogInterface.OnClickListener positiveListener, negativeListener;
        private Context context;
        private int gravity = Gravity.CENTER;
        private View contentView;

        public CoreDialogBuilder(Context context) {
            this.context = context;
        }

        public CoreDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CoreDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CoreDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CoreDialogBuilder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public CoreDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CoreDialogBuilder setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            // Resolves the label immediately through the builder's context and keeps it as a
            // String.
            this.positiveText = (String) context.getText(textId);
            this.positiveListener = listener;
            return this;
        }

        public CoreDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public CoreDialogBuilder setPositiveListener(DialogInterface.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public CoreDialogBuilder setNegativeListener(DialogInterface.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public CoreDialogBuilder setNegativeVisible(boolean visible) {
            this.negativeVisible = visible;
            return this;
        }

        /**
         * Each call builds a fresh dialog from the current settings, so one builder can create
         * several dialogs.
         */
        public CoreDialog create() {
            final CoreDialog dialog = new CoreDialog(context);
            dialog.setContentView(buildView(dialog));
            ViewUtils.fitDialogWidth(dialog);
            return dialog;
        }

        @NonNull
        private View buildView(final CoreDialog dialog) {
            // Inflated without a parent, so the layout params are set by hand to fill the width
            // and wrap the height.
            final View view = View.inflate(context, layoutRes, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Button positiveBtn = (Button) view.findViewById(R.id.btn_dialog_sure);
            Button negativeBtn = (Button) view.findViewById(R.id.btn_dialog_cancel);
            View separator = view.findViewById(R.id.view_separator);
            // A null label leaves the layout's default button text in place.
            if (positiveText != null) {
                positiveBtn.setText(positiveText);
            }
            // Without a positive listener this code attaches no click handler, so the button does
            // not dismiss the dialog. When set, the listener receives the dialog and
            // BUTTON_POSITIVE.
            if (positiveListener != null) {
                positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positiveListener.onClick(dialog, BUTTON_POSITIVE);
                    }
                });
            }
            // Hiding either button also hides the separator between them.
            if (!positiveVisible) {
                positiveBtn.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            }

            if (negativeText != null) {
                negativeBtn.setText(negativeText);
            }
            // The negative button always gets a handler. It calls the negative listener with
            // BUTTON_NEGATIVE when one is set, otherwise it dismisses the dialog.
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            if (!negativeVisible) {
                negativeBtn.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            }

            // The title view is filled and made visible only for a non-empty title; otherwise it
            // keeps the layout's default visibility.
            if (StringUtils.isNotEmpty(title)) {
                TextView titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
            // 带内容
            if (message != null) {
                // A message wins over a custom content view: when both are set, only the message
                // is shown and the content view is ignored.
                TextView msgView = (TextView) view.findViewById(R.id.tv_dialog_msg);
                msgView.setText(message);
                // Custom gravity applies to the message only when a title is shown; a message
                // without a title keeps the layout's gravity.
                if (StringUtils.isNotEmpty(title)) {
                    msgView.setGravity(gravity);
                }
            } else if (contentView != null) {
                // Reached only without a message: the layout's default children are removed and
                // the custom view fills the content area.
                LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.ll_dialog_content);
                contentLayout.removeAllViews();
                contentLayout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Cancelability is applied here, so its value is taken when create() runs, not when
            // setCancelable is called.
            dialog.setCancelable(cancelable);
            return view;
        }
    }
}
