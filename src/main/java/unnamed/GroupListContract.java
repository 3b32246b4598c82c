/*
 * Pairs two interfaces for the group list screen: a detachable presenter that loads a group by id,
 * loads posts or searches groups, and a view that shows group or post lists and toggles a loading
 * indicator.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroupList;
import com.braviro.bobo.protocol.post.PBPostList;

public class GroupListContract {

    public interface GroupListPresenter extends Detachable {

        void loadGroupById(String groupId);

        void loadPosts(boolean countAd, int order, int throttle);

        void searchGroups(String keyword);
    }

    public interface GroupListView {

        void showGroupList(PBGroupList pbGroupList);

        void showPostList(PBPostList pbPostList, boolean countAd);

        void showLoading();

        void hideLoading();
    }
}
