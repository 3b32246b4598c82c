package com.braviro.bobo.livevoice;

public final class R {

}
