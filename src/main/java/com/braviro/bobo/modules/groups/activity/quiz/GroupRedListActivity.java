/*
 * Shows, page by page, the users who placed bets on a match in a group and the amount each
 * received. Startup validates login and the match and group ids, resets paging, shows a loading
 * state and schedules the first request after a short delay tied to the activity lifecycle. Each
 * request asks for 30 entries starting at visibleLastIndex, and its response appends them to the
 * adapter and moves the offset to the new item count. The first non-empty page also fills the
 * title with the match score, plus the result banner and the summary line. Scrolling to the footer
 * while the list is idle triggers the next page, gated by hasMore and requestInFlight.
 */
package com.braviro.bobo.modules.groups.activity.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.quiz.PBGetAllUserPlacementRsp;
import com.braviro.bobo.protocol.quiz.PBQuizUserPlacement;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;
import com.squareup.wire.Message;

import java.util.List;

import unnamed.ResponseCallback;
import unnamed.AdapterViewHolderFactory;
import unnamed.BaseListAdapter;
import unnamed.ButtonClickListener;
import unnamed.FadeUtils;
import unnamed.GroupCache;
import unnamed.ImageDisplayHelper;
import unnamed.Logger;
import unnamed.MatchListItem;
import unnamed.Navigator;
import unnamed.DeviceUtils;
import unnamed.NullSafe;
import unnamed.RedPackListAdapter;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.BaseViewHolder;

public class GroupRedListActivity extends BaseActivity {

