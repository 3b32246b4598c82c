package com.braviro.android.business.imgdao;

public final class R {
}
