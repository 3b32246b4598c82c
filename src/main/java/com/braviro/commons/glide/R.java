package com.braviro.commons.glide;

public final class R {
}
