package com.braviro.payment.alipay;

public final class R {
}
