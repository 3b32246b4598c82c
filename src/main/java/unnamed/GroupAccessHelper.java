/*
 * Maps a group access type to a fixed display label and exposes the group types of the
 * ConfigManager passed in at construction.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroupAccessType;
import com.braviro.bobo.protocol.group.PBGroupType;

import java.util.List;

public class GroupAccessHelper {

    private ConfigManager manager;

    public GroupAccessHelper(ConfigManager manager) {
        this.manager = manager;
    }

    public static String describeAccessType(PBGroupAccessType accessType) {
        // A null accessType throws NullPointerException at the enum switch, and any constant not
        // listed gets the same label as ALLOW_ALL.
        switch (accessType) {
            case ALLOW_ALL:
                return "允许任何人关注";
            case NEED_APPROVE:
                return "需要验证关注";
            case ALLOW_NONE:
                return "不允许任何人关注";
            default:
                return "允许任何人关注";
        }
    }

    public List<PBGroupType> getGroupTypes() {
        return manager.getGroupTypes();
    }
}
