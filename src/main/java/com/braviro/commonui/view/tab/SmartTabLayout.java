package com.braviro.commonui.view.tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the served SmartTabLayout library (com.ogaclejapan.smarttablayout 1.6.1) under
 * the name the app's layouts and screens use.
 */
public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