    private TextView quizResultView;
    private TextView summaryView;
    private BaseListAdapter<PBQuizUserPlacement> adapter;
    private ListView listView;
    /**
     * Held per instance of this screen. It is both the paging offset sent
     * to the server and the number of items already loaded.
     */
    private int visibleLastIndex = 0;
    private LoadingView loadingView;
    private String groupId;
    private String matchId;
    private TextView loadingMoreView;
    private View footerView = null;
    /**
     * Cleared when a later page comes back empty, which stops scroll-triggered paging for the rest
     * of this screen's life.
     */
    private boolean hasMore = true;
    /**
     * Set before every request and cleared in both callbacks, so a scroll cannot start a second
     * request while one is pending; the retry button does not check it.
     */
    private boolean requestInFlight = false;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_red_list);
    }

    @Override
    public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);
        topBarHandler.setTitle("");

        quizResultView = (TextView) findViewById(R.id.quiz_result);
        // Hidden until the first page supplies a quiz result.
        quizResultView.setVisibility(View.GONE);
        summaryView = (TextView) findViewById(R.id.summary);
        listView = (ListView) findViewById(R.id.list_plank);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        footerView = View.inflate(this, R.layout.view_loading_more, null);
        loadingMoreView = (TextView) footerView.findViewById(R.id.tv_loading);
        adapter = createAdapter();
        // The footer is added before setAdapter, which older Android versions require.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
    }

    @Override
    public void loadData() {

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // This is simply adapter.getCount(), which is also the footer's position in the
                // list.
                int lastItemIndex = adapter.getCount() - 1 + 1;
                Logger.logDebug("lastIndex:%s;mVisibleLastIndex:%s", lastItemIndex, visibleLastIndex);
                // Fires only after at least one full page, when the list is idle (state 0), and
                // when every loaded item has been counted. The footer must also be on screen. For
                // example, with 30 items loaded, visibleLastIndex is 30 and the footer sits at
                // position 30; once it is visible, the next request uses offset 30.
                if (visibleLastIndex >= 30 && scrollState == 0 && lastItemIndex == visibleLastIndex
                        && view.getLastVisiblePosition() >= lastItemIndex) {
                    if (hasMore && !requestInFlight) {
                        footerView.setVisibility(View.VISIBLE);
                        loadingMoreView.setText("正在加载中...");
                        loadPlacements();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks on the footer report id -1 through ListView's footer wrapper, so they
                // open no profile.
                if (id >= 0) {
                    Navigator.openPersonCenter(getActivity(), ((PBQuizUserPlacement) adapter.getItem(position)).userId);
                }
            }
        });

        // Retry repeats the request at the current offset, which is 0 when the first page failed.
        loadingView.setOnRetryClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                GroupRedListActivity.this.loadPlacements();
            }
        });
    }

    @Override
    public void releaseResources() {
        if (!appComponent().userSession().isLoggedIn()) {
            ToastUtils.showBottomToast("你还没有登录，请先登录才能参与竞猜");
            finish();
        } else {
            Intent intent = getIntent();
            matchId = intent.getStringExtra("KEY_MATCH_ID");
            groupId = intent.getStringExtra("KEY_GROUP_ID");
            if (NullSafe.nullToEmpty(matchId).isEmpty() || NullSafe.nullToEmpty(groupId).isEmpty()) {
                ToastUtils.showBottomToast("数据出错");
                finish();
            } else {
                // Reset here so that a fresh screen starts at the first
                // page.
                visibleLastIndex = 0;
                loadingView.showLoading();
                // The 50 ms delay is bound to the lifecycle, so the request is not started if the
                // activity is gone first.
                RxThreadUtils.postDelay(() -> loadPlacements(), 50L, bindLifecycle());
            }

        }

    }

    /**
     * The offset is the count already loaded and the page size is fixed at 30; the same callback
     * handles the first page and every later one.
     */
    private void loadPlacements() {
        Logger.logDebug("RedList:%s;%s;", groupId, matchId);
        requestInFlight = true;
        appComponent().groupService().getAllUserPlacement(groupId, matchId, appComponent().userSession().getUserId(), visibleLastIndex, 30, new ResponseCallback() {
            @Override
            public void onSuccessResponse(Message message, int rc, String rs) {
                requestInFlight = false;
                showPlacements((PBGetAllUserPlacementRsp) message, rc, rs);
            }

            @Override
            public void onError(Message message, int rc, String rs) {
                requestInFlight = false;
                handleError((PBGetAllUserPlacementRsp) message, rc, rs);
            }

            public void showPlacements(PBGetAllUserPlacementRsp getAllUserPlacementRsp, int rc, String rs) {
                Logger.logDebug("PBGetAllUserPlacementRsp:%s", getAllUserPlacementRsp);
                List<PBQuizUserPlacement> quizUserPlacements = getAllUserPlacementRsp.userPlacements.userPlacements;
                // An empty first page clears the list and shows the empty state, while an empty
                // later page marks the end of the data.
                if (quizUserPlacements.size() <= 0) {//加载完毕
                    if (visibleLastIndex == 0) {
                        adapter.setItems(null);
                        adapter.notifyDataSetChanged();
                        loadingView.showEmpty();
                    } else {
                        loadingMoreView.setText("加载完毕...");
                        hasMore = false;
                    }
                } else {
                    // The header fields are filled only from the first page and only when a
                    // summary is present.
                    if (visibleLastIndex == 0 && getAllUserPlacementRsp.summary != null) {
                        // Title reads home team, score, away team; for example, a 2 to 1 match
                        // gives "Home 2:1 Away".
                        topBarHandler.setTitle(MatchListItem.getHomeTeamName(getAllUserPlacementRsp.summary.match) + " " + getAllUserPlacementRsp.summary.match.homeScore + ":" + getAllUserPlacementRsp.summary.match.awayScore + " " + MatchListItem.getAwayTeamName(getAllUserPlacementRsp.summary.match));
                        quizResultView.setText(GroupCache.quizResultText(getAllUserPlacementRsp.summary.quizResult));
                        FadeUtils.fadeOut(quizResultView, 200L, false, null);

                        String format = "%s人参与，共%swin币";
                        // For example, 12 participants and 7200 total coins give
                        // "12人参与，共7200win币".
                        String summary = String.format(format, getAllUserPlacementRsp.summary.totalCount, getAllUserPlacementRsp.summary.totalAmount);

                        Logger.logDebug("pbQuizMatchSummary:%s", getAllUserPlacementRsp.quiz);
                        if (getAllUserPlacementRsp.quiz != null) {
                            // The user's own pick is appended only when the response carries it.
                            summary += "，您竞猜了" + GroupCache.quizResultText(getAllUserPlacementRsp.quiz);
                        }
                        summaryView.setText(summary);
                    }
                    adapter.addItems(quizUserPlacements);
                    adapter.notifyDataSetChanged();

                    // The next offset becomes the total loaded; after pages of 30 and 12 it is 42.
                    visibleLastIndex = adapter.getCount();
                    // Up to 30 items, the footer text is cleared and the content is shown; beyond
                    // 30, the footer gets the done text and the loading view is left as it is.
                    if (visibleLastIndex > 30) {
                        loadingMoreView.setText("加载完毕...");
                    } else {
                        loadingMoreView.setText("");
                        loadingView.showContent();
                    }
                }
            }

            // Runs the base error handling, then passes the current item count to the loading view
            // along with the error flag.
            public void handleError(PBGetAllUserPlacementRsp getAllUserPlacementRsp, int rc, String rs) {
                super.onError(getAllUserPlacementRsp, rc, rs);
                loadingView.handleResult(adapter.getCount(), true);
            }

        });
    }

    /**
     * Each row shows the user's avatar, name and received amount suffixed with "win币"; rows are
     * inflated from item_red_list.
     */
    private RedPackListAdapter<PBQuizUserPlacement> createAdapter() {
        return new RedPackListAdapter<>(this, new AdapterViewHolderFactory<PBQuizUserPlacement>() {
            @Override
            public void bindViewHolder(BaseViewHolder<PBQuizUserPlacement> holder, int position, PBQuizUserPlacement item) {

                ImageView imageView = (ImageView) holder.findView(R.id.cover);
                ImageDisplayHelper.displayCover(item.user.avatar, imageView);
                ((TextView) holder.findView(R.id.user_name)).setText(item.user.userName);
                ((TextView) holder.findView(R.id.amount)).setText(item.receiveAmount + "win币");

            }

            @Override
            public BaseViewHolder createViewHolder(Context context, int position, PBQuizUserPlacement item) {
                return new BaseViewHolder<>(View.inflate(context, R.layout.item_red_list, null));
            }
        });

    }

}
