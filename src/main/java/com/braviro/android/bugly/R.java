package com.braviro.android.bugly;

public final class R {
}
