/*
 * Groups static Android helpers for screen size and unit conversion, soft keyboard control,
 * version and package queries, device classification, a persistent device identifier, status and
 * navigation bar handling, wake locks, the clipboard and process checks. Many methods wrap one
 * framework call and log or swallow its exceptions, so callers get a default value instead of a
 * crash. The only shared state is three static caches: the device id, the emulator verdict and the
 * version code. Each is filled by an earlier call and read without locking afterwards. getDeviceId
 * serializes its fallback search with idLock and relies on isValidId to publish the chosen id into
 * the cache.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.braviro.commons.BaseApp;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.facebook.device.yearclass.YearClass;

/**
 * 和设备以及系统有关的一般性帮助方法类.
 *
 */
public class DeviceUtils {

	private static final String TAG = DeviceUtils.class.getSimpleName();
	/**
	 * Held across the whole fallback search in getDeviceId so concurrent first callers queue, and
	 * released in that method's finally block on every exit path.
	 */
	private static final ReentrantLock idLock = new ReentrantLock();
	/**
	 * Cached device id: isValidId writes it as soon as a candidate passes, and getDeviceId returns
	 * it directly once it is non-null.
	 */
	private static volatile String deviceId;
	/**
	 * Null means not yet computed; after the first isEmulator call it holds the verdict, so the
	 * build and telephony checks are not repeated.
	 */
	private static volatile Boolean emulatorCache;
	/**
	 * Zero means not loaded. A failed lookup also yields 0, so failures are not cached and the
	 * package query runs again on the next call.
	 */
	private static volatile int cachedVersionCode = 0;

	/** static util, no need to instance it. */
	private DeviceUtils() {
		// Throwing Error rather than returning also blocks instantiation through reflection.
		throw new Error("this is static util.");
	}

