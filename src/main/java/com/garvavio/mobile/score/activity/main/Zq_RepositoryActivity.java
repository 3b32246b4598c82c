/*
 * Shows the football league repository as a grid of country buttons, with six region buttons above
 * it and a search box. Data comes from the shared RepositoryManager and its LeagueSearcher
 * provider. Loading is asynchronous: loadData starts it, and onLoadResult or onDataReady rebuilds
 * the grid. A load forces an update when the last stored load time is more than reloadInterval
 * ago.
 */
package com.garvavio.mobile.score.activity.main;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.Date;
import java.util.List;

import unnamed.AppConfig;
import unnamed.CountryClickListener;
import unnamed.CountryItem;
import unnamed.DataLoadListener;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.LeagueSearcher;
import unnamed.LoadEvent;
import unnamed.Region;
import unnamed.RegionClickListener;
import unnamed.RepositoryBackClickListener;
import unnamed.RepositoryManager;
import unnamed.SearchClickListener;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.ViewIds;

public class Zq_RepositoryActivity extends BaseActivity implements DataLoadListener {

	TableLayout tableLayout;
	
	Button searchButton;
	public EditText searchKeyEdit;
    TextView noDataView;
    TextView titleView;
	
	/**
	 * This is the number of columns in the country grid. buildCountryTable uses it both for the
	 * row count and for each button's index.
	 */
	int columnCount = 4;
	
	Button[] regionButtons;

	Button focusButton;

	// 赛事仓库数据提供器
	public LeagueSearcher dataProvider;
	
	RepositoryManager repository;
	
    // 超时重新自动加载， 超过2天重新加载
	long reloadInterval = 172800000L; 

	Button internationButton;
	Button europeButton;
	Button asiaButton;
	
	ImageButton backButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 去掉标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// 设置主画面
		setContentView(LayoutIds.repository);

		// 赛事仓库管理
		repository = AppConfig.getRepositoryManager();
		dataProvider = repository.getDataProvider();

		// 顶部地区按钮
		internationButton =(Button)findViewById(ViewIds.button_internation);
		europeButton = (Button)findViewById(ViewIds.button_europe);
		asiaButton = (Button)findViewById(ViewIds.button_asia);
		
		// 后退按钮
		backButton = (ImageButton)findViewById(ViewIds.top_back_button);
		backButton.setOnClickListener(new RepositoryBackClickListener(this));
		
		// 选取地区按钮
		bindRegionButton( ViewIds.button_internation, Region.INTERNATION);
		bindRegionButton( ViewIds.button_europe, Region.EUROPE);
		bindRegionButton( ViewIds.button_america, Region.AMERICA);
		bindRegionButton( ViewIds.button_asia, Region.ASIA);
		bindRegionButton( ViewIds.button_africa, Region.AFRICA);
		bindRegionButton( ViewIds.button_oceania, Region.OCEANIA);
		
		refreshRegionSelection();

		// 搜索
		searchButton = (Button)findViewById(ViewIds.btn_search);
		searchKeyEdit = (EditText)findViewById(ViewIds.txt_search_key);

		// 无数据提示及标题
		noDataView = (TextView)findViewById(ViewIds.tv_nodata);
		titleView = (TextView)findViewById(ViewIds.tvTitleRepository);
		
		noDataView.setVisibility(View.GONE);

		focusButton = (Button)findViewById(ViewIds.btn_focus);

		// 设置搜索按钮点击事件
		initSearchButton();
		
		// 国家列表
		tableLayout = (TableLayout)findViewById(ViewIds.selectCountry_tableLayout);
		tableLayout.setStretchAllColumns(true);

		// 判断是否要自动加载
		boolean autoLoad = new Date().getTime() - AppConfig.getLong(this, "ShareKey_DBLastLoad_ZQ", 0L) > reloadInterval;
		
