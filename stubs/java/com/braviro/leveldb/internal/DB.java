/*
 * Stand-in for the app's LevelDB binding (a native library that can't be had), for running here: the
 * same store, kept on disk by the pure-Java LevelDB port org.iq80.leveldb.
 */
package com.braviro.leveldb.internal;

import org.iq80.leveldb.Options;
import org.iq80.leveldb.impl.Iq80DBFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DB {
    private static final List<DB> OPEN = new ArrayList<>();

    private final File dir;
    private org.iq80.leveldb.DB db;

    private DB(File dir, org.iq80.leveldb.DB db) {
        this.dir = dir;
        this.db = db;
    }

    public static DB of(File dir) throws IOException {
        DB handle = new DB(dir, Iq80DBFactory.factory.open(dir, new Options().createIfMissing(true)));
        synchronized (OPEN) {
            OPEN.add(handle);
        }
        return handle;
    }

    public static void closeAllDb() {
        List<DB> handles;
        synchronized (OPEN) {
            handles = new ArrayList<>(OPEN);
        }
        for (DB handle : handles) {
            handle.close();
        }
    }

    public byte[] get(byte[] key) {
        return db.get(key);
    }

    public void put(byte[] key, byte[] value) {
        db.put(key, value);
    }

    public void delete(byte[] key) {
        db.delete(key);
    }

    public Iterator iterator() {
        return new Iterator(db.iterator());
    }

    public void close() {
        synchronized (OPEN) {
            OPEN.remove(this);
        }
        if (db != null) {
            try {
                db.close();
            } catch (IOException ignored) {
            }
            db = null;
        }
    }

    /** Deletes the store's files; the handle must be closed first. */
    public void destroy() throws IOException {
        Iq80DBFactory.factory.destroy(dir, new Options());
    }
}
