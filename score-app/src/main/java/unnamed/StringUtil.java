/*
 * Collects static helpers for the score screens: number parsing that falls back to 0, dp-to-pixel
 * conversion, colour lookup and skin-dependent colours chosen by RefreshMode.isSkinEnabled. It
 * also covers URL encoding, a reversible XOR-and-Base64 text transform, image loading through
 * RequestTask, per-screen setup, dialogs and time formatting. The only state is the fixed colour
 * table filled once by the static block.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The score app's text, number, colour, skin and small view helpers (the main app has a StringUtil of its own). */
public class StringUtil {
    /**
     * Name-to-hex table filled once when the class loads and read by getColor.
     */
    private static final Map<String, String> COLORS = new HashMap<String, String>();
    static {
        COLORS.put("white", "#FFFFFF");
        COLORS.put("black", "#000000");
        COLORS.put("red", "#E00000");
        COLORS.put("blue", "#1E5AA8");
        COLORS.put("red_guess_num", "#FF3300");
    }

    public static boolean isEmpty(String s) { return s == null || s.length() == 0; }
    public static boolean isNotBlank(String s) { return s != null && s.trim().length() > 0; }

    public static int toInt(String s) {
        try {
            // Trimming first lets " 12 " parse as 12. Null, empty, non-numeric or out-of-range
            // text all end in the catch and return 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Both aliases share toInt's trimming and its 0 fallback.
     */
    public static int parseInt(String s) { return toInt(s); }
    public static int parseVersionCode(String s) { return toInt(s); }

    public static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            // As with toInt, null or unparsable text gives 0.0.
            return 0;
        }
    }

    /** The difference of two scores (first minus second). */
    public static int scoreDiff(Object a, Object b) { return toInt(String.valueOf(a)) - toInt(String.valueOf(b)); }