	/**
	 * return the screen height.
	 *
	 * @param context
	 *            the context.
	 * @return the screen height in pixels.
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Taken from the resources' display metrics, so the value follows the current orientation.
		return dm.heightPixels;
	}

	/**
	 * return the screen width.
	 *
	 * @param context
	 *            the context.
	 * @return the screen width in pixels.
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/**
	 * change the dp value to the pixel value.
	 *
	 * @param context
	 *            the context
	 * @param dpValue
	 *            the dp value
	 * @return the pixel value
	 */
	public static int dpToPx(Context context, float dpValue) {
		// The cast truncates rather than rounds: 10dp at density 2.75 gives 27.5, which is
		// returned as 27.
		return (int) applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, dpValue);
	}

	/**
	 * helper that do the actual conversion
	 *
	 * @param context
	 *            the context
	 * @param unit
	 *            the unit of the value
	 * @param value
	 *            the value
	 * @return the converted value
	 */
	public static float applyDimension(Context context, int unit, float value) {
		Resources r = context.getResources();
		// Delegates to TypedValue with the context's display metrics, so dp values scale by
		// density and sp values by the scaled font density.
		return TypedValue.applyDimension(unit, value, r.getDisplayMetrics());
	}

	/**
	 * show the keyboard for the specified view.
	 *
	 * 取名应注意避免和方法{@link #showSoftInput(View)}重名
	 *
	 * @param view
	 *            the view that shows a keyboard.
	 */
	public static void showKeyboard(final View view) {
		// 获取焦点后再通过view.post()弹出键盘
		view.requestFocus();
		// Posting defers the show request until after the pending focus change is processed, so
		// the input method manager sees the view already focused.
		view.post(() -> showSoftInput(view));
	}

	/**
	 * 显示键盘 [仅供showKeyboard()调用]
	 */
	private static void showSoftInput(final View v) {
		// Uses the application context from BaseApp rather than the view's context; if the service
		// is missing, no keyboard is shown.
		InputMethodManager imm = (InputMethodManager) BaseApp.me().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (null != imm) {
			imm.showSoftInput(v, 0);
		}
	}

	/**
	 * hide the keyboard if it exists.
	 *
	 * @param activity
	 *            the activity that contains a keyboard.
	 */
	public static void hideKeyboard(Activity activity) {
		// Any failure is only logged at debug level, so callers never see an exception from this
		// method.
		try {
			View v = activity.getCurrentFocus();
			// With no focused view or no attached window, there is no keyboard bound to this
			// activity to hide.
			if (v == null) {
				return;
			}
			IBinder binder = v.getWindowToken();
			if (binder == null) {
				return;
			}
			InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (im != null) {
				// HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
				im.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
			Logger.logDebug(e, "Sigh, cant even hide keyboard ");
		}
	}

	//软键盘强制隐藏
	public static void forceHideKeyboard(Window window) {
		// Same steps as hideKeyboard, but it takes any Window, such as a dialog's; a null window
		// is logged and ignored.
		if(window == null){
			Logger.logDebug("forceHideKeyboard failed: window is null.");
			return;
		}
		try {
			View v = window.getCurrentFocus();
			if (v == null) {
				return;
			}
			IBinder binder = v.getWindowToken();
			if (binder == null) {
				return;
			}
			InputMethodManager im = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (im != null) {
				im.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
			Logger.logDebug(e, "forceHideKeyboard failed:");
		}
	}

	/**
	 * hide the keyboard from the view.
	 *
	 * @param view
	 *            the view which shows keyboard.
	 */
	public static void hideKeyboardFromView(View view) {
		// A view that is not attached to a window has no token, and then nothing happens.
		IBinder binder = view.getWindowToken();
		if (binder != null) {
			InputMethodManager im = (InputMethodManager) BaseApp.me().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (im != null) {
				// Flag 0 sets no hiding restriction, so unlike the HIDE_NOT_ALWAYS variants this
				// also hides a keyboard shown with SHOW_FORCED.
				im.hideSoftInputFromWindow(binder, 0);
			}
		}
	}

	/**
	 * get the system current input method id.
	 *
	 * @return the id.
	 */
	public static String getDefaultInputMethodId() {
		// Reads the secure setting that holds the id of the selected input method; Settings
		// returns null when the key is unset.
		return Settings.Secure.getString(BaseApp.me().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
	}

	/**
	 * Joins the default method's id and its default-resource id with no separator between them;
	 * the fixed fallback string is returned when no installed method matches.
	 */
	public static String getDefaultInputMethodDescription() {
		InputMethodInfo defaultMethod = findDefaultInputMethod();
		if (defaultMethod != null) {
			return defaultMethod.getId() + defaultMethod.getIsDefaultResourceId();
		}

		return "DefaultInputMethod";
	}

	/**
	 * Linear scan that matches each installed method's id against the secure setting, which is
	 * re-read for every element; returns null when the list is unavailable, empty or has no match.
	 */
	public static InputMethodInfo findDefaultInputMethod() {
		List<InputMethodInfo> inputMethodInfos = getInputMethodList();

		if (!CollectionUtils.isEmpty(inputMethodInfos)) {
			for (InputMethodInfo info : inputMethodInfos) {
				if (StringUtils.isEqual(info.getId(), getDefaultInputMethodId())) {
					return info;
				}
			}
		}

		return null;
	}

	/**
	 * Any Throwable from the service lookup is swallowed, so null means either no service or a
	 * failure, never an empty list.
	 */
	public static List<InputMethodInfo> getInputMethodList() {
		try {
			InputMethodManager imm = (InputMethodManager) BaseApp.me().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			if (null != imm) {
				return imm.getInputMethodList();
			}
		} catch (Throwable tr) {

		}

		return null;
	}

	/**
	 * 获取当前程序的版本名字
	 *
	 * @param context
	 *            the caller.
	 * @return the version name.
	 */
	public static String getVersionName(Context context) {
		// Runs the getVersionNameForPackage lookup on the caller's own package.
		return getVersionNameForPackage(context, context.getPackageName());
	}

    /**
     * 获取指定包名的程序版本名字
     *
     * @param context
     * @param packageName
     * @return 版本名字，获取失败时为空串
     */
    public static String getVersionNameForPackage(Context context, String packageName) {
        // Starting from an empty string gives a non-null result: an unknown package or a null
        // versionName both end as "".
        String versionName = "";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pinfo.versionName;
            if (TextUtils.isEmpty(versionName)) {
                versionName = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logWarn(e, "获取程序版本名称");
        }
        return versionName;
    }

	/**
	 * 获取当前代码版本号
	 *
	 * @param context
	 * @return 版本号，获取失败时为0
	 */
	public static int getVersionCode(Context context) {
		// The fast path is taken only for a positive cached value.
		if (cachedVersionCode > 0) {
			return cachedVersionCode;
		}

		int versionCode = 0;
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logWarn(e, "获取当前代码版本号");
		}

		// A failed lookup stores 0, which keeps the fast path disabled so the next call queries
		// again.
		cachedVersionCode = versionCode;
		return versionCode;
	}

	/**
	 * 机器性能档级
	 */
	public enum PerformanceLevel {

		/**
		 * 低档机
		 */
		LOW,
		/**
		 * 中档机
		 */
		MEDIUM,
		/**
		 * 高档机
		 */
		HIGH,
	}

	/**
	 * 根据设备年份获取机器的性能档级
	 *
	 * @param context
	 * @return 性能档级
	 */
	public static PerformanceLevel getPerformanceLevel(Context context) {
		// Maps the YearClass result to a level: 2015 gives HIGH, 2013 gives MEDIUM, and 2011 gives
		// LOW.
		int cpuTech = YearClass.get(context);

		if (cpuTech >= 2014) {
			return PerformanceLevel.HIGH;
		} else if (cpuTech >= 2012) {
			return PerformanceLevel.MEDIUM;
		}

		return PerformanceLevel.LOW;
	}

	/**
	 * Returns true if we are running on an emulator.
	 *
	 * @param context
	 *            any context
	 * @return
	 *         true if running on an emulator
	 */
	public static boolean isEmulator(Context context) {

		// Returns the cached verdict; concurrent first calls may each run the checks, and each
		// stores its own result.
		if (null != emulatorCache) {
			return emulatorCache;
		}
		boolean emulator = false;

		// A single match on the fingerprint, model, serial, manufacturer, brand and device pair,
		// or product marks an emulator; the "unknown" serial test applies only below API 26 (O).
		if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.toLowerCase().contains("vbox")
				|| Build.FINGERPRINT.toLowerCase().contains("test-keys")
				|| Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
				|| (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.SERIAL.equalsIgnoreCase("unknown"))
				|| Build.SERIAL.equalsIgnoreCase("android")
				|| Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
				|| "google_sdk".equals(Build.PRODUCT)) {
			emulator = true;
		}
		if (!emulator) {
			final TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// This second stage runs only if no build check matched: a network operator name equal
			// to "android", ignoring case, also marks an emulator.
			if (telephonyManager != null
					&& telephonyManager.getNetworkOperatorName().toLowerCase().equals("android")) {
				emulator = true;
			}
		}
		// Last stage: a device on which no activity resolves ACTION_DIAL is classified as an
		// emulator.
		if (!emulator) {
			// 没有拨号程序的设备视为模拟器
			emulator = !hasDialer(context);
		}
		// The verdict is stored whichever stage decided it, so later calls skip all three stages.
		emulatorCache = emulator;
		return emulator;
	}

	/**
	 * Returns true if this device has a dialer.
	 *
	 * @param context
	 *            the context
	 * @return true if this device has a dialer
	 */
	public static boolean hasDialer(Context context) {
		Intent dialIntent = new Intent();
		// Only whether some activity handles ACTION_DIAL for a tel: URI matters; nothing is
		// launched.
		dialIntent.setData(Uri.parse("tel:" + "12345678910"));
		dialIntent.setAction(Intent.ACTION_DIAL);
		// resolveActivity returns null when no installed activity can handle the intent.
		return dialIntent.resolveActivity(context.getPackageManager()) != null;
	}

	/**
	 * 设备信息.
	 */
	public static String getDeviceInfo(Context context) {
		String deviceType;
		if (isEmulator(context)) {
			deviceType = "emulator";
		} else {
			deviceType = "device";
		}
		// Joins brand, model and "emulator" or "device" with underscores; for example, brand A and
		// model B on real hardware give "A_B_device".
		return Build.BRAND + "_" + Build.MODEL + "_" + deviceType;
	}

	/**
	 * 判断字符串wlankey有效性, 有效时同时缓存为deviceId
	 */
	private static boolean isValidId(String deviceId) {
		// A do-while(false) block lets each failed check break to the shared false return.
		boolean isValidId = false;
		do {
			// Rejects null or empty input, the values unknown, android and nox in any case, and
			// anything shorter than 7 characters after trimming; for example, " abc12 " has length
			// 5 once trimmed.
			if (StringUtils.isEmpty(new String[] { deviceId })
					|| deviceId.equalsIgnoreCase("unknown")
					|| deviceId.equalsIgnoreCase("android")
					|| deviceId.equalsIgnoreCase("nox")
					|| deviceId.trim().length() < 7) {
				break;
			}

			deviceId = deviceId.trim();
			// Removing every '0' leaves nothing for an all-zero id such as "0000000", which is
			// rejected; "00001234" keeps "1234" and passes.
			String delete = deviceId.replaceAll("0", "");

			if ("".equals(delete)) {
				break;
			}

			isValidId = true;
			// Side effect: the trimmed id goes into the static cache, which later getDeviceId
			// calls return; the call that found it returns its own local variable.
			DeviceUtils.deviceId = deviceId;

		} while (false);

		return isValidId;
	}

	/**
	 * 获取设备ID
	 *
	 * 依次尝试SERIAL、ANDROID_ID、MAC地址、IMEI和本地配置，都无效时生成随机字符串并保存.
	 *
	 * [注意]获取IMEI需要权限：
	 *
	 * <uses-permission android:name="android.permission.READ_PHONE_STATE" />
	 */
	@SuppressLint("MissingPermission")
	public static String getDeviceId(Context context) {
		// Fast path without the lock: once any source has been validated, the stored id is
		// returned for the rest of the process.
		if (deviceId != null) {
			return deviceId;
		}

		String deviceId = null;
		try {
			// The lock is taken inside the try, so the finally below pairs it with an unlock on
			// each early return as well.
			DeviceUtils.idLock.lock();
			// Sources are tried in a fixed order and the first that isValidId accepts wins:
			// serial, ANDROID_ID, the sysfs MAC file, the interface or WifiManager MAC, the IMEI,
			// then the stored value.
			deviceId = Build.SERIAL;
			Logger.logDebug("createId SERIAL:%s", deviceId);
			if (isValidId(deviceId)) {
				return deviceId;
			}

			try {
				// Each later source has its own try, so an exception there only skips to the next
				// source instead of ending the search.
				deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
				Logger.logDebug("createId ANDROID_ID:%s", deviceId);
				if (isValidId(deviceId)) {
					return deviceId;
				}
			} catch (Exception e) {
				Logger.logError(e, "execution occurs error:" + e);
			}

			try {
				deviceId = getWlanMacAddress();
				Logger.logDebug("createId getWlanMac:%s", deviceId);
				if (isValidId(deviceId)) {
					return deviceId;
				}
			} catch (Exception e) {
				Logger.logError(e, "execution occurs error:" + e);
			}

			try {
				deviceId = getWifiMacAddress(context);
				Logger.logDebug("createId getWifiMac:%s", deviceId);
				if (isValidId(deviceId)) {
					return deviceId;
				}
			} catch (Exception e) {
				Logger.logError(e, "execution occurs error:" + e);
			}

			try {
				// PermissionHelper.hasPermissions()用于判断有没有READ_PHONE_STATE权限.
				if (PermissionHelper.hasPermissions(context,
						new String[] { android.Manifest.permission.READ_PHONE_STATE })) {
					// 1.READ_PHONE_STATE权限允许
					// 获取设备的IMEI, 做为唯一标识.
					TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					// Queried only when the READ_PHONE_STATE permission check above passes.
					deviceId = tm.getDeviceId();
					Logger.logDebug("createId READ_PHONE_STATE:%s", deviceId);
					if (isValidId(deviceId)) {
						return deviceId;
					}
				}
			} catch (Exception e) {
				Logger.logError(e, "execution occurs error:" + e);
			}

			// 2.从配置中获取deviceId
			deviceId = CacheDirProvider.getString("key_device_id");
			Logger.logDebug("createId Config:%s", deviceId);

			if (isValidId(deviceId)) {
				return deviceId;
			}
		} catch (Exception e) {
			// Errors outside the per-source try blocks land here; the finally block still supplies
			// an id.
			Logger.logError(e, "find deviceId occurs error:" + e);
		} finally {
			// 3.如果deviceId无效，生成一个随机字符串存储起来
			try {
				// Runs on every exit. After an early return the local value already passed
				// isValidId, so no UUID is made; otherwise a random UUID becomes the id, is
				// cached, and is persisted under the key read above.
				if (!isValidId(deviceId)) {
					deviceId = java.util.UUID.randomUUID().toString();
					DeviceUtils.deviceId = deviceId;
					Logger.logDebug("createId randomUUID:%s", deviceId);
					CacheDirProvider.putString("key_device_id", deviceId);
				}
			} catch (Exception f) {
				Logger.logError(f, "generate deviceId occurs error:" + f);
			}
			// Unlocked outside the inner try, so a failure while storing the UUID cannot leave the
			// lock held.
			DeviceUtils.idLock.unlock();
		}

		// Reached only when no source returned early, so this is normally the freshly generated
		// UUID.
		return deviceId;
	}

	public static String getWlanMacAddress() {
		// The wlan0 file is preferred; eth0 is opened only if the wlan0 file cannot be found.
		final String WLAN0 = "/sys/class/net/wlan0/address";
		final String ETH = "/sys/class/net/eth0/address";
		String macSerial = null;
		FileReader fstream = null;
		try {
			fstream = new FileReader(WLAN0);
		} catch (FileNotFoundException e) {
			try {
				fstream = new FileReader(ETH);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
		}

		if (fstream != null) {
			BufferedReader in = null;
			try {
				in = new BufferedReader(fstream, 1024);
				// Only the first line is read; an I/O error leaves the result null.
				macSerial = in.readLine();
			} catch (IOException e) {
			} finally {
				if (null != fstream) {
					try {
						// Each close has its own try, so a failure on one does not skip the other.
						fstream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (null != in) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return macSerial;
	}

	public static String getWifiMacAddress(Context context) {
		String macSerial = null;
		try {
			// Looks only for the interface named wlan0, ignoring case; all other interfaces are
			// skipped.
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces.hasMoreElements()) {
				NetworkInterface iF = interfaces.nextElement();

				if (iF.getName().equalsIgnoreCase("wlan0")) {
					byte[] addr = iF.getHardwareAddress();
					// If wlan0 is found with no hardware address, the method returns null at once
					// without trying WifiManager.
					if (addr == null || addr.length == 0) {
						return null;
					}
					StringBuilder buf = new StringBuilder();
					for (byte b : addr) {
						// Prints each byte as two uppercase hex digits and a colon, with negative
						// bytes treated as unsigned: {0x0A, (byte)0xFF} gives "0A:FF:", and
						// removing the trailing colon below leaves "0A:FF".
						buf.append(String.format("%02X:", b));
					}
					if (buf.length() > 0) {
						buf.deleteCharAt(buf.length() - 1);
					}
					macSerial = buf.toString();
					break;
				}
			}
		} catch (SocketException e) {
		}
		// The WifiManager fallback runs when wlan0 was absent or the enumeration threw
		// SocketException.
		if (TextUtils.isEmpty(macSerial)) {
			WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wm.getConnectionInfo();
			macSerial = info.getMacAddress();
		}

		return macSerial;
	}

	/*
	 * API 19 及以上使用沉浸式状态栏，华为/荣耀设备要求 API 23 及以上
	 */
	public static boolean shouldUseTranslucentStatusBar(Context context) {
		Logger.logDebug("MANUFACTURER:%s", Build.MANUFACTURER);
		// True from API 19 on; devices flagged by isHuaweiDevice also need API 23.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& (!isHuaweiDevice(context) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
	}

	public static boolean isHuaweiDevice(Context context) {
		// Matches the lowercased brand_model_type string from getDeviceInfo, so the keywords may
		// appear in the brand or the model; this also runs isEmulator's cached check.
		String brand = getDeviceInfo(context).toLowerCase();
		return brand.contains("huawei") || brand.contains("honour");
	}

	public static boolean isPreKitKat() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
	}

	/**
	 * 启用状态栏沉浸模式，状态栏颜色为透明
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void setTranslucentStatusBar(final Activity activity) {
		// The translucent status flag lets content extend under the status bar; the bar color is
		// then set to transparent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			setStatusBarColor(activity, Color.TRANSPARENT);
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void setStatusBarColor(Activity activity, int color) {
		Window window = activity.getWindow();
		WindowManager.LayoutParams localLayoutParams = window.getAttributes();
		// Sets the translucent bit on the attributes object; on API 21 and above it is cleared
		// again right below.
		localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
		if (Build.VERSION.SDK_INT >= 21) {
			// From API 21 the bar is colored directly: translucency is removed, the layout extends
			// behind the bar, and the window draws the system bar background in the given color.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(color);
		}
		// The tint manager runs on every version and colors a view behind the bar where
		// Window.setStatusBarColor is unavailable.
		SystemBarTintManager tintManager = new SystemBarTintManager(activity);
		tintManager.setStatusBarTintEnabled(true);// 沉浸式状态栏
		tintManager.setStatusBarTintColor(color);

	}

	/**
	 * 计算底部虚拟按键的高度
	 *
	 * 屏幕真实高度减去可用高度
	 */

	public static int getNavigationBarHeight(Activity activity) {
		// getSize reports the display minus system decorations; for example, 1794 pixels tall on a
		// 1920-pixel screen with a 126-pixel navigation bar.
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		int usableHeight = size.y;

		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		try {
			Class c = Class.forName("android.view.Display");
			// getRealMetrics, called through reflection, fills in the full physical height, so the
			// difference below is the navigation bar height: 1920 - 1794 = 126 in the example.
			Method method = c.getMethod("getRealMetrics", new Class[] { DisplayMetrics.class });
			method.invoke(display, outMetrics);
		} catch (Exception e) {
			e.printStackTrace();
		}
		int realHeight = outMetrics.heightPixels;
		return realHeight - usableHeight;
	}

    /**
     * 获取window可视范围顶部位置
     * @param activity
     * @return 可视范围的top值
     */
    public static int getVisibleFrameTop(Activity activity) {
        Rect r = new Rect();
        // Fills r with the part of the window not covered by system decorations and returns its
        // top edge.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.top;
    }

    /**
     * 获取状态栏高度
     * <p>
     * API 19 及以上返回0，否则通过系统framework库中的资源获取.
     */
    public static int getStatusBarHeight(final Activity activity) {
        int result = 0;
        // From API 19 the method returns 0, matching the translucent status bar setup in which
        // content sits under the bar; older versions read the framework dimension.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return getStatusBarHeightFromResources();
        }
        return result;
    }

    public static int getStatusBarHeightFromResources() {
        int result = 0;
        final Context context = BaseApp.me().getApplicationContext();
        // getIdentifier returns 0 when the framework has no such dimension, which leaves the
        // result at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (0 < resourceId) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 该方法用于创建唤醒锁，保持屏幕高亮，释放后屏幕还会保持亮一段时间.
     */
	public static PowerManager.WakeLock newWakeLock(Context context) {
		// 点亮屏幕
		PowerManager.WakeLock wakeLock = null;
		try {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

			// SCREEN_BRIGHT_WAKE_LOCK keeps the screen fully lit while the lock is held, and
			// ON_AFTER_RELEASE keeps it on a little longer after release; the lock is created here
			// but not acquired.
			int wakeLockTypes = PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE;
			wakeLock = pm.newWakeLock(wakeLockTypes, "BoBoWake");
		} catch (Exception e) {
			Logger.logError(e, "execution occurs error:" + e);
		}
		// Null when creation failed; callers pass this lock to acquireWakeLock and later to
		// releaseWakeLock.
		return wakeLock;
	}

    // 禁用锁屏
	public static void acquireWakeLock(boolean isWifiHistory, PowerManager.WakeLock wakeLock) {
		try {
			// Skipped when the flag is set or the lock is already held; a null lock throws
			// NullPointerException here, which is caught and logged.
			if (!isWifiHistory && !wakeLock.isHeld()) {
				Logger.logDebug("Wake Lock 禁用锁屏");
				wakeLock.acquire();
			}
		} catch (Exception e) {
			Logger.logError(e, "execution occurs error:" + e);
		}
	}

	public static void unregisterSensorListener(SensorManager mSensorMgr, SensorEventListener listener) {
		if (null == mSensorMgr || null == listener) {
			return;
		}
		try {
			// Exceptions from unregistering are logged rather than propagated.
			mSensorMgr.unregisterListener(listener);
		} catch (Exception e) {
			Logger.logError(e, "execution occurs error:" + e);
		}
	}

	public static void unregisterReceiver(Activity activity, BroadcastReceiver receiver) {
		if (null == activity || null == receiver) {
			return;
		}
		try {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered; catching it turns a repeated call into a log entry instead of a crash.
			activity.unregisterReceiver(receiver);
		} catch (Exception e) {
			Logger.logError(e, "execution occurs error:" + e);
		}
	}

	/**
	 * Before Honeycomb only the text clipboard exists and the label is dropped; newer versions get
	 * a plain-text ClipData that carries the label.
	 */
	@SuppressWarnings("deprecation")
	public static void copyToClipboard(final Context context, final String label, final String text) {
		// 实现复制
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager cm = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(text);
		} else {
			android.content.ClipboardManager cm = (android.content.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(label, text);
			cm.setPrimaryClip(clip);
		}
	}

	/**
	 * 判断当前进程是否为程序主进程
	 *
	 * @param context
	 *            the caller.
	 * @return
	 *         true: 当前是主进程
	 *         false: 当前不是主进程
	 */
	public static boolean isMainProcess(Context context) {
		ActivityManager activityManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
		// Looks for this pid among the running processes; it counts as main only when its process
		// name equals the package name, so a process named with a ":suffix" is not main.
		List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
		String mainProcessName = context.getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : procInfos) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 校验当前应用签名的hashCode十六进制值是否与给定值一致
	 *
	 * @param context
	 *            the caller.
	 * @param paramString
	 *            期望的签名hashCode十六进制值
	 * @return 一致时返回true
	 */
	public static boolean checkSignature2(Context context, String paramString) {
		boolean flag = true;
		try {
			PackageManager pm = context.getPackageManager();
			String packageName = context.getPackageName();
			int flags = PackageManager.GET_SIGNATURES;
			PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
			Signature[] signatures = packageInfo.signatures;
			if (signatures == null || signatures.length == 0) {
				return false;
			}
			for (Signature signature : signatures) {
				String str = signature.toCharsString();
				// Compares against the hex form of each signature string's Java hashCode, not a
				// digest; a hashCode of -1, for example, is written as "ffffffff".
				str = Integer.toHexString(str.hashCode());
				Logger.logDebug("call checkSignature(): str [%s]", str);
				// The comparison ignores case, and the first matching signature returns true.
				if (paramString.equalsIgnoreCase(str)) {
					return flag;
				}
			}
			flag = false;
		} catch (Exception e) {
			// Any exception, including one caused by a null expected value, yields false.
			flag = false;
		}
		return flag;

	}

	// 设置应用程序沉浸模式(全屏模式)
	public static void setImmersiveMode(View rootView) {
		// Hides both bars and lays content out behind them; SYSTEM_UI_FLAG_IMMERSIVE keeps them
		// hidden until the user swipes in from an edge.
		int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide
				| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
				| View.SYSTEM_UI_FLAG_IMMERSIVE;
		rootView.setSystemUiVisibility(uiFlags);
	}

	/**
	 * 释放对设备的锁定
	 */
	public static void releaseWakeLock(PowerManager.WakeLock mWakeLock) {
		// Releasing a lock that is not held throws, so the isHeld check lets this be called more
		// than once.
		if ((null != mWakeLock) && mWakeLock.isHeld()) {
			mWakeLock.release();
		}
	}
}
