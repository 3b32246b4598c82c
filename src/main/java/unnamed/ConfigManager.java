/*
 * Keeps the app's basic config in memory and in step with the server and local storage.
 * requestBasicConfig fetches it through winMessageApi. On success the reply replaces the in-memory
 * copy, is encoded and written to BasicDb on the IO thread, feeds the splash info and is passed to
 * AdManager.cacheAdLists. getBasicConfig serves the in-memory copy and, when that is null, falls
 * back through loadConfig. Other methods read fields of that config, or separate BasicDb keys for
 * the splash info, provinces and the guide flag.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.config.PBAboutInfo;
import com.braviro.bobo.protocol.config.PBBasicConfig;
import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.group.PBGroupType;
import com.braviro.bobo.protocol.user.PBBank;
import com.braviro.commons.BaseApp;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import rx.Observable;
import rx.Subscriber;

public class ConfigManager {
    /**
     * In-memory config shared by every getter. It is null until a fetch succeeds or loadConfig
     * fills it, so a successful fetch changes what later calls return.
     */
    private PBBasicConfig basicConfig;

    public void requestBasicConfig() {
        // Both callbacks cast the reply message to PBBasicConfig, so this request must answer with
        // that type.
        AppContext.component().winMessageApi().fetchBasicConfig(new AbstractResponseListener() {
            @Override
            public void onError(Message message, int i, String str) {
                onFailureConfig((PBBasicConfig) message, i, str);
            }

            @Override
            public void onSuccessResponse(Message message, int i, String str) {
                onSuccessConfig((PBBasicConfig) message, i, str);
            }

            public void onSuccessConfig(PBBasicConfig config, int i, String str) {
                Logger.logDebug("onSuccess pbBasicConfig:%s;", config);
                Logger.logDebug("androidAppUpdateInfo:%s;", config.androidAppUpdateInfo);
                Logger.logDebug("pbBasicConfig.phoneAreas:%s;", config.phoneAreas);
                Logger.logDebug("pbBasicConfig.weChatAppKey:%s", config.wechatAppKey);
                // The field is set before saving and before building SplashInfo, because both
                // steps read it; saveConfigAsync keeps the object reference it is given.
                ConfigManager.this.basicConfig = config;
                ConfigManager.this.saveConfigAsync(ConfigManager.this.basicConfig);
                // The stay time is unboxed with intValue(), so a null androidAdStayTimeAtSplash
                // throws here, before the ad lists are cached.
                ConfigManager.this.scheduleSplash(new SplashInfo(ConfigManager.this.basicConfig.androidSplashImageUrl, ConfigManager.this.basicConfig.androidSplashTargetUrl, ConfigManager.this.basicConfig.androidAdStayTimeAtSplash.intValue()));
                AdManager.cacheAdLists(ConfigManager.this.basicConfig);
            }

            public void onFailureConfig(PBBasicConfig config, int i, String str) {
                // Runs the base listener's error handling, then only logs; the in-memory and
                // stored configs stay as they were.
                super.onError(config, i, str);
                Logger.logDebug("onFailure pbBasicConfig, resultCode:%s, resultMessage:%s", Integer.valueOf(i), str);
            }
        });
    }

    private void scheduleSplash(final SplashInfo splashInfo) {
        Logger.logDebug("basicConfig.androidSplashImageUrl:%s", splashInfo.getImageUrl());
        // Work is scheduled only when StringUtils.isNotEmpty accepts the image URL; otherwise the
        // stored SplashInfo is left unchanged.
        if (StringUtils.isNotEmpty(new String[]{splashInfo.getImageUrl()})) {
            // After the 6000 delay passed to runOnIODelay, the image is cached first and the
            // SplashInfo saved second, inside the same task.
            RxThreadUtils.runOnIODelay(new Runnable() {
                @Override
                public void run() {
                    BaseUtil.cacheImage(splashInfo.getImageUrl());
                    ConfigManager.this.saveSplashInfo(splashInfo);
                }
            }, 6000);
        }
    }

    private PBBasicConfig loadAssetConfig() {
        PBBasicConfig config;
        try {
            // Decodes the bundled config_android asset with the same codec used for the stored
            // copy; any Throwable is logged and gives null.
            config = TeaMessageCodec.decodeBasicConfig(AssetReader.readAsset(BaseApp.me(), "config_android"));
            // Also fills the field, so the asset copy becomes the in-memory config.
            this.basicConfig = config;
        } catch (Throwable th) {
            Logger.logDebug(th, "failed to create PBBasicConfig from assets:" + th, new Object[0]);
            config = null;
        }
        return config;
    }

    private void saveConfigAsync(final PBBasicConfig config) {
        RxThreadUtils.runOnIO(new Runnable() {
            @Override
            public void run() {
                // Encoding runs on the IO thread; the bytes stored under KEY_ENCRYPTED_CONFIG are
                // the first source loadConfig tries.
                byte[] encodeBasicConfig = TeaMessageCodec.encodeBasicConfig(config);
                BasicDb.getInstance().putBytes("KEY_ENCRYPTED_CONFIG", encodeBasicConfig);
            }
        });
    }

    public SplashInfo getSplashInfo() {
        // Reads storage only: whatever saveSplashInfo last stored, and has no link to the
        // in-memory config.
        return (SplashInfo) BasicDb.getInstance().getSerializable("key_android_splash_entity");
    }

    private void saveSplashInfo(SplashInfo splashInfo) {
        // A null SplashInfo is ignored, so an earlier stored value is kept.
        if (splashInfo != null) {
            BasicDb.getInstance().putSerializable("key_android_splash_entity", splashInfo);
        }
    }

    public PBBasicConfig getBasicConfig() {
        // The in-memory copy wins. Only when it is null does loadConfig read storage and assets,
        // which also fills the field, so later calls skip storage.
        return this.basicConfig != null ? this.basicConfig : loadConfig();
    }

    /** The basic config, as most callers name it (same as getBasicConfig). */
    public PBBasicConfig getConfig() {
        return getBasicConfig();
    }

    // Tries the encrypted copy, then the stored config, then the bundled asset.
    private PBBasicConfig loadConfig() {
        try {
            // A decode failure is only logged. When the field already held a config, as can happen
            // through emitGiftTypes, that value stays and is returned.
            this.basicConfig = TeaMessageCodec.decodeBasicConfig(BasicDb.getInstance().getBytes("KEY_ENCRYPTED_CONFIG"));
        } catch (Throwable th) {
            Logger.logError(th, "execution occurs error:" + th, new Object[0]);
        }
        if (this.basicConfig != null) {
            return this.basicConfig;
        }
        // Second source, a plain proto under key_basic_config; no method in this class writes that
        // key.
        this.basicConfig = BasicDb.getInstance().getProto("key_basic_config", PBBasicConfig.class);
        if (this.basicConfig != null) {
            return this.basicConfig;
        }
        // Last source; the result is null when the asset also fails.
        this.basicConfig = loadAssetConfig();
        return this.basicConfig;
    }

    public List<PBGroupType> getGroupTypes() {
        // These field getters all go through getBasicConfig, so the first call may trigger the
        // storage fallback.
        return getBasicConfig().groupTypes;
    }

    public List<PBSystemPostConfig> getSystemPosts() {
        return getBasicConfig().systemPost;
    }

    public PBSystemPostConfig getPostRule() {
        return getBasicConfig().postRule;
    }

    public List<PBBank> getBanks() {
        return getBasicConfig().banks;
    }

    public PBAboutInfo getAboutInfo() {
        return getBasicConfig().aboutInfo;
    }

    public List<GiftEntity> getGiftTypes() {
        // Wraps each gift type in a new GiftEntity with giftAmount 0, in config order; for
        // example, three types give three entities.
        List<GiftEntity> giftEntities = new ArrayList();
        Iterator iterator = getBasicConfig().giftTypes.iterator();
        while (iterator.hasNext()) {
            PBGiftType giftType = (PBGiftType) iterator.next();
            GiftEntity giftEntity = new GiftEntity();
            giftEntity.giftType = giftType;
            giftEntity.giftAmount = 0L;
            giftEntities.add(giftEntity);
        }
        return giftEntities;
    }

    public Observable<List<GiftEntity>> observeGiftTypes() {
        // Each subscription runs emitGiftTypes and builds the list again.
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emitGiftTypes((Subscriber) o);
            }
        });
    }

    private void emitGiftTypes(Subscriber subscriber) {
        List giftEntities = new ArrayList();
        // Uses loadConfig rather than getBasicConfig, so each subscription tries the encrypted
        // stored copy first and may replace the in-memory config. The list is delivered with a
        // single onNext.
        Iterator iterator = loadConfig().giftTypes.iterator();
        while (iterator.hasNext()) {
            PBGiftType giftType = (PBGiftType) iterator.next();
            GiftEntity giftEntity = new GiftEntity();
            giftEntity.giftType = giftType;
            giftEntity.giftAmount = 0L;
            giftEntities.add(giftEntity);
        }
        subscriber.onNext(giftEntities);
    }

    public PBGiftType findGiftType(Integer num) {
        // A null num returns null without reading the config. The search is linear and the first
        // match wins when types repeat.
        if (num != null) {
            Iterator iterator = getBasicConfig().giftTypes.iterator();
            while (iterator.hasNext()) {
                PBGiftType giftType = (PBGiftType) iterator.next();
                // NullSafe.toInt converts the boxed type before the compare; for example, num 3
                // matches the first gift whose type converts to 3.
                if (NullSafe.toInt(giftType.type) == num.intValue()) {
                    return giftType;
                }
            }
        }
        return null;
    }

    public List<Province> getProvinces() {
        return (List) BasicDb.getInstance().getSerializable("KEY_ADDRESS_PROVINCE");
    }

    public void saveProvinces(List<Province> list) {
        // Null or empty lists are not stored, so an earlier stored province list stays.
        if (list != null && list.size() > 0) {
            BasicDb.getInstance().putSerializable("KEY_ADDRESS_PROVINCE", list);
        }
    }

    /** Whether the guide pages were shown once (the first launch is over). */
    public boolean isGuideShown() {
        return BasicDb.getInstance().getBoolean("key_guide_shown", false);
    }

    public void markGuideShown() {
        BasicDb.getInstance().putBoolean("key_guide_shown", true);
    }

    /**
     * Reads through getBasicConfig, so its fallbacks apply. Literal "\n" pairs become
     * line breaks, so "a\nb" shows as two lines.
     */
    public String getAppUpdateInfo() {
        return NullSafe.nullToEmpty(getBasicConfig().androidAppUpdateInfo).replace("\\n", "\n");
    }
}