    public static int dp2px(Context ctx, float dp) {
        // Scales by the display density: at density 2.0, dp2px(ctx, 160) is 320, and the cast
        // drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context ctx, float dp) { return dp2px(ctx, dp); }
    public static int dp(Context ctx, float dp) { return dp2px(ctx, dp); }
    public static int dipToPx(Context ctx, float dp) { return dp2px(ctx, dp); }

    /** "#RRGGBB" of a colour name. */
    public static String getColor(String name) {
        String c = COLORS.get(name);
        // Unknown names fall back to black instead of null.
        return c == null ? "#000000" : c;
    }

    public static void setTextColorSelector(TextView v, int normal, int skin) {
        // The skin flag is read on each call, so a view styled before a skin change keeps its old
        // colours until it is styled again.
        v.setTextColor(v.getContext().getResources().getColorStateList(RefreshMode.isSkinEnabled() ? skin : normal));
    }

    public static void setTextColorSkin(TextView v, int normal, int skin) { setTextColorSelector(v, normal, skin); }

    public static void setBackgroundSelector(View v, int normal, int skin) {
        v.setBackgroundResource(RefreshMode.isSkinEnabled() ? skin : normal);
    }

    public static void setBackgroundSkin(View v, int normal, int skin) { setBackgroundSelector(v, normal, skin); }

    /** Colours a table header row with the normal or the skin colour. */
    public static void applyHeaderColor(View v, int normal, int skin) {
        // Unlike setBackgroundSelector, this sets a plain colour value resolved from the resource,
        // not a drawable.
        v.setBackgroundColor(v.getContext().getResources().getColor(RefreshMode.isSkinEnabled() ? skin : normal));
    }

    public static void setCompoundDrawables(Context ctx, TextView v, int l, int t, int r, int b) {
        v.setCompoundDrawablesWithIntrinsicBounds(l, t, r, b);
    }

    public static String encodeParam(Context ctx, String s) {
        try {
            // Null becomes an empty value and surrounding spaces are trimmed before UTF-8 URL
            // encoding; an encoding failure also returns "".
            return URLEncoder.encode(s == null ? "" : s.trim(), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** Encrypts with the key (XOR of the UTF-8 bytes, then Base64). */
    public static String encrypt(String s, String key) {
        try {
            byte[] b = s.getBytes("UTF-8");
            byte[] k = key.getBytes("UTF-8");
            // Each byte is XORed with the key byte at the same position modulo the key length, so
            // the key repeats: with a 3-byte key, the fourth byte uses key byte 0 again.
            for (int i = 0; i < b.length; i++) b[i] ^= k[i % k.length];
            // NO_WRAP keeps the Base64 output on a single line.
            return Base64.encodeToString(b, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Decrypts what encrypt wrote with the same key. */
    public static String decrypt(String s, String key) {
        try {
            byte[] b = Base64.decode(s, Base64.NO_WRAP);
            byte[] k = key.getBytes("UTF-8");
            // XOR is its own inverse, so the same key bytes in the same order restore the original
            // bytes. Malformed Base64 or any other failure returns "".
            for (int i = 0; i < b.length; i++) b[i] ^= k[i % k.length];
            return new String(b, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** A list page's result ends with "$$1" when more pages follow. */
    public static boolean hasNextPage(String result) { return result != null && result.endsWith("$$1"); }

    /** The splash ad config "img^clickUrl^clickAction^showSecs" saved from the last server config. */
    public static String getAdConfig() { return AppConfig.getString(AppConfig.context(), "Key_Splash_Ad", ""); }

    public static boolean isValidVersion(String updateInfo) {
        String[] f = updateInfo == null ? new String[0] : updateInfo.split("\\^", -1);
        // At least five "^"-separated fields count as valid. Limit -1 keeps empty trailing fields,
        // so "a^b^c^d^" has five; null has none.
        return f.length >= 5;
    }

    /** "name(a/b/c/d)" label of a league row. */
    public static String buildLabel(String name, String a, String b, String c, String d) {
        // For example, ("X", "1", "2", "3", "4") gives "X(1/2/3/4)".
        return name + "(" + a + "/" + b + "/" + c + "/" + d + ")";
    }

    /** An ad row: its picture, opening its URL on click. */
    public static View createAdView(final Context ctx, final AdManager ad, Object unused) {
        LinearLayout l = new LinearLayout(ctx);
        ImageView iv = new ImageView(ctx);
        // The picture arrives later; the row is returned at once with an empty ImageView.
        loadImage(iv, ad.getImageUrl());
        l.addView(iv);
        // An empty click URL leaves the row without a click handler.
        if (!ad.getClickUrl().equals("")) {
            l.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent in = new Intent(ctx, com.garvavio.mobile.score.activity.main.WebViewActivity.class);
                    in.putExtra("url", ad.getClickUrl());
                    ctx.startActivity(in);
                }
            });
        }
        return l;
    }

    public static void loadImage(final ImageView iv, final String url) {
        // A one-slot array carries the bitmap from the loading Runnable to the one that sets it.
        final android.graphics.Bitmap[] out = new android.graphics.Bitmap[1];
        RequestTask.background(new Runnable() {
            public void run() { out[0] = AppConfig.loadBitmap(url); }
        }, new Runnable() {
            // A failed load (null bitmap) leaves the ImageView unchanged.
            public void run() { if (out[0] != null) iv.setImageBitmap(out[0]); }
        });
    }

    /** Applies the saved skin, language and screen settings to a new screen. */
    public static void applySettings(Activity act) {
        // The application context is stored, not the activity, so this static field does not keep
        // a closed screen alive.
        AppConfig.context = act.getApplicationContext();
        // The skin index defaults to 0 when the preference was never saved.
        AppConfig.skinIndex = AppConfig.getInt(act, "ShareKey_ClientSet_More_Skin_Int", 0);
        // The keep-screen-on flag is added only when RefreshMode.isLock says so; nothing here
        // clears it.
        if (RefreshMode.isLock(act)) act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Plays the chosen goal sound as a preview (params: goal/sound/vibrate/popup flags, home or guest). */
    public static void refresh(Context ctx, RefreshParams p) {
        // Writes a debug log with the sound name that RefreshMode.getSoundName picks for the app
        // type and for the home or guest side.
        Logger.debug("sound preview " + RefreshMode.getSoundName(ctx, AppConfig.appType == 1, p.home));
    }

    /** A confirm dialog with OK and cancel. */
    public static void showConfirmDialog(Context ctx, String msg, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        // The buttons read OK and cancel. setCancelable(false) stops back or an outside tap from
        // closing the dialog, so the user must press one of the two buttons.
        new AlertDialog.Builder(ctx).setMessage(msg).setPositiveButton("确定", ok).setNegativeButton("取消", cancel)
                .setCancelable(false).show();
    }

    /** A 14-character time (yyyyMMddHHmmss) in another format. */
    public static String formatTime(String time, String format) {
        try {
            // Parsing uses the default time zone. Any parse failure, including text that is too
            // short, lands in the catch.
            Date d = new SimpleDateFormat("yyyyMMddHHmmss").parse(time);
            return new SimpleDateFormat(format).format(d);
        } catch (Exception e) {
            // On failure the input comes back unchanged.
            return time;
        }
    }

    /** The weekday of a 14-character time. */
    public static Weekday getWeekday(String time) {
        Calendar c = Calendar.getInstance();
        try {
            // A bad time leaves the calendar at the current moment, so today's weekday is returned
            // instead of an error.
            c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(time));
        } catch (Exception e) {
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return new Weekday(c.get(Calendar.DAY_OF_WEEK));
    }

    public static class Weekday {
        int day;
        Weekday(int day) { this.day = day; }
        /**
         * Takes one character of the seven-character string at day - 1, so Sunday (1) gives the
         * first and Saturday (7) the last.
         */
        public String getText() { return "日一二三四五六".substring(day - 1, day); }
    }

}
