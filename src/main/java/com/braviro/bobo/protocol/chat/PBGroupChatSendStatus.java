/*
 * Enumerates message send states, from not sent through sending to success or failure, each tied
 * to the protobuf number 0 to 3 that getValue reports.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.ProtoEnum;

public enum PBGroupChatSendStatus implements ProtoEnum {

    /**
     * 未发送
     */
    NOT_SENT(0),
    
    /**
     * 正在发送
     */
    SENDING(1),
    
    /**
     * 发送成功
     */
    SEND_SUCCESS(2),
    
    /**
     * 发送失败
     */
    SEND_FAILURE(3);

    private final int value;

    PBGroupChatSendStatus(int value) {
        this.value = value;
    }

    @Override public int getValue() {
        return value;
    }
}
