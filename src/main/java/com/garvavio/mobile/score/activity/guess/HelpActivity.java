/*
 * Shows a list page whose title, help button and content are chosen by the "kind" string in the
 * launching Intent. onCreate either parses text cached in AppConfig under kind + "_key" and kind +
 * "_time" and refreshes the adapter, or calls listView.m() when that cache is empty or stale.
 * Server results reach onRequestResult, which stores them under the same pattern of keys, parses
 * them into dataModel and passes the success flag and the next-page flag to listView.c. loadData
 * asks dataModel to request the current kind.
 */
package com.garvavio.mobile.score.activity.guess;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Date;

import unnamed.AppConfig;
import unnamed.HelpButtonListener;
import unnamed.HelpDataModel;
import unnamed.HelpListAdapter;
import unnamed.HelpView;
import unnamed.LayoutIds;
import unnamed.OnlineServiceListener;
import unnamed.RefreshMode;
import unnamed.RequestResultListener;
import unnamed.StringUtil;
import unnamed.ViewIds;

public class HelpActivity extends BaseActivity implements RequestResultListener, HelpView {
    PullToRefreshListView listView;
    TextView titleView;
    Button helpButton;

    HelpDataModel dataModel;
    HelpListAdapter adapter;

    String kind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.simple_list_page);
        // The Intent must carry a "kind" extra, because setupByKind and the cache branch below
        // both call kind.equals on it.
        kind = getIntent().getStringExtra("kind");
        // Must run before setupByKind and listView.a, which use the views it looks up.
        findViews();
        setupByKind();
        dataModel = new HelpDataModel();
        adapter = new HelpListAdapter(dataModel.getItems(), this, this);
        listView.a(adapter, this, RefreshMode.isPageOnScroll());
        // Each kind has its own pair of entries, e.g. kind "14" reads "14_key" and "14_time". The
        // defaults are "" and 0 when nothing was saved.
        String cacheString = AppConfig.getString(this, kind + "_key", "");
        long cacheTime = AppConfig.getLong(this, kind + "_time", 0L);
        // Cached content is reused for 30 minutes
        if (cacheString.equals("") || (new Date().getTime() - cacheTime >= 1800000L)) {
            // Taken when nothing is cached or the stored time is 1,800,000 ms or more old; e.g.
            // saved at 1,000,000 and now 2,900,000 gives 1,900,000, so the cache is skipped. Text
            // saved without a time keeps the default 0 and is skipped as well.
            listView.m();
        } else {
            // Kind "15" text goes through dataModel.parseStatement and every other kind through dataModel.parseList.
            // onRequestResult keeps the same split, so cached and fresh text load the same way.
            if (kind.equals("15")) {
                dataModel.parseStatement(cacheString);
            } else {
                dataModel.parseList(cacheString);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void findViews() {
        listView = (PullToRefreshListView) findViewById(ViewIds.refreshListview);
        titleView = (TextView) findViewById(ViewIds.tv_title);
        helpButton = (Button) findViewById(ViewIds.btn_help);
    }

    private void setupByKind() {
        // Kinds not listed here keep the layout's title and leave the button as the layout sets
        // it. Kind "18" changes only the button, not the title.
        if (kind.equals("15")) {
            //声明
            titleView.setText("声明");
        } else if (kind.equals("14") || kind.equals("19") || kind.equals("21")) {
            //玩法说明
            titleView.setText("玩法说明");
            helpButton.setVisibility(View.VISIBLE);
            helpButton.setOnClickListener(new HelpButtonListener(this));
        } else if (kind.equals("18")) {
            //在线客服
            helpButton.setText("在线客服");
            helpButton.setVisibility(View.VISIBLE);
            helpButton.setOnClickListener(new OnlineServiceListener(this));
        } else if (kind.equals("20")) {
            //球吧规则
            titleView.setText("球吧规则");
        }
    }

    @Override
    public void onRefresh() {
        // Makes the same listView.m() call that onCreate makes when no fresh cache exists.
        listView.m();
    }

    @Override
    public void onRequestResult(String code, String message, String result, int action, String param, String apiName) {
        // Cache keys here come from the kind passed back with the result (apiName), not from the
        // kind field.
        super.onRequestResult(code, message, result, action, param, apiName);
        if (!consumeLoginPending()) {
            boolean success = code.equals("100");
            // Computed from result even when the request failed.
            boolean hasNext = StringUtil.hasNextPage(result);
            if (success) {
                AppConfig.putString(this, apiName + "_key", result);
                AppConfig.putLong(this, apiName + "_time", new Date().getTime());
                if (apiName.equals("15")) {
                    dataModel.parseStatement(result);
                } else {
                    dataModel.parseList(result);
                }
            }
            // Runs for both outcomes; on failure nothing was cached or parsed, so dataModel keeps
            // its previous content.
            listView.c(success, hasNext);
        }
    }

    @Override
    public void loadData() {
        dataModel.request(this, kind);
    }
}
