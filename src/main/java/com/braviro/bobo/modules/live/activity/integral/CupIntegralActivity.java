/*
 * Hosts the cup table for one league and adds the football or basketball cup fragment based on the
 * current sport type, passing the league under KEY_LEAGUE_INTEGRAL_DATA. The title shows the
 * league's short name, the chosen season and the tab label. The right top-bar text opens a season
 * picker, and the chosen season is posted as a PositionEvent carrying the season label.
 */
package com.braviro.bobo.modules.live.activity.integral;

import android.os.Bundle;
import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.bobo.protocol.match.PBSportType;

import unnamed.ChoiceDialogs;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.LeagueItem;
import unnamed.PositionEvent;
import unnamed.ToastUtils;

/**
 * 足球篮球杯赛联赛
 */
public class CupIntegralActivity extends BaseFragmentActivity {

	private LeagueItem integralData;

	/**
	 * Index into the league's season list; the starting value 0 matches the fragments, which begin
	 * on the first season.
	 */
	private int selectedIndex = 0;

	@Override
	public void setupToolbar() {
		setContentView(R.layout.act_cup_integral);
		DeviceUtils.setTranslucentStatusBar(this);
	}

	@Override
	public void initAdapter() {
		integralData = (LeagueItem) getIntent().getSerializableExtra("KEY_LEAGUE_INTEGRAL_DATA");
		// Without league data nothing can be shown, so the activity shows a toast and finishes
		// before it touches the top bar.
		if (integralData == null) {
			ToastUtils.showBottomToast("业务处理异常,请重试");
			finish();
			return;
		}
		topBarHandler.setTitle(integralData.getShortName() + " " + integralData.getSeasonList().get(selectedIndex) +
				getString(R.string.lang_tab_integral));
        topBarHandler.setRightText(R.string.lang_tab_integral);
	}

	@Override
	public void loadData() {
	}

	@Override
	public void releaseResources() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("KEY_LEAGUE_INTEGRAL_DATA", integralData);
		// Any sport type other than football gets the basketball fragment.
		if (appComponent().matchManager().getSportTypeValue() == PBSportType.FOOTBALL_MATCH.getValue()) {
			addFragment(R.id.fmPage, CupFootballFragment.class, bundle);
		} else {
			addFragment(R.id.fmPage, CupBasketballFragment.class, bundle);
		}
	}

	@Override
	public void onClickTopBarRightText(View view) {
		super.onClickTopBarRightText(view);
		if (integralData.getSeasonList().size() > 0) {
			ChoiceDialogs.showSeasonPicker(this, integralData.getSeasonList(), selectedIndex, this::onGroupSelected);
		}
	}

	private void onGroupSelected(Integer position) {
		switchGroup(position.intValue());
	}

	private void switchGroup(int position) {
		if (selectedIndex != position) {
			selectedIndex = position;
			topBarHandler.setTitle(integralData.getShortName() + " " + integralData.getSeasonList().get(selectedIndex) +
					getString(R.string.lang_tab_integral));
			// The event label is the season string itself, which each fragment's
			// onLeagueIntegralEvent compares with its current season.
			EventBus.post(new PositionEvent(integralData.getSeasonList().get(selectedIndex), 0));
		}
	}
}
