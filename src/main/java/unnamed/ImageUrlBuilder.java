/*
 * Turns stored image paths into full URLs by prefixing a server base read from app config on every
 * call; a QiniuImageSuffix, when given, is appended.
 */
package unnamed;

import com.braviro.bobo.AppContext;

public class ImageUrlBuilder {

	private static String mediaPath = "/system/media";

	public static String getDefaultImageUrl(String url) {
		return getDefaultImageUrl(url, null);
	}

	public static String getDefaultImageUrl(String url, QiniuImageSuffix suffix) {
		// A url that already contains the default server is returned unchanged and the suffix is
		// ignored. A null url throws NullPointerException here.
		if (!url.contains(AppContext.component().configManager().getConfig().defaultImageServer)) {
			if (suffix == null) {
				url = AppContext.component().configManager().getConfig().defaultImageServer + url;
			} else {
				url = AppContext.component().configManager().getConfig().defaultImageServer + url + suffix.getSuffix();
			}
		}

		return url;
	}

	public static String getChatImageUrl(String url, QiniuImageSuffix suffix) {
		// Unlike the default form, the chat server is always prepended, even to a full URL.
		return suffix == null ? AppContext.component().configManager().getConfig().chatImageServer + url
				: AppContext.component().configManager().getConfig().chatImageServer + url + suffix.getSuffix();
	}

	public static String getUserAvatarUrl(String url) {
		return AppContext.component().configManager().getConfig().userAvatarServer + url;
	}

}
