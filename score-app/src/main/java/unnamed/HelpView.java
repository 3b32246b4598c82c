package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** A help list page: loads its text. */
public interface HelpView extends PullToRefreshListView.PageLoader {
    void loadData();
}
