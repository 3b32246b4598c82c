/*
 * Loads a native library by name; implementations may throw linkage or security errors.
 */
package com.braviro.bobo.player;

public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
