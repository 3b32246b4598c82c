/*
 * Selects, caches and renders banner ads for each sport and page. cacheAdLists takes the ad lists
 * from the basic config, keeps the football and basketball lists in static fields and queues a
 * database write of each under key_ad_list_<sportType>. getAdList reads those fields, falling back
 * to the database and then to the live config, and keeps the ads whose location code maps to the
 * requested PageRoute. showAds puts the first match into a container through createAdView, whose
 * image click is routed to handleAdClick.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.protocol.advertisement.PBAd;
import com.braviro.bobo.protocol.config.PBBasicConfig;
import com.braviro.bobo.protocol.match.PBSportType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdManager {
	/**
	 * In-memory lists filled by cacheAdLists or lazily from the database by resolveAdList; null
	 * until one of those runs.
	 */
	private static List<PBAd> footballAds;
	private static List<PBAd> basketballAds;

	/**
	 * Key kept for callers through getAdKey, setAdKey and clearAdKey; no other method here reads
	 * it.
	 */
	private static String adKey = null;

	/**
	 * Only non-empty lists replace the in-memory copy and get persisted, so an empty or missing
	 * list in a new config leaves the previous ads in place. Any exception, such as a null config,
	 * is logged and swallowed.
	 */
	public static void cacheAdLists(PBBasicConfig basicConfig) {
		try {
			if (CollectionUtils.isNotEmpty(basicConfig.androidAds)) {
				Logger.logDebug("asyncPBAdList androidAds:%s", basicConfig.androidAds);
				footballAds = basicConfig.androidAds;
				saveAdList(PBSportType.FOOTBALL_MATCH.getValue(), basicConfig.androidAds);
			}

			if (CollectionUtils.isNotEmpty(basicConfig.androidBasketballAds)) {
				Logger.logDebug("asyncPBAdList androidBasketballAds:%s", basicConfig.androidBasketballAds);
				basketballAds = basicConfig.androidBasketballAds;
				saveAdList(PBSportType.BASKETBALL_MATCH.getValue(), basicConfig.androidBasketballAds);
			}
		} catch (Exception e) {
			Logger.logError(e, "execution occurs error:" + e);
		}
	}

	private static void saveAdList(int sportType, List<PBAd> value) {
		if (!CollectionUtils.isEmpty(value)) {
			// The key embeds the numeric sport type in the same format that loadCachedAdList reads
			// back.
			RxThreadUtils.runOnIO(AdCacheTask.create(String.format("key_ad_list_%s", sportType), value));
		}
	}

	static void putAdListCache(String key, List value) {
		BasicDb.getInstance().putSerializable(key, value);
	}

	/**
	 * Shows only the first matching ad; the container is cleared only when a view was built, so a
	 * missing or invisible ad leaves existing content untouched.
	 */
	public static void showAds(Context context, LinearLayout container, int sportType, PageRoute curLocation, boolean onTop, boolean onBottom) {
		List<PBAd> pbAdList = getAdList(sportType, curLocation);
		if (CollectionUtils.isNotEmpty(pbAdList)) {
			PBAd pbAd = pbAdList.get(0);
			View adView = createAdView(context.getApplicationContext(), pbAd, onTop, onBottom);
			if (adView != null && container != null) {
				container.removeAllViews();
				container.addView(adView);
			}
		}
	}

	/**
	 * Returns a new list that stays empty while ads are suppressed by isAdNotShown. Otherwise each
	 * ad's location code is mapped through toAdLocation and compared to the requested page; for
	 * example, ads at locations 2 and 105 requested for LIVE_MAIN_FOOTBALL keep only the first.
	 */
	public static List<PBAd> getAdList(int sportType, PageRoute locationType) {
		List<PBAd> selectedAds = new ArrayList<>();
		if (!isAdNotShown()) {
			List<PBAd> adList = resolveAdList(AppContext.component().configManager().getBasicConfig(), sportType);
			for (PBAd ad : adList) {
				if (toAdLocation(NullSafe.toInt(ad.location)) == locationType) {
					selectedAds.add(ad);
				}
			}
			Logger.logDebug("call getPBAdList(): sportType = [%s], locationType = [%s], selectedAds = [%s]", sportType, locationType, selectedAds);
		}
		return selectedAds;
	}

	/**
	 * Lookup order is the in-memory field, then the database cache, then the config passed in.
	 * Sport types other than football and basketball skip the fields and the config fallback, so
	 * the database result is returned as is.
	 */
	private static List<PBAd> resolveAdList(PBBasicConfig appConfig, int sportType) {
		List<PBAd> adList;
		if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
			if (CollectionUtils.isEmpty(footballAds)) {
				footballAds = loadCachedAdList(sportType);
			}
			adList = footballAds;
		} else if (sportType == PBSportType.BASKETBALL_MATCH.getValue()) {
			if (CollectionUtils.isEmpty(basketballAds)) {
				basketballAds = loadCachedAdList(sportType);
			}
			adList = basketballAds;
		} else {
			adList = loadCachedAdList(sportType);
		}
		if (CollectionUtils.isEmpty(adList)) {
			if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
				adList = CollectionUtils.isEmpty(appConfig.androidAds) ? new ArrayList<>() : appConfig.androidAds;
			} else if (sportType == PBSportType.BASKETBALL_MATCH.getValue()) {
				adList = CollectionUtils.isEmpty(appConfig.androidBasketballAds) ? new ArrayList<>() : appConfig.androidBasketballAds;
			}
		}
		Logger.logDebug("getPBAdList:%s", adList);
		return adList;
	}

	/**
	 * Reads the list stored by putAdListCache under the matching key.
	 */
	private static List<PBAd> loadCachedAdList(int sportType) {
		List<PBAd> adList;
		String key = String.format("key_ad_list_%s", sportType);
		adList = BasicDb.getInstance().getList(key);
		return adList;
	}

	/**
	 * Sorts the list returned by CollectionUtils.copyList rather than the argument itself; null or
	 * empty input gives a new empty list.
	 */
	public static List<PBAd> sortAds(List<PBAd> ads) {
		if (CollectionUtils.isEmpty(ads)) {
			return new ArrayList<>();
		}
		List<PBAd> sortedAds = CollectionUtils.copyList(ads);
		Collections.sort(sortedAds, AdLocationComparator.getInstance());
		return sortedAds;
	}

	/**
	 * Subtracts the two location codes, so lower codes sort first; for example, 3 and 101 give
	 * -98. A null ad on either side compares as equal.
	 */
	static int compareByLocation(PBAd ad1, PBAd ad2) {
		if (ad1 != null && ad2 != null) {
			int location1 = NullSafe.toInt(ad1.location);
			int location2 = NullSafe.toInt(ad2.location);
			return location1 - location2;
		}
		return 0;
	}

	/**
	 * Ads are hidden in review mode, when the local store's show-ad flag is off, or when the local
	 * store reports the Google channel.
	 */
	public static boolean isAdNotShown() {
		Logger.logDebug("call isNotShowAd():ConfigManager.isHideADReviewing():%s", RemoteConfig.isReviewMode());
		return RemoteConfig.isReviewMode() || !AppContext.component().localConfigStore().isShowAd() || isAdDisabled();
	}

	/**
	 * Unlike isAdNotShown, this ignores the local show-ad flag and checks only review mode and the
	 * channel.
	 */
	public static boolean shouldHideAds() {
		return RemoteConfig.isReviewMode() || isAdDisabled();
	}

	private static boolean isAdDisabled() {
		return AppContext.component().localConfigStore().isGoogleChannel();
	}

	/**
	 * Returns null unless the ad exists, has a picture URL and is marked visible, so callers must
	 * check the result. onTop and onBottom show or hide the upBox and downBox views around the
	 * image.
	 */
	public static View createAdView(Context context, PBAd item, boolean onTop, boolean onBottom) {
		View adView = null;
		if (item != null && !StringUtils.isAnyEmpty(new String[]{item.picUrl}) && NullSafe.toBoolean(item.visible)) {
			adView = View.inflate(context.getApplicationContext(), R.layout.widget_banner_ad, null);
			View upBox = adView.findViewById(R.id.upBox);
			View downBox = adView.findViewById(R.id.downBox);
			upBox.setVisibility(onTop ? View.VISIBLE : View.GONE);
			downBox.setVisibility(onBottom ? View.VISIBLE : View.GONE);
			ImageView adImageView = (ImageView) adView.findViewById(R.id.adImageView);
			ImageLoader.displayCover(item.picUrl, adImageView);
			adImageView.setOnClickListener(AdLinkClickListener.create(item));
		}
		return adView;
	}

	/**
	 * Opens the ad link from the top activity, then reports the click with the current user
	 * through checkAd.
	 */
	static void handleAdClick(PBAd ad, View v) {
		Navigator.openAdLink(ActivityStack.getTopActivity(), ad.openMode, ad.link, ad.showLink);
		AppContext.component().winMessageApi().checkAd(AppContext.component().userSession().getCurrentUserProto(), ad);
	}


	/**
	 * Maps server location codes to pages: 1 to 6 all go to the football live page and 101 to 104
	 * to the basketball live page. Any unlisted code, such as 0 or 16, yields UNKNOWN.
	 */
	private static PageRoute toAdLocation(int adLocation) {
		PageRoute location = PageRoute.UNKNOWN;
		switch (adLocation) {
			// 足球
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				location = PageRoute.LIVE_MAIN_FOOTBALL;
				break;

			case 7:
				location = PageRoute.MESSAGE_MAIN;
				break;
			case 8:
				location = PageRoute.GROUP_MAIN;
				break;
			case 9:
				location = PageRoute.PAN_FOOTBALL;
				break;
			case 10:
				location = PageRoute.DATA_FOOTBALL;
				break;
			case 11:
				location = PageRoute.ANALYSIS_FOOTBALL;
				break;
			case 12:
				location = PageRoute.EXPONENT_FOOTBALL;
				break;
			case 13:
				location = PageRoute.ANALYSIS_FOOTBALL_H5;
				break;
			case 14:
				location = PageRoute.DATA_FOOTBALL_H5;
				break;
			case 15:
				location = PageRoute.FOLLOW_LIST_FOOTBALL;
				break;

			// 蓝球
			case 101:
			case 102:
			case 103:
			case 104:
				location = PageRoute.LIVE_MAIN_BASKETBALL;
				break;
			case 105:
				location = PageRoute.ANALYSIS_BASKETBALL;
				break;
		}
		return location;
	}

	public static String getAdKey() {
		return adKey;
	}

	public static void clearAdKey() {
		adKey = null;
	}

	public static void setAdKey(String key) {
		adKey = key;
	}
}
