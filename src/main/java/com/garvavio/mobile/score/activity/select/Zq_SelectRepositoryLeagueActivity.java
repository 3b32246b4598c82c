/*
 * Lists leagues as buttons, one per row, either for one country or as search results. onCreate
 * reads countryId, countryName and key from the intent extras, gets the league filter and searcher
 * from the repository manager, and calls showResult. A null key selects the country listing, and
 * any other key runs a search over all leagues. Each button gets its own LeagueItemClickListener
 * bound to its league, and onResume reapplies the skin text colour to the buttons already built.
 */
package com.garvavio.mobile.score.activity.select;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.List;

import unnamed.AppConfig;
import unnamed.BackClickListener;
import unnamed.DrawableIds;
import unnamed.League;
import unnamed.LeagueFilter;
import unnamed.LeagueItemClickListener;
import unnamed.LeagueSearcher;
import unnamed.LayoutIds;
import unnamed.RepositoryManager;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.ViewIds;

public class Zq_SelectRepositoryLeagueActivity extends BaseActivity{

	TextView titleView;
	TextView noResultView;
	ImageButton backButton;

	Bundle intent;

	/**
	 * Shared by all instances and passed to showLeagues as its start index.
	 */
	private static int startIndex=1;
	String countryId;
	String countryName;
	String searchKey;

	private TableLayout leagueTable;
	private Button[] leagueButtons;

	LeagueFilter leagueRepo;
	LeagueSearcher searchRepo;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.repository_select_league);

		leagueTable=(TableLayout)this.findViewById(ViewIds.selectLeague_tableLayout);
		leagueTable.setStretchAllColumns(true);

		titleView=(TextView)this.findViewById(ViewIds.repository_select_league_title);

		noResultView=(TextView)this.findViewById(ViewIds.repository_search_no_result);

		backButton = (ImageButton)this.findViewById(ViewIds.top_back_button);
		backButton.setOnClickListener(new BackClickListener(this));

		// getExtras is read without a null check; missing keys leave the matching fields null.
		intent=getIntent().getExtras();
		countryId=intent.getString("countryId");
		countryName=intent.getString("countryName");
		searchKey=intent.getString("key");

		// Both helpers must be set before showResult, which uses the filter in both branches and
		// the searcher for a search.
		leagueRepo=getLeagueRepo();
		searchRepo=getSearchRepo();

		this.showResult();
	}

	@Override
	public void onModeChanged(){
		noResultView.setText(this.getResString(StringRes.tvNoSearchData));
	}

	@Override
	public void onResume(){
		super.onResume();
		//按当前皮肤刷新按钮文字颜色
		if((leagueButtons!=null) && (leagueButtons.length>0)){
			for(int i=0;i<leagueButtons.length;i++){
				if(leagueButtons[i]!=null){
					StringUtil.setTextColorSelector(leagueButtons[i],DrawableIds.selector_color_select_league,DrawableIds.selector_color_select_league_skin_yj);
				}
			}
		}
	}

	/**
	 * Deliberately left empty, so a refresh request does nothing on this screen.
	 */
	@Override
	public void onRefresh() {
	}

	private void showResult(){
		// Only a null key means browsing by country; an empty string still runs a search. A null
		// or empty result falls through to the no-result view and hides the table.
		if(searchKey==null){
			titleView.setText(countryName+this.getResString(StringRes.tvTitleSSZLK));
			List<League> leagues=leagueRepo.getLeaguesByCountry(countryId);
			if(leagues!=null && leagues.size()>0){
				this.showLeagues(leagues, startIndex);
				noResultView.setVisibility(View.GONE);
				return;
			}
		}else{
			titleView.setText(this.getResString(StringRes.tvTitleSearchResult));
			List<League> originalLeagues=leagueRepo.getAllLeagues();
			// The search runs over the full league list, not over one country.
			List<League> searchResults=searchRepo.search(originalLeagues, searchKey);
			if(searchResults!=null && searchResults.size()>0){
				this.showLeagues(searchResults, startIndex);
				noResultView.setVisibility(View.GONE);
				return;
			}
		}
		noResultView.setVisibility(View.VISIBLE);
		leagueTable.setVisibility(View.GONE);
	}

	private void showLeagues(List<League> leagues, int startIndex){
		if(leagues!=null){
			int total=leagues.size();
			leagueButtons = new Button[total];
			for (int b = 0; b < total; b++) {
				// Each league gets its own row, so every button spans the full table width.
				TableRow tableRow = new TableRow(this);
				TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT,1.0f);
				layoutParams.width = 1;
				layoutParams.setMargins(5, 5, 5, 5);
				leagueTable.setLayoutParams(layoutParams);
				leagueButtons[b] = new Button(this);
				if (b >= total) {
					leagueButtons[b].setLayoutParams(layoutParams);
					tableRow.addView(leagueButtons[b]);
					leagueButtons[b].setVisibility(View.INVISIBLE);
				} else {
					League league=leagues.get(b);
					leagueButtons[b].setGravity(Gravity.CENTER_VERTICAL);
					leagueButtons[b].setText(league.getName());
					leagueButtons[b].setLayoutParams(layoutParams);
					leagueButtons[b].setSingleLine();
					leagueButtons[b].setTextSize(14);
					StringUtil.setTextColorSelector(leagueButtons[b],DrawableIds.selector_color_select_league,DrawableIds.selector_color_select_league_skin_yj);
					StringUtil.setBackgroundSelector(leagueButtons[b],DrawableIds.repository_league_select_button,DrawableIds.repository_league_select_button_skin_yj);
					leagueButtons[b].setHeight(33);
					tableRow.addView(leagueButtons[b]);
					// The row is added to the table only after its button has been set up.
					leagueTable.addView(tableRow);
					this.bindLeagueClick(leagueButtons[b],league);
				}
			}
		}
	}

	/**
	 * A new listener is created for each button and holds that button's league.
	 */
	private void bindLeagueClick(Button button,League league){
		button.setOnClickListener(new LeagueItemClickListener(this,league));
	}

	/**
	 * 获取数据管理类
	 * @return RepositoryManager
	 */
	private RepositoryManager getRepoManager(){
		// Each accessor asks AppConfig for the repository manager again rather than keeping it in
		// a field.
		return AppConfig.getRepositoryManager();
	}

	/**
	 * 根据数据库管理类获得联赛过滤器
	 * @return LeagueFilter
	 */
	private LeagueFilter getLeagueRepo(){
		return getRepoManager().getLeagueFilter();
	}

	/**
	 * 根据数据库管理类获得联赛搜索工具类
	 * @return LeagueSearcher
	 */
	private LeagueSearcher getSearchRepo(){
		return getRepoManager().getLeagueSearcher();
	}
}
