/*
 * Holds a video name with a main and a backup list of VideoUrl entries; the getters return the
 * same lists passed to the setters, so later changes to those lists show through.
 */
package unnamed;

import java.util.ArrayList;

public class VideoInfo {
     private String name;
     private ArrayList<VideoUrl> resolutions;
     private ArrayList<VideoUrl> backupResolutions;


     public void setName(String name) {
        this.name = name;
    }

    public void setResolutions(ArrayList<VideoUrl> resolutions) {
        this.resolutions = resolutions;
    }

    public void setBackupResolutions(ArrayList<VideoUrl> backupResolutions) {
        this.backupResolutions = backupResolutions;
    }

    public ArrayList<VideoUrl> getResolutions() {
        return resolutions;
    }

    public ArrayList<VideoUrl> getBackupResolutions() {
        return backupResolutions;
    }
}
