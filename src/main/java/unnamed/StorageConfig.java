/*
 * Bucket and domain of one storage target; the bucket names keys and deletions.
 */
package unnamed;

public interface StorageConfig {

    String getBucket();

    String getDomain();

}
