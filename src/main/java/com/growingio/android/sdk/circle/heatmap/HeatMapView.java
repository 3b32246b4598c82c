/*
 * Overlay that draws heat points as coloured, semi-transparent circle bitmaps. On construction a
 * background thread builds a 256-entry colour table, a 150-pixel radial circle and one tinted copy
 * per percent 0–100 into bitmapCache, and refreshTask is posted with a delay of 15. setData
 * records the data and its highest count, and setHeatPoints supplies the points. updateViews then
 * creates a view for each point whose bitmap is ready, lays out the visible ones and removes every
 * other view it had added. bitmapCache is shared by the loader thread and the UI thread under its
 * own lock.
 */
package com.growingio.android.sdk.circle.heatmap;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.circle.CircleView;
import com.growingio.android.sdk.collection.CoreAppState;
import com.growingio.android.sdk.model.HeatData;
import com.growingio.android.sdk.model.HeatItem;
import unnamed.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class HeatMapView extends CircleView {
    /**
     * Copy of heatPoints taken at the start of each updateViews pass.
     */
    private  ArrayList visibleItems;
    /**
     * 256 ARGB colours running from blue through green and yellow to red, indexed by a pixel's
     * scaled alpha in tintBitmap.
     */
    private  int[] gradientColors;
    /**
     * Black circle, opaque near its centre and fading to transparent at the rim; each percent's
     * bitmap starts as a copy of it.
     */
    private  Bitmap circleBitmap;
    /**
     * Highest item count across heatData; 0 makes every point map to 50 percent.
     */
    private  int maxCount;
    private  HeatData[] heatData;
    private  Runnable initTask;
    private  Context context;
    /**
     * Maps percent 0–100 to its tinted bitmap; written by the loader thread and read on the UI
     * thread, always under its own lock.
     */
    private  HashMap bitmapCache;
    private  ArrayList heatPoints;
    /**
     * Only the views this class added, so stale ones can be removed without touching other
     * children.
     */
    private  ArrayList addedViews;
    Runnable refreshTask;

    private  static final int bitmapSize = 150;
    private  static final int gradientSize = 256;
    private  static final int maxProgress = 100;
    /**
     * 75, so the circle is centred in the 150-pixel bitmap and touches its edges.
     */
    private  static final int radius = bitmapSize / 2;
    private  static final int center = radius;
    private  static final int refreshDelay = 15;
    /**
     * Ceiling on a tinted pixel's alpha, out of 255.
     */
    private  static final int maxAlpha = 200;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HeatMapView(Context context) {
        super(context);
        heatPoints = new ArrayList();
        visibleItems = new ArrayList();
        bitmapCache = new HashMap();
        addedViews = new ArrayList();
        initTask = new HeatMapLoader(this);
        refreshTask = new RefreshTask(this);
        init(context);
    }

    /**
     * Integer percent of maxCount; count 30 with maxCount 120 gives 3000 / 120 = 25. A count above
     * maxCount gives a percent past 100, for which no bitmap is cached.
     */
    private int toPercent(int count) {
        if (maxCount == 0) {
            return 50;
        } else {
            return count * 100 / maxCount;
        }
    }

    /**
     * For each pixel, scales its alpha by alphaPercent, takes the colour at that scaled alpha from
     * gradientColors and writes the capped alpha. Source alpha 255 at 0.7 gives 178, so colour
     * gradientColors[178] with alpha 178; at 1.0 it gives colour gradientColors[255] with alpha
     * 200. The index stays within 0–255 because alphaPercent never exceeds 1.
     */
    private Bitmap tintBitmap(Bitmap bitmap, float alphaPercent) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int alpha = (int) (((pixels[i] >> 24) & 0xff) * alphaPercent);
            // the alpha is capped, the colour still follows the full intensity
            int clampedAlpha = alpha > maxAlpha ? maxAlpha : alpha;
            pixels[i] = ((clampedAlpha << 24) | (gradientColors[alpha] & 0xFFFFFF));
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns null until the loader has built that percent, and for any percent outside 0–100.
     */
    private Bitmap getCachedBitmap(HeatPoint point) {
        int percent = toPercent(point.count);
        synchronized (bitmapCache) {
            return (Bitmap) bitmapCache.get(percent);
        }
    }

    private void init(Context context) {
        this.context = context;
        this.setBackgroundColor(0x33000000);
        // Bitmaps are built off the UI thread; point views are created lazily once their bitmap is
        // cached.
        new Thread(initTask).start();
        ThreadUtils.postDelayed(refreshTask, refreshDelay);
    }

    private void addItemView(View view) {
        addedViews.add(view);
        addView(view);
    }

    void buildBitmap(int percent) {
        // Rises linearly from 0.4 at percent 0 to 1.0 at 100; percent 50 gives 0.4 + 0.5 × 0.6 =
        // 0.7.
        float alphaPercent = 0.4f + (float) percent / maxProgress * 0.6f;
        synchronized (bitmapCache) {
            // A percent already cached is skipped, so a repeated build does no work.
            if (!bitmapCache.containsKey(percent)) {
                Bitmap output = Bitmap.createBitmap(circleBitmap);
                output = tintBitmap(output, alphaPercent);
                bitmapCache.put(percent, output);
            }
        }
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    private void removeItemView(View view) {
        addedViews.remove(view);
        removeView(view);
    }

    final void updateViews() {
        visibleItems.clear();
        visibleItems.addAll(heatPoints);
        int count = visibleItems.size();
        // views tagged with this pass's marker are kept, all others are removed below
        Object tag = new Object();
        for (int i = 0; i < count; i++) {
            HeatPoint point = (HeatPoint) visibleItems.get(i);
            if (point.view == null) {
                // While the loader is still running this can be null; the point then gets its view
                // on a later pass.
                Bitmap best = getCachedBitmap(point);
                if (best != null) {
                    point.createView(context, best);
                    addItemView(point.view);
                }
            }
            // Re-adds a view that an earlier pass removed while its point was not visible.
            if (point.view != null && point.view.getParent() == null) {
                addItemView(point.view);
            }
            if (point.view != null) {
                // Points that are not visible keep their view but get no fresh tag, so the sweep
                // below removes that view.
                if (point.isVisible()) {
                    point.updateLayout();
                    point.view.setTag(84159249, tag);
                }
            }
        }
        // Removing shifts later views down one place; j-- makes the next iteration look at the
        // view that moved into this slot.
        for (int j = 0; j < addedViews.size(); j++) {
            View view = (View) addedViews.get(j);
            Object viewTag = view.getTag(84159249);
            if (viewTag != tag) {
                removeItemView(view);
                j--;
            }
        }
    }

    /**
     * Only replaces the list; nothing is shown until updateViews runs.
     */
    public void setHeatPoints(ArrayList points) {
        heatPoints.clear();
        heatPoints.addAll(points);
    }

    /**
     * Scans every item of every HeatData; items with counts 3, 12 and 7 give maxCount 12.
     */
    private void computeMaxCount() {
        maxCount = 0;
        int dataCount = heatData.length;
        for (int i = 0; i < dataCount; i++) {
            HeatData data = heatData[i];
            HeatItem[] items = data.getItems();
            for (HeatItem item : items) {
                int count = item.getCount();
                if (count > maxCount) {
                    maxCount = count;
                }
            }
        }
    }

    public void setData(HeatData[] data) {
        heatData = data;
        computeMaxCount();
        // An empty array shows a short toast saying this page has no heat-map data yet.
        if (data.length == 0){
            Toast.makeText(CoreAppState.getInstance().getContext(),"当前页面尚无热图数据",Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * maxCount keeps its old value; the next updateViews pass removes every view this class added,
     * since no points remain.
     */
    public void clearData() {
        heatData = new HeatData[]{};
        heatPoints.clear();
    }

    /**
     * Draws a 256×1 line with a clamped linear gradient and reads its pixels into gradientColors.
     * Indices up to position 0.25 (about 64) are pure blue, and the colours then pass through
     * green at 0.55 and yellow at 0.85 to red at the end. Faint pixels therefore come out blue and
     * dense ones red.
     */
    final void createGradientTable() {
        Bitmap bitmap = Bitmap.createBitmap(gradientSize, 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int colors[] = new int[]{0xFF0000FF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};
        float positions[] = new float[]{0.25f, 0.55f, 0.85f, 1.00f};
        LinearGradient shader = new LinearGradient(0, 0, gradientSize, 1, colors, positions, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawLine(0, 0, gradientSize, 1, paint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        gradientColors = new int[gradientSize];
        bitmap.getPixels(gradientColors, 0, gradientSize, 0, 0, gradientSize, 1);
    }

    /**
     * Fills a 150×150 oval with a radial gradient that is opaque black out to 15% of the radius,
     * about 11 pixels, and transparent at the 75-pixel rim. After tinting, the centre therefore
     * takes the hottest colour and the rim the coolest.
     */
    final void createCircleBitmap() {
        int colors[] = new int[]{0xFF000000, 0xFF000000, 0x00000000};
        float positions[] = new float[]{0.0f, 0.15f, 1.0f};
        RadialGradient shader = new RadialGradient(center, center, radius, colors, positions, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(shader);
        RectF rect = new RectF(0, 0, bitmapSize, bitmapSize);
        circleBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleBitmap);
        canvas.drawOval(rect, paint);
    }
}
