/*
 * Lists the connection and chat states of a group-chat user, each with a fixed protobuf number
 * that getValue returns, from NOT_CONNECTED at -1 up to IN_PRIVATE_CHAT at 3.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.ProtoEnum;

public enum PBGroupChatOnlineUserStatus implements ProtoEnum {

    /**
     * 未连接
     */
    NOT_CONNECTED(-1),
    
    /**
     * 已连接
     */
    CONNECTED(0),
    
    /**
     * 已登录
     */
    LOGINED(1),
    
    /**
     * 在群聊中
     */
    IN_GROUP_CHAT(2),
    
    /**
     * 在私聊中
     */
    IN_PRIVATE_CHAT(3);

    private final int value;

    PBGroupChatOnlineUserStatus(int value) {
        this.value = value;
    }

    @Override public int getValue() {
        return value;
    }
}
