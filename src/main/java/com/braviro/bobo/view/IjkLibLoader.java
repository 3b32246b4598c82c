/*
 * Defines a hook that loads a native library by name and may throw linking or security errors.
 */
package com.braviro.bobo.view;

public interface IjkLibLoader {
    public void loadLibrary(String name) throws UnsatisfiedLinkError, SecurityException;
}
