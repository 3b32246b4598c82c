/*
 * Configures Glide's image loading. applyOptions sets a 100 MB disk cache under the app cache
 * directory and sizes the memory cache and bitmap pool from the device. registerComponents sends
 * every GlideUrl load through one shared OkHttp client. The pool and the client are held in static
 * fields, so they outlive any one module instance. clearMemory trims Glide's memory through the
 * request manager for BaseApp.me().
 */
package com.braviro.commons.glide;

import android.content.Context;

import com.braviro.commons.BaseApp;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import unnamed.CacheDirProvider;
import unnamed.CommonDnsResolver;
import unnamed.Logger;

/**
 * 图片加载模块配置：磁盘缓存、内存缓存、bitmap pool，以及基于OkHttp的网络加载
 */
public class WGlide implements GlideModule {

  /**
   * Static so that a later applyOptions call can find and clear the pool it installed before.
   */
  private static BitmapPool bitmapPool;

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    final String absolutePath = CacheDirProvider.getCacheDir(context).getAbsolutePath();
    Logger.logDebug("applyOptions, cachePath:%s", absolutePath);
    // 100 * 1024 * 1024 = 104,857,600 bytes, stored in the "glide" subfolder of the cache
    // directory.
    int diskCacheSize = 100 * 1024 * 1024;
    builder.setDiskCache(new DiskLruCacheFactory(absolutePath,
        "glide", diskCacheSize));
    // The calculator derives both sizes from the device's memory, so the pool and the cache scale
    // per device instead of using fixed sizes.
    final MemorySizeCalculator calculator = new MemorySizeCalculator(context);
    int bitmapPoolSize = calculator.getBitmapPoolSize();
    int memoryCacheSize = calculator.getMemoryCacheSize();

    builder.setMemoryCache(new LruResourceCache(memoryCacheSize));

    // release the pool of a previous configuration before replacing it
    if (bitmapPool != null) {
      bitmapPool.clearMemory();
    }
    bitmapPool = new LruBitmapPool(bitmapPoolSize);
    builder.setBitmapPool(bitmapPool);
  }

  /**
   * Volatile so that the double-checked lock in createClient hands a fully built client to other
   * threads.
   */
  private static volatile Call.Factory clientFactory;

  @Override
  public void registerComponents(Context context, Glide imageRequestManager) {
    imageRequestManager.register(
        GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(createClient()));

    Logger.logDebug("registerComponents2");
  }

  private static Call.Factory createClient() {
    // Double-checked locking: the outer check skips the lock once the client exists. The inner
    // check stops two threads that both saw null from each building a client.
    if (clientFactory == null) {
      synchronized (WGlide.class) {
        if (clientFactory == null) {
          // The client retries on connection failure and uses 30 s connect and read timeouts and a
          // 5 s write timeout. Host lookup goes through CommonDnsResolver.
          clientFactory = new OkHttpClient.Builder()
              .retryOnConnectionFailure(true)
              .connectTimeout(30, TimeUnit.SECONDS)
              .readTimeout(30, TimeUnit.SECONDS)
              .writeTimeout(5, TimeUnit.SECONDS)
              .dns(new CommonDnsResolver())
              .build();
        }
      }
    }
    return clientFactory;
  }

  public static final RequestManager getRequestManager(Context context) {
    return Glide.with(context);
  }

  public static final void clearMemory() {
    // Returns quietly when BaseApp has no instance or no application context yet.
    if (BaseApp.me() == null || BaseApp.me().getApplicationContext() == null) {
      return;
    }
    // Any exception from Glide is logged rather than rethrown, so it never reaches the caller.
    try {
      getRequestManager(BaseApp.me()).onLowMemory();
    } catch (Exception e) {
      Logger.logError(e, "execution occurs error:" + e);
    }
  }

}
