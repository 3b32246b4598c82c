package com.braviro.commons.analytics;

public final class R {
}
