/*
 * A TabHost whose tab switching can be turned off: while the flag is false, every setCurrentTab
 * call is ignored and the current tab stays as it is.
 */
package com.garvavio.mobile.score.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

public class CustomTabHost extends TabHost {
	private boolean tabSwitchEnabled=true;

	public CustomTabHost(Context context) {
		super(context);
	}

	public CustomTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
	}

	public void setCurrentTabEnable(boolean flag){
		tabSwitchEnabled=flag;
	}

	@Override  
    public void setCurrentTab(int index) {  
		if(tabSwitchEnabled)
			super.setCurrentTab(index);
    }
}
