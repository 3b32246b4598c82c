/*
 * Defines a checked exception type that adds only a serial version id.
 */
package com.braviro.bobo.view;

public class IjkMediaException extends Exception {
    private static final long serialVersionUID = 7234796519009099506L;

}
