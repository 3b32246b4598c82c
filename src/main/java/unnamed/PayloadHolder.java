package unnamed;

public class PayloadHolder {

    protected byte[] data;
    protected String key;

    public final void setKey(String key) {
        this.key = key;
    }

    /**
     * Returned without copying, so callers can modify the held bytes in place.
     */
    public final byte[] getData() {
        return this.data;
    }
}
