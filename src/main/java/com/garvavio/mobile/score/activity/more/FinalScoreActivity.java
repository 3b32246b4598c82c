/*
 * Shows finished match scores for one of the last seven days, loaded through the shared
 * ScoreLoader from AppConfig. requestData opens a loading dialog and asks the loader for
 * currentDate. The reply arrives in onLoadResult, which switches between the list and the no-data
 * view and calls refreshList to rebuild the adapter rows. AppConfig.dataType picks the row type: 1
 * uses FollowedAdapter and 2 uses MatchAdapter, and both are placed in listView. The date changes
 * through the picker or the previous and next buttons, which must keep currentDate, selectedDate
 * and selectedIndex in step.
 */
package com.garvavio.mobile.score.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AlertBuilder;
import unnamed.AppConfig;
import unnamed.DataSource;
import unnamed.DateSelectListener;
import unnamed.DataLoadListener;
import unnamed.FollowedAdapter;
import unnamed.FollowedItem;
import unnamed.LayoutIds;
import unnamed.LeagueFilter;
import unnamed.LoadEvent;
import unnamed.Logger;
import unnamed.MatchAdapter;
import unnamed.MatchItem;
import unnamed.NextDayClickListener;
import unnamed.PickerDialog;
import unnamed.PrevDayClickListener;
import unnamed.ScoreFilterClickListener;
import unnamed.ScoreItemClickListener;
import unnamed.ScoreLoader;
import unnamed.DateClickListener;
import unnamed.StringRes;
import unnamed.ToastUtil;
import unnamed.ViewIds;

