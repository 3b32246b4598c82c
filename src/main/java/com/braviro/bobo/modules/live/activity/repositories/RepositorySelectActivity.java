/*
 * Shows a list of leagues: either those of one area, passed as a MatchInfo extra, or those
 * matching a search keyword, passed as a string extra. The extras are read and the list is filled
 * in releaseResources. An empty result hides the list and shows the empty view.
 */
package com.braviro.bobo.modules.live.activity.repositories;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;

import java.util.List;

import unnamed.DeviceUtils;
import unnamed.LeagueIntegralAdapter;
import unnamed.LeagueItem;
import unnamed.Logger;
import unnamed.MatchInfo;
import unnamed.NullSafe;

public class RepositorySelectActivity extends BaseActivity {

    private String                  searchKeyword = "";
    private RecyclerView            leagueList;
    private TextView                emptyView;
    private LeagueIntegralAdapter leagueAdapter;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_repository_select);
    }

    @Override
    public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);
        leagueList = (RecyclerView) findViewById(R.id.live_repository_league_list);
        emptyView = (TextView) findViewById(R.id.live_repository_empty);
        leagueAdapter = new LeagueIntegralAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        leagueList.setLayoutManager(layoutManager);
        leagueList.setAdapter(leagueAdapter);
    }

    @Override
    public void loadData() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void releaseResources() {
        // A missing or empty keyword means area mode, which then requires KEY_AREA_COUNTRY_TYPE to
        // hold a MatchInfo.
        searchKeyword = getIntent().getStringExtra("KEY_LEAGUE_SEARCH");
        if (NullSafe.nullToEmpty(searchKeyword).equals("")) {
            MatchInfo area = (MatchInfo) getIntent().getSerializableExtra("KEY_AREA_COUNTRY_TYPE");
            topBarHandler.setTitle(area.getName() + "赛事资料库");
            showLeagues(appComponent().matchInfoHelper().getMatchesByKey(area.getId()));
        } else {
            topBarHandler.setTitle("搜索结果");
            showLeagues(appComponent().matchInfoHelper().searchMatches(searchKeyword));
        }
    }

    private void showLeagues(List<LeagueItem> leagueList) {
        Logger.logDebug("loadData leagueList:%s", leagueList);
        // On an empty list only the visibility changes, and the adapter keeps whatever it already
        // held.
        if (leagueList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            this.leagueList.setVisibility(View.GONE);
        } else {
            leagueAdapter.setItems(leagueList);
        }
    }

}
