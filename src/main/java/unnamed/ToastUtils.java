/*
 * Shows short toasts from anywhere in the app using the application context. The text variants
 * post their work to the main thread through RxThreadUtils.runOnUi and share one static Toast.
 * They cancel the toast on screen before creating the next, so a new message replaces the old one
 * instead of queueing behind it. Resource variants resolve their strings first, on the calling
 * thread.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.braviro.commons.BaseApp;
import com.braviro.bobo.R;

public class ToastUtils {

    /**
     * Last toast created, shared by every show method.
     */
    private static Toast toast;

    public static void showBottomToast(final CharSequence text) {
        RxThreadUtils.runOnUi(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(getAppContext(), text, Toast.LENGTH_SHORT);
                } else {
                    toast.cancel();
                    toast = Toast.makeText(getAppContext(), text, Toast.LENGTH_SHORT);
                }
                // Anchored at bottom centre, with a vertical offset from DeviceUtils.dpToPx for 64
                // dp.
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DeviceUtils.dpToPx(getAppContext(), 64.0F));
                toast.show();
            }
        });
    }

    public static void showBottomToast(int id) {
        showBottomToast(getAppContext().getResources().getString(id));
    }

    /**
     * Resolves the string resource with formatArgs filled into its placeholders, then shows it at
     * the bottom.
     */
    public static void showBottomToast(int resId, Object... formatArgs) {
        showBottomToast(getAppContext().getResources().getString(resId, formatArgs));
    }

    public static void showCenterToast(final CharSequence text) {
        RxThreadUtils.runOnUi(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(getAppContext(), text, Toast.LENGTH_SHORT);
                } else {
                    toast.cancel();
                    toast = Toast.makeText(getAppContext(), text, Toast.LENGTH_SHORT);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    public static void showCenterToast(int resId) {
        showCenterToast(getAppContext().getResources().getText(resId));
    }

    public static void showRequiredParamsToast(CharSequence paramNames) {
        // paramNames fills the placeholder of the w_require_params resource.
        String msg = getAppContext().getString(R.string.w_require_params, paramNames);
        showBottomToast(msg);
    }

    /**
     * Unlike the text variants, this runs on the calling thread and reuses the shared toast
     * without cancelling it, giving it the inflated layout as its view. A layoutId of 0 shows
     * nothing, and a textId of 0 leaves the layout's text untouched.
     */
    public static void showCustomToast(int layoutId, int textId, String textValue) {
        if (layoutId == 0) return;
        LayoutInflater inflater = LayoutInflater.from(getAppContext());
        View layout = inflater.inflate(layoutId, null);
        if (toast == null) toast = new Toast(getAppContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        if (textId != 0) {
            TextView textView = (TextView) layout.findViewById(textId);
            textView.setText(textValue);
        }
        toast.show();
    }

    private static Context getAppContext() {
        return BaseApp.me().getApplicationContext();
    }
}
