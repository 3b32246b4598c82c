// A stand-in for Chris Banes' Android-PullToRefresh (com.handmark.pulltorefresh.library), for running here:
// only the members the score app calls.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setPullLabel(CharSequence label);
    void setRefreshingLabel(CharSequence label);
    void setReleaseLabel(CharSequence label);
}
