/*
 * Shows group rankings for one tag, and swaps them for keyword search results when a search text
 * arrives over the event bus. onEnter builds the views and empty lists, onExit wires retry and
 * pull-to-refresh to loadGroupRankings, and onRelease reads the tag id and starts the first load.
 * The later hooks use fields that onEnter assigns, so onEnter has to run first. Rankings fill
 * groupList and search results fill tagList, and the adapter is pointed at whichever list matches
 * the current keyword. Keyword searches are debounced through pendingSearch on the main handler.
 */
package com.braviro.bobo.modules.groups.activity.home;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupList;
import com.braviro.bobo.protocol.group.PBGroupRankItem;
import com.braviro.bobo.protocol.group.PBGroupRankings;
import com.braviro.bobo.protocol.group.PBGroupTypeValue;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.GroupRankAdapter;
import unnamed.GroupItem;
import unnamed.HeaderRecyclerAdapter;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.RefreshHandler;
import unnamed.ViewUtils;
import unnamed.ResponseCallback;
import unnamed.StringArrayUtil;
import unnamed.ChildItem;
import unnamed.TextHolderEvent;
import unnamed.ThreadUtils;
import unnamed.UiUtils;
import org.greenrobot.eventbus.Subscribe;
import rx.Observable;

/**
 * desc: 圈子Tag Tab
 */
public class GroupsTagFragment extends BaseFragment {

  /**
   * Static, so every instance of this fragment shares the latest search text. loadGroupsByKeyword
   * reads it when the debounced request fires, and the result callback compares against it when
   * results arrive.
   */
  static String keyword;
  private Integer tagId;
  /**
   * Also static and never reassigned here, so both the rankings request and the keyword query ask
   * for the football group type.
   */
  static int groupTypeId = PBGroupTypeValue.FOOTBALL.getValue();

