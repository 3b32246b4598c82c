package com.braviro.commons.logger;

public final class R {
}
