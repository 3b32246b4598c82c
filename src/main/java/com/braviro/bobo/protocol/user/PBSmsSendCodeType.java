/*
 * Lists the purposes an SMS code can be sent for, numbered 1 to 4; getValue() gives the number
 * used in PBSmsSendCodeReq.type.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

public enum PBSmsSendCodeType implements ProtoEnum {
    /**
     * 忘记密码
     */
    FOR_FORGOT_PASSWORD(1),
    /**
     * 注册用户
     */
    FOR_REGISTER_USER(2),
    /**
     * 绑定银行卡
     */
    FOR_BIND_BANK(3),
    /**
     * 绑定手机
     */
    FOR_BIND_MOBILE(4);

    private final int value;

    private PBSmsSendCodeType(int value) {
        this.value = value;
    }

    @Override public int getValue() { return value; }
}
