/*
 * Protobuf enum of app distribution channels, each bound to the int that getValue sends on the
 * wire.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.ProtoEnum;

public enum PBAppChannel implements ProtoEnum {

    // 公共
    AC_COMMON(0),

    AC_IOS_COMMON(1),

    // 安卓频道
    AC_ANDROID_COMMON(2),

    AC_IOS_APP_STORE(3),
    AC_ANDROID_HW(4),
    AC_ANDROID_TXYYB(5),
    AC_ANDROID_BD(6),
    AC_ANDROID_OP(7),
    AC_ANDROID_XM(8),
    AC_ANDROID_GG(9),
    AC_ANDROID_MZ(10),
    AC_ANDROID_AL(11),
    AC_ANDROID_SG(12),
    AC_ANDROID_LX(13),
    AC_ANDROID_LS(14),
    AC_ANDROID_WDJ(15),
    AC_ANDROID_QH(16),

    // 全部
    AC_ALL(999);

    /**
     * Numbers run from 0 to 16 and then jump to 999 for the catch-all, so code must not index an
     * array by them.
     */
    private final int value;

    PBAppChannel(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
