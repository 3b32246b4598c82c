/*
 * Encodable base that pairs a reflective Type with a byte array, both stored as passed.
 */
package unnamed;

import java.lang.reflect.Type;

public abstract class TypedBytes implements Encodable {

    protected Type type;
    protected byte[] data;

    public TypedBytes(Type type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
