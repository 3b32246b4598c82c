package com.braviro.android.zxing_lib;

public final class R {
}
