/*
 * Checked exception with a fixed serial version and no state of its own.
 */
package com.braviro.bobo.exceptions;

/**
 * 封装的IjkMediaPlayer异常
 */
public class IjkMediaException extends Exception {

    private static final long serialVersionUID = 7234796519009099506L;

}