  private RecyclerView recyclerView;
  GroupRankAdapter adapter;
  PtrFrameLayout refreshLayout;
  /**
   * Holds one ChildItem per non-empty ranking section, so an emptied search box can restore the
   * rankings without a new request.
   */
  private List<ChildItem> groupList;
  LoadingView loadingView;
  /**
   * Holds search results and is cleared on every search call, so results for an older keyword are
   * not shown under a newer one.
   */
  List<ChildItem> tagList;
  /**
   * The single queued keyword request, kept so that a newer keystroke or view teardown can cancel
   * it.
   */
  private Runnable pendingSearch;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_user_main;
  }

  @Override
  public void onEnter() {
    setTitleText(ViewUtils.getString(R.string.guide_enter));
    loadingView = (LoadingView) findView(R.id.loading_view);
    refreshLayout = (PtrFrameLayout) findView(R.id.refresh_layout);
    recyclerView = (RecyclerView) findView(R.id.recycler_view);

    //setup pull refresh
    UiUtils.setupPullRefresh(getContext(), refreshLayout);

    loadingView.setExtraView(refreshLayout);

    adapter = new GroupRankAdapter(getActivity());
    recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
    recyclerView.setAdapter(new HeaderRecyclerAdapter(adapter));

    groupList = new ArrayList<>();
    tagList = new ArrayList<>();
  }

  @Override
  public void onExit() {
    loadingView.setOnRetryClickListener(this::onRetry);
    refreshLayout.setPtrHandler(new RefreshHandler() {
      @Override
      public void onRefresh(PtrFrameLayout frame) {
        loadGroupRankings();
      }
    });
  }

  private void onRetry(View view) {
    loadingView.showLoading();
    loadGroupRankings();
  }

  /**
   * An empty keyword cancels any queued query and shows the cached rankings at once, with no
   * network call. A non-empty keyword waits 200 ms, so typing "a" then "ab" within that time sends
   * only the "ab" query.
   */
  private void search(String keyword) {
    tagList.clear();
    GroupsTagFragment.keyword = keyword;
    scrollToTopDelayed();

    if (StringArrayUtil.isNotEmpty(keyword)) {
      delaySearch(200L);
    } else {
      if (pendingSearch != null) {
        ThreadUtils.getMainHandler().removeCallbacks(pendingSearch);
      }
      adapter.setItems(groupList);
      loadingView.handleResult(groupList.size(), false);
    }
  }

  /**
   * Reads the tag id from the fragment arguments. loadGroupRankings sends it with every request,
   * so this must run before any refresh or retry.
   */
  @Override
  public void onRelease() {
    tagId = getArguments().getInt("key_tag_id");
    loadGroupRankings();
  }

  private void loadGroupRankings() {
    appComponent().groupService().listGroupRankings(groupTypeId, tagId, new ResponseCallback<PBGroupRankings>() {
      @Override
      public void onError(PBGroupRankings pbGroupRankings, int resultCode, String resultMessage) {
        super.onError(pbGroupRankings, resultCode, resultMessage);
        loadingView.showError();
        refreshLayout.refreshComplete();
      }

      @Override
      public void onSuccessResponse(PBGroupRankings pbGroupRankings, int resultCode, String resultMessage) {
        Logger.logDebug("onSuccess() called \npbGroupRankings = [%s], \nresultCode = [%s], \nresultMessage = [%s]",
                pbGroupRankings, resultCode, resultMessage);

        // Rebuilt from scratch on each success, so a pull-to-refresh replaces the sections instead
        // of appending to them.
        groupList.clear();
        for (PBGroupRankItem pbGroupRankItem : pbGroupRankings.list) {
          List<GroupItem> itemList = new ArrayList<>();
          for (PBGroup pbGroup : pbGroupRankItem.groups) {
            itemList.add(new GroupItem(pbGroup, pbGroupRankItem.type.intValue()));
          }
          // A ranking section with no groups gets no ChildItem, so the count passed to handleResult
          // counts only non-empty sections.
          if (itemList.size() > 0) {
            groupList.add(new ChildItem(pbGroupRankItem.title, itemList));
          }
        }
        adapter.setItems(groupList);
        // Passes the section count rather than the group count: three ranking sections holding 20
        // groups report 3.
        loadingView.handleResult(groupList.size(), false);
        refreshLayout.refreshComplete();
      }
    });
  }

  private void loadGroupsByKeyword() {
    // Captured at request time so the callback can tell whether the keyword changed while the
    // request was in flight.
    final String requestKeyword = keyword;
    AppContext.component().groupService().queryGroup(groupTypeId,
            requestKeyword,
            null,
            0,
            0,
            new ResponseCallback<PBGroupList>() {
              @Override
              public void onSuccessResponse(PBGroupList pbGroupList, int resultCode, String resultMessage) {
                Logger.logDebug("groupTypeID:%s, mKeyword:%s, queryGroupList:%s, %s", groupTypeId, keyword, pbGroupList.groups.size(), pbGroupList.groups);
                refreshLayout.refreshComplete();
                // Wraps each returned group in a GroupItem, collects them into one list, and
                // delivers it on the main thread, bound to the fragment lifecycle.
                Observable.from(pbGroupList.groups)
                        .flatMap(this::mapGroup)
                        .toList()
                        .compose(RxThreadUtils.ioToMainThread())
                        .compose(bindLifecycle())
                        .subscribe(this::addGroupsToTagList, this::logError);
              }

              private Observable<GroupItem> mapGroup(PBGroup pbCommonGroup) {
                return Observable.just(new GroupItem(pbCommonGroup));
              }

              private void addGroupsToTagList(List<GroupItem> rankItems) {
                // Drops stale results: if the user typed "ab" after a request for "a" was sent,
                // the "a" response returns here without touching the list.
                if (!TextUtils.equals(requestKeyword, keyword)) {
                  return;
                }
                // All matches go into a single section with an empty title, and handleResult gets
                // the group count, so zero matches report 0.
                tagList.add(new ChildItem("", rankItems));
                adapter.setItems(tagList);
                loadingView.handleResult(rankItems.size(), false);
              }

              private void logError(Throwable throwable) {
                Logger.logError(throwable, "onError");
              }

              @Override
              public void onError(PBGroupList pbGroupList, int resultCode, String resultMessage) {
                refreshLayout.refreshComplete();
                loadingView.showError();
              }
            });
  }

  @Subscribe
  public void onGroupSearchEvent(TextHolderEvent event) {
    search(event.text);
  }

  /**
   * Cancelling the earlier queued query before posting the new one is what collapses rapid
   * keystrokes into one request.
   */
  private synchronized void delaySearch(long delayTime) {
    if (pendingSearch != null) {
      ThreadUtils.getMainHandler().removeCallbacks(pendingSearch);
    }

    pendingSearch = this::reload;
    ThreadUtils.getMainHandler().postDelayed(pendingSearch, delayTime);
  }

  private void reload() {
    loadGroupsByKeyword();
  }

  @Override
  public void onDestroyView() {
    // Removes any queued query so it cannot fire and touch the views after they are destroyed.
    if (pendingSearch != null) {
      ThreadUtils.getMainHandler().removeCallbacks(pendingSearch);
    }
    super.onDestroyView();
  }

  private void scrollToTopDelayed() {
    // Scrolls only when the adapter already has rows. Posting 150 ms later means the scroll runs
    // after search has handed the adapter its new list.
    if (adapter.getItemCount() > 0) {
      recyclerView.postDelayed(this::scrollToTop, 150L);
    }
  }

  private void scrollToTop() {
    recyclerView.scrollToPosition(0);
  }
}
