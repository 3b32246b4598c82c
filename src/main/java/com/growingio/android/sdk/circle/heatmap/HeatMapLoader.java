/*
 * Builds a HeatMapView's colour table and base circle, which buildBitmap needs, then its tinted
 * bitmaps for percents 0–100.
 */
package com.growingio.android.sdk.circle.heatmap;

class HeatMapLoader implements Runnable {

    final HeatMapView heatMap;

    HeatMapLoader(HeatMapView heat) {
        heatMap = heat;
    }

    @Override
    public void run() {
        heatMap.createGradientTable();
        heatMap.createCircleBitmap();
        for (int i = 0; i <= 100; i++) {
            heatMap.buildBitmap(i);
        }
    }
}
