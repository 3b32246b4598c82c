/*
 * Declares what a group-invite screen must provide: creating a group from its settings, building
 * and sharing invite text, and formatning names and descriptions, plus a callback that reports
 * completion.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;

import java.util.List;

public interface GroupInviteContract {
    interface GroupInviteView {
        void createGroup(boolean showPwd, String avatar, String name, PBGroup groupType, String tag, String info, List<String> resIds, List<String> selectedResIds, boolean inviteSelf, int joinType);
        String buildShareText(String groupName);
        void shareGroup(String title, String description, String image, String url);
        String formatName(String name);
        String formatDescription(String description);
    }
    interface GroupInviteCallback {
        void onComplete();
    }
}
