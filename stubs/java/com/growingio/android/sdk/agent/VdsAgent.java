/*
 * Stand-in for GrowingIO's VdsAgent (click tracking), for running here: GrowingIO is not served.
 * Nothing is tracked or sent.
 */
package com.growingio.android.sdk.agent;

import android.view.View;

public class VdsAgent {
    public static void onClick(Object listener, View view) {
    }
}
