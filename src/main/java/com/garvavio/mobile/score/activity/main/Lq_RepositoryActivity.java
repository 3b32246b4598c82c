/*
 * Shows countries as a four-column grid of buttons, plus a keyword search box. Data is requested
 * through RepositoryManager, with a flag that is true when more than 48 hours have passed since
 * the time stored under "ShareKey_DBLastLoad_LQ". onDataLoaded either rebuilds the grid or shows
 * the no-data text, and dismisses the loading dialog in either case.
 */
package com.garvavio.mobile.score.activity.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.Date;
import java.util.List;

import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringRes;
import unnamed.RepositorySearchListener;
import unnamed.RepositoryCountryListener;
import unnamed.AppConfig;
import unnamed.StringUtil;
import unnamed.LoadEvent;
import unnamed.DataLoadListener;
import unnamed.LeagueSearcher;
import unnamed.RepositoryManager;
import unnamed.CountryItem;

public class Lq_RepositoryActivity extends
			BaseActivity implements
				DataLoadListener
{
    
    Button searchButton;

    public EditText searchKeyEdit;

    /**
     * This is the number of buttons per TableRow, and it sets how many rows renderCountryButtons
     * builds.
     */
    int columnCount = 4;
    
    Button[] countryButtons;

    TableLayout tableLayout;

    TextView noDataView;

    TextView titleView;

    RepositoryManager repositoryManager;
    
    LeagueSearcher repositoryData;
    
    Button focusButton;

    /**
     * 3600000 ms is one hour, so this is 172,800,000 ms, which is 48 hours. The product fits in an
     * int before it is widened to long.
     */
    long reloadIntervalMs = 3600000 * 48;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.bb_repository);

        initData();
        findViews();
    }
    
    @Override
    public void onPostLoad()
    {
    	showAd(9 , 5);
    }
    
    @Override
    public void onModeChanged()
    {
    	noDataView.setText(getResString(StringRes.tvNoData));
    	titleView.setText(getResString(StringRes.repository));
    	// A mode change sends a new request with the same staleness flag used at startup.
    	this.requestRefresh(this.isDataLoadRequired());
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	// Giving focus to focusButton takes it away from searchKeyEdit when the screen comes back.
    	if (focusButton != null) {
	    	focusButton.setFocusable(true);
	    	focusButton.setFocusableInTouchMode(true);
	    	focusButton.requestFocus();
        }
    }

    private void initData()
    {
    	repositoryManager = AppConfig.getRepositoryManager();
    	repositoryData = repositoryManager.getSearcher();
    }

    /**
     * 查找按钮事件绑定
     */
    private void bindSearchClick()
    {
        searchButton.setOnClickListener(new RepositorySearchListener(this));

    }
    
    /**
     * If no time was ever stored, the default 0 makes the elapsed time huge, so this returns true.
     */
    private boolean isDataLoadRequired() {
    	long currTime = new Date().getTime();
		long lastLoadTime = AppConfig.getLong(this, "ShareKey_DBLastLoad_LQ", 0L);
		return (currTime - lastLoadTime > reloadIntervalMs);
    }
    
    private void requestRefresh(boolean dataLoadRequired) {
    	this.showLoadingDialog("");
    	repositoryManager.requestData(this, this, dataLoadRequired);
    }

    /**
     * 从Xml布局中获取控件
     */
    private void findViews()
    {
        searchButton = (Button) findViewById(ViewIds.btn_search);
        focusButton = (Button) findViewById(ViewIds.btn_focus);
        
        searchKeyEdit = (EditText) findViewById(ViewIds.txt_search_key);
        bindSearchClick();

        noDataView = (TextView) findViewById(ViewIds.tv_nodata);
        noDataView.setText(this.getResString(StringRes.tvNoData));
        // 8 is the value of View.GONE.
        noDataView.setVisibility(8);

        tableLayout = (TableLayout) findViewById(ViewIds.selectCountry_tableLayout);
        tableLayout.setStretchAllColumns(true);

        titleView = (TextView) findViewById(ViewIds.tvTitleRepository);
        
        boolean dataLoad = isDataLoadRequired();
        // The startup request is made only when lastRefreshMode equals AppConfig.refreshMode.
        // Otherwise no request is made here.
        if (lastRefreshMode == AppConfig.refreshMode) {
        	this.requestRefresh(dataLoad);
        }
    }
    
    @Override
    public void onDataLoaded(String status) {        
    	// Statuses other than "SUCCESS" and "NO_DATA" leave both views unchanged, but the loading
    	// dialog is still dismissed.
    	if (status.equals("SUCCESS")) {    
            noDataView.setVisibility(8);
            tableLayout.setVisibility(View.VISIBLE);    
            
            this.renderCountryButtons(repositoryData.getCountries());
        } 
    	else if (status.equals("NO_DATA")) {
            noDataView.setVisibility(View.VISIBLE);
            tableLayout.setVisibility(8);  
        }    	

    	this.dismissLoadingDialog();
	}
    
    private void renderCountryButtons(List<CountryItem> countryList) {
    	// Old rows are removed first. A null list leaves the table empty.
    	this.tableLayout.removeAllViewsInLayout();
    	if (countryList != null) {
	    	int dataSize = countryList.size();
	        // This rounds the row count up. Example: 10 countries in 4 columns gives 10 % 4 = 2,
	        // so 3 rows and 12 slots, and slots 10 and 11 become placeholders. Zero countries
	        // gives zero rows.
	        int rowCount = dataSize % columnCount == 0 ? (dataSize / columnCount)
	                : ((dataSize / columnCount) + 1);
	        countryButtons = new Button[columnCount * rowCount];
	
	        for (int i = 0; i < rowCount; i++)
	        {
	            TableRow tableRow = new TableRow(Lq_RepositoryActivity.this);
	            TableRow.LayoutParams params = new TableRow.LayoutParams(
	                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
	            // A width of 1 with weight 1.0f lets the weight, not the text length, decide each
	            // cell's share of the row.
	            params.width = 1;
	            params.setMargins(5, 5, 5, 5);
	            tableRow.setLayoutParams(params);
	            for (int j = 0; j < columnCount; j++)
	            {
	                int id = columnCount * i + j;
	                countryButtons[id] = new Button(this);
	
	                if (id >= dataSize)
	                {
	                    countryButtons[id].setLayoutParams(params);
	                    tableRow.addView(countryButtons[id]);
	                    // INVISIBLE rather than GONE keeps the placeholder's space, so the last
	                    // row's buttons keep the same width as the others.
	                    countryButtons[id].setVisibility(View.INVISIBLE);
	                    continue;
	                }
	                
	                CountryItem country = countryList.get(id);
	                countryButtons[id].setText(country.getName());
	                countryButtons[id].setLayoutParams(params);
	                countryButtons[id].setSingleLine();
	                countryButtons[id].setTextSize(12);
	                StringUtil.setTextColorSkin(countryButtons[id], DrawableIds.selector_color_select_league, DrawableIds.selector_color_select_league_skin_yj);
					StringUtil.setBackgroundSkin((View) countryButtons[id], DrawableIds.selector_bg_select_league, DrawableIds.selector_bg_button_skin_yj);
	                // The height is 38 dp, converted to pixels for this device.
	                countryButtons[id].setHeight(StringUtil.dpToPx(this, 38f));
	                tableRow.addView(countryButtons[id]);
	                
	                this.bindCountryButton(countryButtons[id], country.getId(), country.getName());
	            }
	
	            tableLayout.addView(tableRow);
	        }
    	}
    }
    
    private void bindCountryButton(Button button, String id, String name) {
    	button.setOnClickListener(new RepositoryCountryListener(this, id, name));
    }
    
    @Override
    public void onRefresh()
    {
    	// A manual refresh always passes true, whatever the last load time was.
    	this.requestRefresh(true);
    }
    
    @Override
	public void onUserInfoChanged(LoadEvent loadEvent) {
		super.onUserInfoChanged(loadEvent);
		// 更新广告显示
		showAd(9, 5);
	}
}