public class FinalScoreActivity extends BaseActivity implements
		DataLoadListener, DateSelectListener {

	ScoreLoader scoreLoader;

	public DataSource dataModel;
	LeagueFilter adapterHelper;

	public FollowedAdapter listAdapter;
	public MatchAdapter expandableAdapter;

	TextView dateView;
	TextView noDataView;
	String currentDate;
	
	/**
	 * dateList holds seven "yyyy-MM-dd" strings, with index 0 for yesterday and index 6 for seven
	 * days ago. selectedIndex is the position of currentDate in this list.
	 */
	List<String> dateList = new ArrayList<String>();
	int selectedIndex;
	Date selectedDate;
	/**
	 * Indexed by Date.getDay(), where 0 is Sunday and 6 is Saturday.
	 */
	String[] weekdays = { "\u65e5", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d" };

	ListView listView;
	ExpandableListView expandableListView;
	TextView finishTextView;
	
	Button filterButton;
	Button dateButton;
	Button prevDayButton;
	Button nextDayButton;

	public static void openDatePicker(FinalScoreActivity activity) {
		activity.openDatePicker();
	}

	/**
	 * Forwards every argument unchanged to openFenXi.
	 */
	public static void openMatchDetail(FinalScoreActivity activity, String first, String second, String third,
			String fourth, String fifth, String sixth, int firstNumber, int secondNumber, int thirdNumber,
			boolean flag) {
		activity.openFenXi(first, second, third, fourth, fifth, sixth, firstNumber, secondNumber,
				thirdNumber, flag);
	}

	public static void goNextDay(FinalScoreActivity activity) {
		activity.goNextDay();
	}

	public static void goPrevDay(FinalScoreActivity activity) {
		activity.goPrevDay();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.log("FinalScoreActivity onCreate");
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(LayoutIds.more_finalscore);
		dateView = (TextView) findViewById(ViewIds.textVive_date);
		noDataView = (TextView) findViewById(ViewIds.tv_nodata);
		noDataView.setVisibility(View.GONE);
		finishTextView = (TextView) findViewById(ViewIds.finsihscore_textview);
		
		scoreLoader = AppConfig.getScoreLoader();
		dataModel = scoreLoader.getDataSource();
		adapterHelper = scoreLoader.getLeagueFilter();
		setupButtons();
		
		initDates();

		setupLists();
		requestData();
	}

	@Override
	public void onResume() {
		Logger.log("FinalScoreActivity onResume");
		super.onResume();
	}

	@Override
	public void onDestroy() {
		Logger.log("FinalScoreActivity onDestroy");
		super.onDestroy();
	}

	@Override
	public void onModeChanged() {
		noDataView.setText(getResString(StringRes.tvNoData));
		finishTextView.setText(getResString(StringRes.btnMoreFinish));
		filterButton.setText(getResString(StringRes.button_filter));
	}	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The league filter is applied only for request code 20121127 with non-null data and a
		// non-null "KEY_SELECTED_LEAGUE" list; any other result leaves the list as it is.
		if (requestCode == 20121127 && data != null) {
			ArrayList<String> list = data
					.getStringArrayListExtra("KEY_SELECTED_LEAGUE");
			if (list != null) {
				dataModel.setSelectedLeagues(list);
				refreshList();
			}
		}

	}

	private void setupButtons() {
		filterButton = (Button) findViewById(ViewIds.finishscore_filter);
		dateButton = (Button) findViewById(ViewIds.finishscore_selectDate);
		prevDayButton = (Button) findViewById(ViewIds.date_before);
		nextDayButton = (Button) findViewById(ViewIds.date_after);

		filterButton.setOnClickListener(new ScoreFilterClickListener(this));
		dateView.setOnClickListener(new DateClickListener(this));
		prevDayButton.setOnClickListener(new PrevDayClickListener(this));
		nextDayButton.setOnClickListener(new NextDayClickListener(this));
	}

	private void setupLists() {
		listView = (ListView) findViewById(ViewIds.finishScore_listView);
		expandableListView = (ExpandableListView) findViewById(ViewIds.finishScore_expandableListView);
		listView.setFastScrollEnabled(true);
		expandableListView.setFastScrollEnabled(true);

		// For a dataType other than 1 or 2, listView gets no adapter and both adapter fields stay
		// null; refreshList then does nothing. The expandable view is hidden in both handled
		// cases.
		if (AppConfig.dataType == 1) {
			listView.setVisibility(View.VISIBLE);
			expandableListView.setVisibility(View.GONE);
			
			List<FollowedItem> list = dataModel.getFollowedItems();

			listAdapter = new FollowedAdapter(list, this);
			listView.setAdapter(listAdapter);
		} else if (AppConfig.dataType == 2) {
			listView.setVisibility(View.VISIBLE);
			expandableListView.setVisibility(View.GONE);
			
			List<MatchItem> list = dataModel.getMatchItems();

			expandableAdapter = new MatchAdapter(list, this, true);
			listView.setAdapter(expandableAdapter);
		}

		listView.setOnItemClickListener(new ScoreItemClickListener(this));
	}

	private void refreshList() {
		if (AppConfig.dataType == 1) {
			List<FollowedItem> list = dataModel.getFollowedItems(true);

			// Insert a header item whenever the day part of the match time changes
			List<FollowedItem> rowsWithHeaders = new ArrayList<FollowedItem>();
			// A header row is added when the first eight characters of two consecutive
			// 14-character match times differ. For example, items with day parts D1, D1, D2 become
			// D1, D1, header(D2), D2.
			String prevDate = "";
			for (int i = 0; i < list.size(); i++) {
				FollowedItem f = list.get(i);
				// The first item never gets a header because prevDate starts empty. Any time whose
				// length is not 14 is added as a plain row.
				if (prevDate.equals("") || prevDate.length() != 14 || f.getMatchTime().length() != 14
						|| prevDate.substring(0, 8).equals(f.getMatchTime().substring(0, 8)))
				{
					prevDate = f.getMatchTime();
					rowsWithHeaders.add(f);
				}
				else
				{
					prevDate = f.getMatchTime();
					rowsWithHeaders.add(new FollowedItem(true, f.getMatchTime()));
					// prevDate already holds the new time, so i-- makes the next pass match and
					// add the same item right after its header.
					i--;
				}
			}

			listAdapter.updateList(rowsWithHeaders);
			listAdapter.notifyDataSetChanged();
		}

		else if (AppConfig.dataType == 2) {
			List<MatchItem> list = dataModel.getFilteredMatchItems();
			expandableAdapter.updateList(list);
			expandableAdapter.notifyDataSetChanged();
		}
	}

	private void requestData() {
		showLoadingDialog("");
		// The loader calls back onLoadResult, which is also where the loading dialog is dismissed.
		scoreLoader.load(this, this, currentDate);
	}

	private void initDates() {
		Calendar calendar = Calendar.getInstance();
		// The day is subtracted before formatting, so the list starts at yesterday rather than
		// today.
		for (int i = 0; i < 7; i++) {
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			dateList.add(new SimpleDateFormat("yyyy-MM-dd")
					.format(calendar.getTime()));
		}
		currentDate = dateList.get(0);
		selectedIndex = 0;
		selectedDate = parseDate(currentDate);
		showDate();
	}

	/**
	 * Returns null when the string does not parse as "yyyy-MM-dd"; dayBefore behaves the same.
	 */
	private Date dayAfter(String date) {
		Date result = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt = sdf.parse(date);
			Calendar c = Calendar.getInstance();
			c.setTime(dt);
			c.add(Calendar.DAY_OF_MONTH, 1);
			result = c.getTime();
		} catch (ParseException e) {
			Logger.log(e.toString());
		}
		return result;
	}

	private Date dayBefore(String date) {
		Date result = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt = sdf.parse(date);
			Calendar c = Calendar.getInstance();
			c.setTime(dt);
			c.add(Calendar.DAY_OF_MONTH, -1);
			result = c.getTime();
		} catch (ParseException e) {
			Logger.log(e.toString());
		}
		return result;
	}

	private Date parseDate(String date) {
		Date result = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			result = sdf.parse(date);
		} catch (ParseException e) {
			Logger.log(e.toString());
		}
		return result;
	}

	private String formatDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	private void showDate() {
		Calendar c = Calendar.getInstance();
		c.setTime(selectedDate);
		int day = selectedDate.getDay();
		String weekText = weekdays[day];
		String dateText = currentDate.concat(" ").concat("\u661f\u671f").concat(weekText);
		dateView.setText(dateText);
	}

	// -1: oldest selectable day reached, 1: newest selectable day reached, 0: in between
	private int getDateRangeState() {
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		Calendar weekAgo = Calendar.getInstance();
		weekAgo.add(Calendar.DAY_OF_MONTH, -7);
		
		String yesterdayDate = formatDate(yesterday.getTime());
		String weekAgoDate = formatDate(weekAgo.getTime());
		
		// The zero-padded "yyyy-MM-dd" strings sort in date order, so compareTo works. A date of
		// yesterday gives 1, a date seven days ago gives -1, and the days in between give 0.
		if(currentDate.compareTo(weekAgoDate) <= 0)
			return -1;
		else if(currentDate.compareTo(yesterdayDate) < 0)
			return 0;
		else
			return 1;
	}

	private void openDatePicker() {
		AlertBuilder dialogBuilder = new AlertBuilder(this);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				FinalScoreActivity.this, LayoutIds.index_dropdown_item,
				dateList);

		// selectedIndex is preselected, and the choice comes back through onDateSelected because
		// this activity is passed as the listener.
		dialogBuilder.setSingleChoiceItems(adapter, selectedIndex, this)
				.setTitle((CharSequence) getResString(
						StringRes.dpSelectDate)).create().show();
	}

	/**
	 * "Next" steps one day earlier, and selectedIndex rises with it to match dateList order. For
	 * example, three days ago at index 2 becomes four days ago at index 3. It is refused at the
	 * oldest day, where getDateRangeState returns -1.
	 */
	private void goNextDay() {
		int range = getDateRangeState();
		if (range < 0) {
			ToastUtil.show(this, getResString(StringRes.tipToNext));
			return;
		}

		selectedIndex++;
		selectedDate = dayBefore(currentDate);
		currentDate = formatDate(selectedDate);
		
		showDate();
		requestData();
	}

	/**
	 * "Previous" steps one day later and lowers selectedIndex. It is refused once yesterday is
	 * reached, where getDateRangeState returns 1.
	 */
	private void goPrevDay() {
		int range = getDateRangeState();
		if (range > 0) {
			ToastUtil.show(this, getResString(StringRes.tipToLast));
			return;
		}

		selectedIndex--;
		selectedDate = dayAfter(currentDate);
		currentDate = formatDate(selectedDate);
		
		showDate();
		requestData();
	}

	@Override
	public void onRefresh() {
		requestData();
	}

	@Override
	public void onLoadResult(String status) {
		// Statuses other than "SUCCESS" and "NO_DATA" leave both views as they were, but the
		// dialog is still dismissed.
		if (status.equals("SUCCESS")) {
			listView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
			refreshList();
		} else if (status.equals("NO_DATA")) {
			listView.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
		}

		dismissLoadingDialog();
	}

	@Override
	public void onDateSelected(PickerDialog dialog, AdapterView<?> parent,
			View view, int position, long id) {
		dialog.dismiss();
		
		// The picker adapter is built from dateList, so position indexes it directly. If parsing
		// fails, selectedDate keeps its previous value.
		currentDate = dateList.get(position);
		selectedIndex = position;
		Date dt = parseDate(currentDate);
		if (dt != null)
			selectedDate = dt;

		showDate();
		requestData();
	}

	@Override
	public void onUserInfoChanged(LoadEvent status) {
		super.onUserInfoChanged(status);
		
		// The second argument to showAd is 6 when dataType is 1, and 7 for every other dataType.
		int index = AppConfig.dataType == 1 ? 6 : 7;
		showAd(9, index);
	}

}
