/*
 * Stores key-value data in a LevelDB handle that is opened in a directory of its own for each
 * store name. Keys are UTF-8 text, and values are raw bytes, UTF-8 strings, Java-serialized
 * objects, one-byte booleans or four-byte big-endian ints. Most operations catch any Throwable and
 * log it, so a failure shows up as null, a default value or a skipped write. Prefix search walks
 * the sorted iterator starting at the prefix, and both the bulk delete and the bulk read are built
 * on that search.
 */
package unnamed;

import android.content.Context;

import com.braviro.leveldb.internal.DB;
import com.braviro.leveldb.internal.Iterator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class LevelDbStore {
    private static final String TAG = LevelDbStore.class.getSimpleName();
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private File dbDir;
    private DB db;
    /**
     * Only close and destroy set this flag; isClosed also reports true when opening failed and db
     * stayed null.
     */
    private boolean closed;

    /**
     * A null name throws NullPointerException. If DB.of fails, the error is only logged and db
     * stays null, so later calls fail inside their own catch blocks.
     */
    public LevelDbStore(Context context, String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        this.dbDir = DbUtils.getDbFile(context, name);
        DbUtils.logInfo(TAG, "db_path:%s", this.dbDir.getAbsolutePath());
        // getDbFile has already created the directory; this check runs again just before the
        // database is opened.
        ensureDirectory(this.dbDir);
        try {
            this.db = DB.of(this.dbDir);
            this.closed = false;
        } catch (Throwable th) {
            DbUtils.logError(th, TAG, "<open db> but catch exception:" + th, new Object[0]);
        }
    }

    private void ensureDirectory(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public boolean isClosed() {
        return this.db == null || this.closed;
    }

    public void close() {
        this.closed = true;
        if (this.db != null) {
            try {
                this.db.close();
                DbUtils.logInfo(TAG, "close db finished.", new Object[0]);
            } catch (Throwable th) {
                DbUtils.logError(th, TAG, "<close db> but catch exception:" + th, new Object[0]);
            }
        }
    }

    /**
     * Closes the handle before destroying the database files; any failure, including one from a
     * null handle after a failed open, is logged and not thrown.
     */
    public void destroy() {
        this.closed = true;
        try {
            this.db.close();
            this.db.destroy();
        } catch (Throwable th) {
            DbUtils.logError(th, TAG, "<delete db> but catch exception:" + th, new Object[0]);
        }
    }

    /**
     * Each key and string value is encoded as UTF-8 here and decoded the same way by fromBytes, so
     * the two must stay in step.
     */
    private byte[] toBytes(String text) {
        return text.getBytes(UTF8);
    }

    private String fromBytes(byte[] bytes) {
        // A missing key comes back as null bytes, and those map to a null string instead of
        // throwing.
        return bytes == null ? null : new String(bytes, UTF8);
    }

    public void remove(String key) {
        try {
            this.db.delete(toBytes(key));
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<delete key> but catch exception:" + th, new Object[0]);
        }
    }

    /**
     * Returns null both for a missing key and for any read failure, so callers cannot tell the two
     * apart.
     */
    public byte[] getBytes(String key) {
        try {
            return this.db.get(toBytes(key));
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<getBytes> but catch exception:" + th, new Object[0]);
            return null;
        }
    }

    public String getString(String key) {
        return fromBytes(getBytes(key));
    }

    /**
     * Deserializes the stored bytes with ObjectInputStream; a missing key, corrupt data or a class
     * that cannot be loaded all give null.
     */
    public <T extends Serializable> T getSerializable(String key) {
        Object t = null;
        DbUtils.logInfo(TAG, "<DB_getSerializable>try to get serializable, key:%s ", key);
        byte[] bytes = getBytes(key);
        if (bytes == null) {
            return null;
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        ObjectInput in = null;
        try {
            in = new ObjectInputStream(bis);
            t = in.readObject();
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<get Serializable> key=%s, but catch exception:" + th, key);
            t = null;
        } finally {
            try {
                bis.close();
            } catch (Throwable th) {
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable th) {
                }
            }
        }
        try {
            // T is erased, so this cast checks only Serializable; a mismatch with the caller's T
            // surfaces later, at the caller's own implicit cast.
            return (T) (Serializable) t;
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<get Serializable> but catch exception:" + th, new Object[0]);
            return null;
        }

    }

    public void putString(String key, String value) {
        DbUtils.logInfo(TAG, "<DB_put>try to put String, key:%s, value:%s", key, value);
        putBytes(key, toBytes(value));
    }

    public void putBytes(String key, byte[] value) {
        try {
            this.db.put(toBytes(key), value);
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<put byte[]> but catch exception:" + th, new Object[0]);
        }
    }

    public void putSerializable(String key, Object object) {
        byte[] bytes = null;
        DbUtils.logInfo(TAG, "<DB_put>try to put obj, key:%s, obj:%s", key, object);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutput out = null;
        try {
            out = new ObjectOutputStream(bos);
            out.writeObject(object);
            // The bytes are taken from the buffer only after writeObject returns without error.
            bytes = bos.toByteArray();
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<put Serializable> but catch exception:" + th, new Object[0]);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable th) {
                }
            }
            try {
                bos.close();
            } catch (Throwable th) {
            }
        }
        putBytes(key, bytes);
    }

    /**
     * The cast to List is checked at runtime, so a stored value that is not a List throws
     * ClassCastException, which is caught here and gives null.
     */
    public <T extends Serializable> List<T> getList(String key) {
        List<T> list;
        DbUtils.logInfo(TAG, "<DB_getList>try to get serializable list, key:%s", key);
        try {
            list = (List) getSerializable(key);
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<get List<Serializable>> key=%s but catch exception:" + th, key);
            list = null;
        }
        return list;
    }

    public void removeByPrefix(String prefix) {
        DbUtils.logInfo(TAG, "<DB_deleteByPrefix>try to deleteByPrefix, prefix:%s", prefix);
        try {
            for (String key : findKeys(prefix)) {
                remove(key);
            }
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<deleteByPrefix> prefix=%s but catch exception:" + th, prefix);
        }
    }

    /**
     * Seeks to the first key at or after the prefix and collects keys that start with it, stopping
     * at the first key whose first byte differs. With prefix "ab" and keys ab1, ab2, ac, b, it
     * collects ab1 and ab2, passes over ac without adding it, and stops at b. An empty prefix
     * makes prefixBytes[0] throw once any key exists, and callers catch that. The iterator is
     * always closed.
     */
    public String[] findKeys(String prefix) {
        List<String> arrayList = new LinkedList();
        Iterator it = this.db.iterator();
        try {
            byte[] prefixBytes = toBytes(prefix);
            it.seek(prefixBytes);
            while (it.isValid()) {
                byte[] key = it.getKey();
                String keyText = fromBytes(key);
                if (keyText.startsWith(prefix)) {
                    arrayList.add(keyText);
                }
                // keys are sorted, so stop once the first byte no longer matches the prefix
                if (key[0] != prefixBytes[0]) {
                    break;
                }
                it.next();
            }
            return arrayList.toArray(new String[arrayList.size()]);
        } finally {
            it.close();
        }
    }

    /**
     * Entries that fail to deserialize are deleted during the scan. A thrown error ends the scan
     * early and returns the objects gathered so far.
     */
    public <T extends Serializable> List<T> findSerializableList(String prefix) {
        DbUtils.logInfo(TAG, "<DB_findSerializableList>try to findSerializableList, prefix:%s", prefix);
        List<T> arrayList = new ArrayList();
        try {
            for (String key : findKeys(prefix)) {
                T object = getSerializable(key);
                if (object != null) {
                    arrayList.add(object);
                } else {
                    remove(key);
                }
            }
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<findSerializableList> prefix=%s but catch exception:" + th, prefix);
        }
        return arrayList;
    }

    public void putBoolean(String key, boolean value) {
        try {
            // A boolean is stored as a single byte: 1 for true and 0 for false.
            byte[] bytes = value ? new byte[]{(byte) 1} : new byte[]{(byte) 0};
            this.db.put(toBytes(key), bytes);
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<put boolean> but catch exception:" + th, new Object[0]);
        }
    }

    public Boolean getBoolean(String key, Boolean defaultValue) {
        try {
            byte[] value = this.db.get(toBytes(key));
            // The default is kept unless the value is exactly one byte long; any byte other than 1
            // reads as false.
            if (value == null || value.length != 1) {
                DbUtils.logInfo(TAG, "<getBoolean> but the result is unexpected, key:%s", key);
            } else {
                defaultValue = new Boolean(value[0] == (byte) 1);
            }
        } catch (Throwable e) {
            DbUtils.logDebug(e, TAG, "<getBoolean> key=%s but catch exception:" + e, key);
        }
        return defaultValue;
    }

    /**
     * Encodes the int as four big-endian bytes, so 258 becomes 00 00 01 02.
     */
    private static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    private static int bytesToInt(byte[] intBytes) {
        return ByteBuffer.wrap(intBytes).getInt();
    }

    public void putInt(String key, int value) {
        DbUtils.logInfo(TAG, "<put int> key:%s, value:%s", key, Integer.valueOf(value));
        try {
            byte[] b = intToBytes(value);
            this.db.put(toBytes(key), b);
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<put int> but catch exception:" + th, new Object[0]);
        }
    }

    public Integer getInteger(String key, Integer defaultValue) {
        try {
            byte[] value = this.db.get(toBytes(key));
            // A value shorter than four bytes makes getInt throw BufferUnderflowException, which
            // is caught and returns the default; a longer value is read from its first four bytes
            // only.
            if (value == null || value.length <= 0) {
                DbUtils.logInfo(TAG, "<getInteger> but the result is unexpected, key:%s", key);
            } else {
                defaultValue = bytesToInt(value);
            }
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<getInteger> key=%s but catch exception:" + th, key);
        }
        return defaultValue;
    }

    public <T extends Serializable> Set<T> getSet(String key) {
        Set<T> set;
        DbUtils.logInfo(TAG, "<DB_getSet>try to get serializable set, key:%s", key);
        try {
            // As in getList, a stored value that is not a Set raises ClassCastException, which is
            // caught and gives null.
            set = (Set) getSerializable(key);
        } catch (Throwable th) {
            DbUtils.logDebug(th, TAG, "<get Set<Serializable>> key=%s but catch exception:" + th, key);
            set = null;
        }
        return set;
    }
}