		if(lastRefreshMode == AppConfig.MODE_REPOSITORY){
			loadData(autoLoad);
		}
	}

	@Override
	public void onPostLoad(){
		
		//刷新子栏目广告
		showAd(9, 2);
	}
	
	@Override
	public void onModeChanged() {

		// 顶部title
		noDataView.setText(getResString(StringRes.tvNoData));
		titleView.setText(getResString(StringRes.repository));

		// 顶部地区选择名称
		internationButton.setText(getResString(StringRes.tabGJ));
		europeButton.setText(getResString(StringRes.tabOJ));
		asiaButton.setText(getResString(StringRes.tabYJ));
		
		// 读取赛事仓库
		boolean autoLoad = new Date().getTime() - AppConfig.getLong(this, "ShareKey_DBLastLoad_ZQ", 0L) > reloadInterval;
		loadData(autoLoad);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Moving focus to this button on each resume means the search field does not keep the
		// focus.
		if( null != focusButton )
		{
			focusButton.setFocusable(true);
			focusButton.setFocusableInTouchMode(true);
			focusButton.requestFocus();					
		}

	}

	private void loadData( boolean isUpdate )
	{
		showRefreshLoading();
		repository.load(this, this, isUpdate);
	}

	@Override
	public void onLoadResult(String status) {

		// Only "SUCCESS" and "NO_DATA" change which view is visible. Any other status leaves both
		// views as they were, and the loading dialog is dismissed in every case.
		if(status.equals("SUCCESS")){			
			noDataView.setVisibility(View.GONE);
			tableLayout.setVisibility(View.VISIBLE);
			buildCountryTable(dataProvider.getCountries(), columnCount);
		} else if (status.equals("NO_DATA")) {
			noDataView.setVisibility(View.VISIBLE);
			tableLayout.setVisibility(View.GONE);
		}

		dismissLoadingDialog();
	}

	private void buildCountryTable(List<CountryItem> list, int columnLimit){

		// Old rows are cleared before any checks. A null list leaves an empty table and an empty
		// list gives zero rows.
		tableLayout.removeAllViewsInLayout();

		if (list == null) {
			dismissLoadingDialog();
			return;
		}

		// 总数
		int countrySize = list.size();
		
		// 行数
		int rowCount = countrySize % columnCount == 0 ? countrySize / columnCount : countrySize / columnCount + 1;

		regionButtons = new Button[columnCount * rowCount];
		int index;
		
		// 创建一个TableRow添加到TableLayout中
		for (int i = 0; i < rowCount; i++) {

			TableRow tableRow = new TableRow(this);

			TableRow.LayoutParams params = new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);

			// A width of 1 with weight 1.0 splits each row evenly among its buttons. All buttons
			// share this one params object.
			params.width = 1;
			params.setMargins(5, 5, 5, 5);

			tableRow.setLayoutParams(params);

			// 创建每行中的按钮
			for (int j = 0; j < columnLimit; j++) {

				index = columnCount * i + j;
				regionButtons[index] = new Button(this);

				// Placeholders are added as INVISIBLE rather than GONE. They still take their
				// column space, so a short last row keeps the same column widths.
				if(index >= countrySize)
				{
					// 不足一行时用隐藏的按钮占位
					regionButtons[index].setLayoutParams(params);
					tableRow.addView(regionButtons[index]);
					regionButtons[index].setVisibility(View.INVISIBLE);

					continue;
				}

				CountryItem item = list.get(index);
				regionButtons[index].setText( item.getName());
				regionButtons[index].setLayoutParams(params);
				regionButtons[index].setSingleLine();
				regionButtons[index].setTextSize(12.0f);

				StringUtil.setTextColorSelector(regionButtons[index], DrawableIds.selector_color_select_league, DrawableIds.selector_color_select_league_skin_yj);
				StringUtil.setBackgroundSelector(regionButtons[index], DrawableIds.selector_bg_select_league, DrawableIds.selector_bg_button_skin_yj);
				
				regionButtons[index].setHeight(StringUtil.dp(this, 38.0f));
				
				// 将每行中的Button添加到TableRow
				tableRow.addView(regionButtons[index]);

				bindCountryButton( regionButtons[index], item.getId(), item.getName());
			}

			// 将TableRow添加到TableLayout
			tableLayout.addView(tableRow);
			
		}
		
		return;
	}

	private void initSearchButton() {

		searchButton.setOnClickListener(new SearchClickListener(this));

	}

	private void bindRegionButton(int resId, Region region)
	{
		((Button)findViewById(resId)).setOnClickListener(new RegionClickListener(this, region));
	}

	private void bindCountryButton( Button button, String id, String name)
	{

		button.setOnClickListener(new CountryClickListener(this, id, name));
	}

	public void onDataReady(List<CountryItem> list) 
	{
		// The list passed in is ignored. The grid is always rebuilt from the provider's current
		// countries.
		buildCountryTable(dataProvider.getCountries(), columnCount);
	}

	private void refreshRegionSelection()
	{
		// A region that matches no case leaves Europe selected.
		int region = ViewIds.button_europe;

		switch( dataProvider.getRegion() )
		{
			case INTERNATION:
				region = ViewIds.button_internation;
				break;
			case EUROPE:
				region = ViewIds.button_europe;
				break;
			case AMERICA:
				region = ViewIds.button_america;
				break;
			case ASIA:
				region = ViewIds.button_asia;
				break;
			case AFRICA:
				region = ViewIds.button_africa;
				break;
			case OCEANIA:
				region = ViewIds.button_oceania;
				break;
			default:
				break;
		}

		int[] regionList =
			{
				ViewIds.button_internation,
				ViewIds.button_europe,
				ViewIds.button_america,
				ViewIds.button_asia,
				ViewIds.button_africa,
				ViewIds.button_oceania
			};

		Button _bn = null;
		// Exactly one of the six region buttons ends up selected, namely the one that matches the
		// provider's region.
		for( int i = 0; i < regionList.length; i++)
		{
			_bn = (Button)findViewById(regionList[i]);
			
			if( regionList[i] == region )
			{
				_bn.setSelected(true);
			}
			else
			{
				_bn.setSelected(false);
			}

		}
	}

	@Override
	public void onRefresh()
	{
		loadData(true);
	}
	
	@Override
	public void onUserInfoChanged(LoadEvent e) {
		super.onUserInfoChanged(e);
		showAd(9, 2);
	}
	
	/**
	 * Static wrapper that lets outside listener classes, such as the region click handler, rerun
	 * the private region highlighting.
	 */
	public static void refreshRegionSelection(Zq_RepositoryActivity activity)
	{
		activity.refreshRegionSelection();
	}

}
