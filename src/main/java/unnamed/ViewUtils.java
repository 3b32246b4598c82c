/*
 * Static view helpers: resources read through the BaseApp.me() application instance, text and
 * visibility setters, input limits for EditText, API-level branches around renamed framework
 * calls, dialog sizing, and checks on whether a context's activity is going away. The byte-style
 * limiters count a character as 2 when StringUtils.isWideChar says so and as 1 otherwise.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.braviro.commons.BaseApp;

public class ViewUtils {
    public static String getString(@StringRes int resId) {
        // Resources come from the application object, so these helpers work without an activity at
        // hand.
        return BaseApp.me().getResources().getString(resId);
    }

    public static String getString(@StringRes int resId, Object... args) {
        return BaseApp.me().getResources().getString(resId, args);
    }

    public static int getDimensionPixelSize(@DimenRes int resId) {
        return BaseApp.me().getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(BaseApp.me(), id);
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(BaseApp.me(), id);
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            // setBackground exists from API 16, and older versions use setBackgroundDrawable; a
            // null view is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }

    public static String getText(TextView view) {
        // Returns null only for a null view; otherwise it returns the text as a String, which may
        // be empty.
        return view == null ? null : view.getText().toString();
    }

    public static String getTrimmedText(TextView view) {
        return view == null ? null : view.getText().toString().trim();
    }

    public static void setText(TextView view, String text) {
        // The view must not be null; a null text is shown as empty.
        view.setText(NullSafe.nullToEmpty(text));
    }

    public static void setText(TextView view, @StringRes int textId, Object... args) {
        view.setText(getString(textId, args));
    }

    public static void setText(TextView view, @StringRes int textId) {
        view.setText(getString(textId));
    }

    public static void moveCursorToEnd(EditText editText) {
        // Places the cursor after the last character.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Each view passed must be non-null.
     */
    public static void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE views still take up their layout space.
     */
    public static void hide(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * GONE views also give up their layout space.
     */
    public static void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 对输入框输入的汉字长度处理一下，避免输入过长的情况
     */
    /** At most length characters can be typed into the editor. */
    public static void limitInputLength(EditText editText, int length) {
        // setFilters replaces any filters already on the field. LengthFilter counts characters, so
        // a wide character counts 1 here but 2 in the byte limiters below.
        editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(length)});
    }

    public static void limitByteLength(EditText editText, final int length) {
        // Cuts the text at the first character that would push the count over length. Example with
        // length 5 and "ab中文": a, b and 中 bring the count to 4, and 文 would make 6, so everything
        // from index 3 is deleted, leaving "ab中". The delete triggers this watcher again, and that
        // pass finds the text within the limit.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (StringUtils.isEmpty(text)) return;

                int len = 0;

                int end = text.length();
                for (int i = 0; i < end; i++) {
                    int clen;
                    if (StringUtils.isWideChar(text.charAt(i))) {
                        // 如果是汉字，计数加2
                        clen = 2;
                    } else {
                        // 如果不是汉字，计数加1
                        clen = 1;
                    }
                    if (len + clen > length) {
                        // Everything after that point is removed, wherever the cursor was.
                        editable.delete(i, end);
                        return;
                    }
                    len += clen;
                }
            }
        });
    }

    /**
     * 对输入框输入的汉字长度处理一下，如果超过最大长度，对输入的文字进行截断
     *
     * @param length   最大长度(按照字节来算)
     */
    public static void limitByteLengthTrimming(EditText editText, final int length) {
        // Instead of cutting the tail, this removes the whole run just inserted once the text goes
        // over length. Example with length 4: pasting "cde" after "ab" gives insertStart 2 and
        // count 3. The e pushes the count to 5, so index 2 to 5 is deleted and "ab" remains, even
        // though c and d alone would have fit.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            int cursorStart;
            int insertStart;
            String lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A snapshot of the text before the change, used to skip calls that leave the
                // content the same.
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted by this change, starting at start.
                insertStart = start;
                cursorStart = count;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int cutIndex = -1;

                String text = editable.toString();
                if (StringUtils.isEmpty(text) || StringUtils.isEqual(lastText, text)) {
                    return;
                }

                int curLength = 0;
                int end = text.length();
                for (int i = 0; i < end; i++) {
                    int charByteLength;
                    if (StringUtils.isWideChar(text.charAt(i))) {
                        // 如果是汉字，计数加2
                        charByteLength = 2;
                    } else {
                        // 如果不是汉字，计数加1
                        charByteLength = 1;
                    }
                    // Reaching exactly length is allowed.
                    if (curLength + charByteLength <= length) {
                        curLength += charByteLength;
                        continue;
                    }

                    // Removes the cursorStart characters just inserted. For example, with 3
                    // characters inserted at index 2, the characters from index 2 to 5 are deleted.
                    cutIndex = insertStart;
                    if (cutIndex < 0) {
                        cutIndex = 0; //出现了粘贴超出最大长度时导致cursorStart异常的情况,这里兼容一下
                    }
                    break;             //截取位置为本次输入的起始位置
                }

                if (cutIndex != -1) {
                    // The end is capped at the current length so that delete stays within the
                    // text.
                    editable.delete(cutIndex, Math.min(cutIndex + cursorStart, editable.length()));
                }
            }
        });

    }

    public static void setTextTruncated(TextView view, String text, int length) {
        view.setText(StringUtils.truncate(text, length));
    }

    public static void disableClickBriefly(final View view) {
        // Clicks are blocked for 600 ms through the main-thread handler, and then the view is made
        // clickable whatever it was before.
        view.setClickable(false);
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }

    public static void fitDialogWidth(Dialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes so that only width and height change: full width,
        // with the height wrapping the content.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        dialog.getWindow().setAttributes(lp);
    }

    public static int getMarginBottom(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Stays 0 when the layout params are null or carry no margins.
        int marginBottom = 0;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) lp).bottomMargin;
        }
        return marginBottom;
    }

    @SuppressWarnings("deprecation")
    public static void removeLayoutListener(View target, ViewTreeObserver.OnGlobalLayoutListener
            listener) {
        // removeOnGlobalLayoutListener exists from API 16; older versions only have the deprecated
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            target.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } else {
            target.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
    }

    public static LinearLayoutManager createVerticalLayoutManager(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Vertical is also LinearLayoutManager's default; it is set explicitly here.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    /**
     * A null context counts as finishing. An Activity is checked with isActivityDestroyed, and a
     * ContextWrapper whose direct base is an Activity is checked with isFinishing only. Only one
     * level of wrapping is unwrapped, so deeper wrappers and non-activity contexts such as the
     * Application return false.
     */
    public static final boolean isActivityFinishing(Context context) {
        if (context == null) {
            return true;
        }
        // Activity is itself a ContextWrapper, so it has to be checked first
        if (context instanceof Activity) {
            return isActivityDestroyed((Activity) context);
        }
        if (context instanceof ContextWrapper) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base instanceof Activity) {
                return ((Activity) base).isFinishing();
            }
        }
        return false;
    }

    public static final boolean isActivityDestroyed(Activity activity) {
        // isDestroyed is available from API 17; below that, only isFinishing can be checked.
        if (Build.VERSION.SDK_INT >= 17) {
            return activity.isDestroyed() || activity.isFinishing();
        } else {
            return activity.isFinishing();
        }
    }
}
