/*
 * Shows the live text report for one match. onCreate copies the match id, team names, status and
 * scores from the intent extras into the MatchItem held by the report manager's data source. It
 * then fills the header views and binds a ReportAdapter to that source's report list. Each load
 * goes through WordReportManager.loadReports with this activity as the DataLoadListener, and
 * onLoadResult either re-binds the list or shows the empty view, then dismisses the loading
 * dialog. A message with code 1501061124 is posted to the handler on create, and on resume when
 * none is queued, and it is removed on pause. As a result, the message is pending only while the
 * activity is in the foreground.
 */
package com.garvavio.mobile.score.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.List;

import unnamed.AppConfig;
import unnamed.DataLoadListener;
import unnamed.DataSource;
import unnamed.LayoutIds;
import unnamed.MatchFilter;
import unnamed.MatchItem;
import unnamed.RefreshClickListener;
import unnamed.ReportAdapter;
import unnamed.ReportHandler;
import unnamed.ReportItem;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.ViewIds;
import unnamed.WordReportManager;

public class Lq_WordReportDetailActivity extends BaseActivity implements DataLoadListener {

   /**
    * Handler built around this activity; it receives the refresh message whose code 1501061124 is
    * shared by sendRefreshMessage, onResume and onPause.
    */
   public final Handler handler = new ReportHandler(this);

    WordReportManager reportManager;
    DataSource matchManager;
    /**
     * Reference taken from the data source in setupListView; refreshList hands this same reference
     * back to the adapter instead of fetching a new list.
     */
    List<ReportItem> reportItems;
    /**
     * Shared match object owned by the data source, so the values written in onCreate are the ones
     * read back by updateScoreViews and onLoginStateChanged.
     */
    public MatchItem reportData;
    ReportAdapter reportAdapter;

    String matchId;
    String homeTeamName;
    String guestTeamName;
    String homeTeamShortName;
    String guestTeamShortName;
    //控件
    TextView homeTeamView;
    TextView guestTeamView;
    TextView homeScoreView;
    TextView guestScoreView;
    TextView statusView;
    TextView halfScoreView;
    ListView reportListView;
    TextView noDataView;
    Button refreshButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 加载显示Activity界面
        setContentView(LayoutIds.word_report_detail);
        // 实例化
        reportManager = AppConfig.getWordReportManager();
        matchManager = reportManager.getDataSource();
        reportData = matchManager.getMatchItem();

        // 获取传入的比赛参数
        Bundle bundle = this.getIntent().getExtras();
        matchId = bundle.getString("id");
        homeTeamName = bundle.getString("hometeam");
        guestTeamName = bundle.getString("guestteam");
        // Short names are the ones passed to loadReports; full names are only displayed.
        homeTeamShortName = bundle.getString("hometeam_short");
        guestTeamShortName = bundle.getString("guestteam_short");

        // Short names may be missing from the extras, so they are turned into empty strings and
        // loadReports always receives non-null values.
        if (homeTeamShortName == null) {
            homeTeamShortName = "";

        }

        if (guestTeamShortName == null) {
            guestTeamShortName = "";
        }

        // Must run before updateScoreViews, which reads the score and status back from reportData.
        reportData.setMatchId(matchId);
        reportData.setStatus(bundle.getInt("status"));
        reportData.setHomeScore(bundle.getString("homescore"));
        reportData.setGuestScore(bundle.getString("guestscore"));

        // 查找相关控件
        homeTeamView = (TextView) this.findViewById(ViewIds.wrd_hometeam);
        guestTeamView = (TextView) this.findViewById(ViewIds.wrd_guestteam);
        homeScoreView = (TextView) this.findViewById(ViewIds.wrd_homescore);
        guestScoreView = (TextView) this.findViewById(ViewIds.wrd_guestscore);
        statusView = (TextView) this.findViewById(ViewIds.wrd_status);
        halfScoreView = (TextView) this.findViewById(ViewIds.wrd_halfscore);
        homeTeamView.setText(homeTeamName);
        guestTeamView.setText(guestTeamName);
        // Runs after the score and status views are found, because it writes to all of them.
        updateScoreViews();

        // Starts the first fetch with the loading flag false, then binds the adapter to the data
        // source's report list.
        setupListView();
        noDataView = (TextView) this.findViewById(ViewIds.no_word_report_view);
        noDataView.setText(getResString(StringRes.tvNoData));

