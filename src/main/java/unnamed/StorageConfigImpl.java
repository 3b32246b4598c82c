/*
 * Holds a domain and bucket set once through create, which takes domain first and then bucket;
 * there are no setters, so both stay fixed.
 */
package unnamed;

public class StorageConfigImpl implements StorageConfig {

    private String domain;
    private String bucket;

    private StorageConfigImpl(String domain, String bucket) {
        this.domain = domain;
        this.bucket = bucket;
    }

    public static StorageConfigImpl create(String domain, String bucket) {
        return new StorageConfigImpl(domain, bucket);
    }

    @Override
    public String getBucket() {
        return bucket;
    }

    @Override
    public String getDomain() {
        return domain;
    }
}
