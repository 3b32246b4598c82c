/*
 * Loads a report list through WordReportManager into a ListView, with one text view that shows
 * either the loading text or the empty text in its place. requestReport sets the loading flag and
 * records lastLoadTime. onDataLoaded clears the flag, and only then can refreshAdapter push the
 * reports into the adapter. scheduleRefresh uses lastLoadTime to wait only for the rest of the
 * interval.
 */
package com.garvavio.mobile.score.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.Date;

import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringRes;
import unnamed.WordReportItemClickListener;
import unnamed.WordReportHandler;
import unnamed.WordReportAdapter;
import unnamed.AppConfig;
import unnamed.LoadEvent;
import unnamed.DataLoadListener;
import unnamed.DataSource;
import unnamed.WordReportManager;

/**
 * Report list that reloads every refreshIntervalMs while visible, driven by message 1501061123 on
 * reportRefreshHandler.
 */
public class Lq_WordReportActivity extends BaseActivity implements
		DataLoadListener {
	ListView listView;
	TextView emptyView;

	public WordReportAdapter adapter;

	DataSource reportData;

	WordReportManager reportManager;

	/**
	 * 0 means no request has been made yet. scheduleRefresh checks this so it does not send a
	 * second request at startup.
	 */
	long lastLoadTime = 0;

	/**
	 * 300000 ms is 5 minutes.
	 */
	public long refreshIntervalMs = 300000L;

	boolean loading = false;

	public static void triggerReport(Lq_WordReportActivity context) {
		context.requestReport();
	}

	/**
	 * The handler is created along with the activity and given this instance.
	 */
	public final Handler reportRefreshHandler = new WordReportHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.word_report);

		reportManager = AppConfig.getWordReportManager();
		reportData = reportManager.getDataSource();

		setupListView();
		// emptyView has to be found before showLoading uses it on the next line.
		this.emptyView = (TextView) this.findViewById(ViewIds.no_word_report_view);
		showLoading();
		requestReport();
		scheduleRefresh();
	}
	
	@Override
    public void onPostLoad()
    {
    	showAd(9 , 3);
    }

	@Override
	public void onResume() {
		super.onResume();
		// This re-posts the refresh message only if onPause removed it, so only one stays pending.
		if (!this.reportRefreshHandler.hasMessages(1501061123)) {
			this.scheduleRefresh();
		}
		this.refreshAdapter();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (this.reportRefreshHandler.hasMessages(1501061123)) {
			this.reportRefreshHandler.removeMessages(1501061123);
		}
	}

	private void setupListView() {
		// 获取listView数据源和绑定事件
		listView = (ListView) findViewById(ViewIds.word_report_list_view);
		adapter = new WordReportAdapter(reportData.getReports(), this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WordReportItemClickListener(this));
	}

	private void showReports() {

		if (reportData.getReports().size() > 0) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			showEmpty();
		}

	}
	
	private void showLoading() {
		this.emptyView.setText(getResString(StringRes.tvLoading));
		this.listView.setVisibility(View.GONE);
		this.emptyView.setVisibility(View.VISIBLE);
	}

	private void showEmpty() {
		this.emptyView.setText(getResString(StringRes.tvNoData));
		this.listView.setVisibility(View.GONE);
		this.emptyView.setVisibility(View.VISIBLE);
	}

	private void refreshAdapter() {
		// While a request is in flight, the adapter is left alone, so a half-loaded list is not
		// shown.
		if (!loading) {
			adapter.setItems(reportData.getReports());
			this.showReports();
			adapter.notifyDataSetChanged();
		}
	}

	private void requestReport() {
		loading = true;
		lastLoadTime = new Date().getTime();
		reportManager.requestReports(this);
	}

	/**
	 * If at least refreshIntervalMs has passed, a request is sent now (unless lastLoadTime is
	 * still 0) and the next message comes after a full interval. Otherwise only the rest of the
	 * interval is waited. Example: a load 60,000 ms ago gives a delay of 300,000 − 60,000 =
	 * 240,000 ms. In onCreate, requestReport has just set lastLoadTime, so about a full interval
	 * is used.
	 */
	private void scheduleRefresh() {
		Message message = new Message();
		message.what = 1501061123;
		long currentTime = new Date().getTime();
		if (currentTime - lastLoadTime >= refreshIntervalMs) {
			if (lastLoadTime != 0) {
				requestReport();
			}
			this.reportRefreshHandler.sendMessageDelayed(message, refreshIntervalMs);
		} else {
			this.reportRefreshHandler.sendMessageDelayed(message, refreshIntervalMs
					- (currentTime - lastLoadTime));
		}
	}

	@Override
	public void onRefresh() {
		showLoading();
		requestReport();
	}

	@Override
	public void onDataLoaded(String status) {
		// The loading flag is cleared for every status. Statuses other than "NO_DATA" and
		// "SUCCESS" leave the screen as it is.
		loading = false;
		if (status.equals("NO_DATA")) {
			showEmpty();
		} else if (status.equals("SUCCESS")) {
			refreshAdapter();
		}
	}

	@Override
	public void onLoginStateChanged() {
		// A login change only re-reads the current reports; it does not request new ones.
		refreshAdapter();
	}
	
	@Override
	public void onUserInfoChanged(LoadEvent loadEvent) {
		super.onUserInfoChanged(loadEvent);
		showAd(9, 3);
	}

}
