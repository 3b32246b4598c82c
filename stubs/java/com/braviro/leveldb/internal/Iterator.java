/*
 * Stand-in for the iterator of the app's LevelDB binding, for running here (see DB): walks the keys in
 * order from a seek position.
 */
package com.braviro.leveldb.internal;

import org.iq80.leveldb.DBIterator;

import java.io.IOException;

public class Iterator {
    private final DBIterator it;

    Iterator(DBIterator it) {
        this.it = it;
    }

    public void seek(byte[] key) {
        it.seek(key);
    }

    public boolean isValid() {
        return it.hasNext();
    }

    public byte[] getKey() {
        return it.peekNext().getKey();
    }

    public void next() {
        it.next();
    }

    public void close() {
        try {
            it.close();
        } catch (IOException ignored) {
        }
    }
}
