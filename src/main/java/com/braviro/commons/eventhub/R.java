package com.braviro.commons.eventhub;

public final class R {
}
