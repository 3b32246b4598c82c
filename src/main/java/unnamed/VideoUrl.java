/*
 * Pairs a resolution name with a path; two entries count as the same resolution when their names
 * are equal, whatever their paths.
 */
package unnamed;

public class VideoUrl {
    private String resolutionName;
    private String  resolutionPath;

    public void setResolutionName(String resolutionName) {
        this.resolutionName = resolutionName;
    }

    public void setResolutionPath(String resolutionPath) {
        this.resolutionPath = resolutionPath;
    }

    public String getResolutionName() {
        return resolutionName;
    }

    public String getResolutionPath() {
        return resolutionPath;
    }

    public boolean isSameResolution(VideoUrl videoUrl) {
        // A null argument gives false; otherwise the argument's name must be non-null, since
        // equals is called on it.
        return videoUrl == null ? false : videoUrl.getResolutionName().equals(this.resolutionName);
    }


    @Override
    public String toString() {
        return "VideoUrl{" +
                "mResolutionName='" + resolutionName + '\'' +
                ", mResolutionPath='" + resolutionPath + '\'' +
                '}';
    }
}
