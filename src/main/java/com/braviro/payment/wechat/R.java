package com.braviro.payment.wechat;

public final class R {
}