        refreshButton = (Button) this.findViewById(ViewIds.word_report_detail_btnRefresh);
        // 设置刷新按钮事件监听
        refreshButton.setOnClickListener(new RefreshClickListener(this));

        // 显示刷新动画
        showRefreshLoading();
        // Loading animation first, then the refresh message with the shared code is queued on the
        // handler.
        sendRefreshMessage();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 没有待处理的刷新消息时发送一条
        if (!handler.hasMessages(1501061124)) {
            sendRefreshMessage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // 移除待处理的刷新消息
        if (handler.hasMessages(1501061124)) {
            // Dropping the queued message keeps a refresh from being handled while the activity is
            // paused; onResume queues a new one.
            handler.removeMessages(1501061124);
        }
    }

    // 加载数据并初始化列表
    private void setupListView() {
        loadData(false);

        // The adapter is built from the same list object the data source keeps, so later loads are
        // shown through refreshList without rebuilding the adapter.
        reportListView = (ListView) this.findViewById(ViewIds.word_report_detail_list_view);
        reportItems = matchManager.getReports();
        reportAdapter = new ReportAdapter(reportItems, this);
        reportListView.setAdapter(reportAdapter);
        reportListView.setFastScrollEnabled(true);
    }

    // 根据是否有数据切换列表与空提示的显示
    private void showReports() {
        // Example: an empty list hides the ListView and shows the no-data text, while three items
        // do the reverse.
        if (reportItems.size() > 0) {
            reportListView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            reportListView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshList() {
        // The list is set before notifyDataSetChanged so the adapter redraws from the current
        // reference.
        reportAdapter.setData(reportItems);
        showReports();
        reportAdapter.notifyDataSetChanged();
    }

    private void loadData(boolean loading) {
        // The loading flag is false for the first load from setupListView and true when onRefresh
        // reloads.
        reportManager.loadReports(this, matchId, homeTeamShortName, guestTeamShortName, loading);
    }

    private void updateScoreViews() {
        homeScoreView.setText(reportData.getHomeScore());
        guestScoreView.setText(reportData.getGuestScore());
        // Only a finished match turns both scores red; the colour is never reset here, so a view
        // that has turned red stays red.
        if (reportData.getMatchState() == MatchFilter.FINISH) {
            homeScoreView.setTextColor(Color.parseColor(StringUtil.getColor("red")));
            guestScoreView.setTextColor(Color.parseColor(StringUtil.getColor("red")));
        }
        // Status text comes from the numeric status and the minute through MatchItem.formatStatus.
        statusView.setText(MatchItem.formatStatus(reportData.getStatus(), reportData.getMinute()));
        // The half-time score view is always hidden on this screen.
        halfScoreView.setVisibility(View.GONE);
    }

    // 发送刷新消息
    private void sendRefreshMessage() {
        Message message = new Message();
        // The same code is checked in onResume and removed in onPause.
        message.what = 1501061124;
        handler.sendMessage(message);
    }

    @Override
    public void onRefresh() {
        showRefreshLoading();
        // Reload with the loading flag set, unlike the first load.
        loadData(true);
    }

    @Override
    public void onLoginStateChanged() {
        // Re-applies the header values that updateScoreViews sets, but leaves the half-score view
        // as it is.
        statusView.setText(MatchItem.formatStatus(reportData.getStatus(), reportData.getMinute()));
        homeScoreView.setText(reportData.getHomeScore());
        guestScoreView.setText(reportData.getGuestScore());
        if (reportData.getMatchState() == MatchFilter.FINISH) {
            homeScoreView.setTextColor(Color.parseColor(StringUtil.getColor("red")));
            guestScoreView.setTextColor(Color.parseColor(StringUtil.getColor("red")));
        }
    }

    @Override
    public void onLoadResult(String status) {
        // status must be non-null. Any value other than SUCCESS or NO_DATA leaves the views as
        // they are, but the loading dialog is still dismissed.
        if (status.equals("SUCCESS")) {
            // On success the adapter gets the list again, and showReports picks list or empty view
            // by item count.
            refreshList();
        } else if (status.equals("NO_DATA")) {
            // NO_DATA forces the empty view whatever the current list holds.
            reportListView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
        dismissLoadingDialog();
    }

}
