/*
 * Declares an abstract BroadcastReceiver with no members of its own; concrete subclasses must
 * supply onReceive.
 */
package com.braviro.yoyo;

import android.content.BroadcastReceiver;

public abstract class WxAppRegister extends BroadcastReceiver {
}
