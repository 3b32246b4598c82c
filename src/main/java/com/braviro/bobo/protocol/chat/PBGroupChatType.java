/*
 * Enumerates kinds of group chat message, among them text, image, voice, gift, quiz, post, red
 * packets, donation and withdrawal, each with a fixed protobuf number.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.ProtoEnum;

public enum PBGroupChatType implements ProtoEnum {

    TEXT(0),
    
    IMAGE(1),
    
    VOICE(2),
    
    GIFT(3),
    
    QUIZ(4),
    
    QUIZ_RESULT(5),
    
    UP_USER_IN_CHAT(6),
    
    WIN_QUIZ_IN_CHAT(7),
    
    POST(8),
    
    /**
     * 红包
     */
    RED_PACK(10),
    
    /**
     * 红包消息通知
     */
    RED_PACK_NOTICE(11),
    
    /**
     * 再来一个
     */
    RED_PACK_AGAIN(12),
    
    /**
     * 打赏
     */
    DONATE_WIN_COIN(15),
    
    /**
     * 提现
     */
    WITHDRAW(16);

    /**
     * The numbers skip 9, 13 and 14, so the wire value must come from this field, never from
     * ordinal().
     */
    private final int value;

    PBGroupChatType(int value) {
        this.value = value;
    }

    @Override public int getValue() {
        return value;
    }
}
