/*
 * Holds a target name and a source name as a plain mutable pair, with no validation and no change
 * notification.
 */
package unnamed;

public class NamePair {
    private String targetName;
    private String sourceName;

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
