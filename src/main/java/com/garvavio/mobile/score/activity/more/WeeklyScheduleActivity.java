/*
 * Shows the match schedule for one day at a time, within a seven-day window that starts today in
 * GMT+8. The user can step a day back or forward or pick a day from a list. currentDate,
 * selectedDate and dayOffset describe the chosen day, and each navigation path updates them before
 * loadData asks the DataManager for that day. The answer arrives at onLoadResult, which either
 * shows the no-data text or has refreshList push the DataSource's rows into the adapter that
 * initListViews built for the current appType. A league list returned to onActivityResult is
 * stored in the DataSource and the list is rebuilt without a new request.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringRes;
import unnamed.FilterClickListener;
import unnamed.SelectDateClickListener;
import unnamed.PrevDayClickListener;
import unnamed.NextDayClickListener;
import unnamed.ItemClickListener;
import unnamed.MatchGroupAdapter;
import unnamed.MatchAdapter;
import unnamed.DataManager;
import unnamed.AppConfig;
import unnamed.ToastUtil;
import unnamed.Logger;
import unnamed.DataLoadListener;
import unnamed.LeagueFilter;
import unnamed.DataSource;
import unnamed.MatchItem;
import unnamed.FollowedItem;
import unnamed.PickerDialog;
import unnamed.AlertBuilder;
import unnamed.DateSelectListener;

/**
 * 赛程界面--周视图
 */
public class WeeklyScheduleActivity extends BaseActivity
        implements DataLoadListener, DateSelectListener {
    ListView listView = null;
    ExpandableListView expandableListView;
    Button selectDateButton; // 联赛选择
    Button filterButton;
    Button prevDayButton;
    Button nextDayButton;
    TextView dateText;
    TextView noDataText;
    TextView nextWeekText;
    RelativeLayout dateRow;

    public MatchAdapter matchAdapter;
    public MatchGroupAdapter matchGroupAdapter;
    /**
     * The selected day is held in three forms kept in step: currentDate as the yyyy-MM-dd text
     * sent with each request, dayOffset as its index in dateList that preselects the picker, and
     * selectedDate as the parsed Date behind the weekday label.
     */
    String currentDate;
    int dayOffset;
    Date selectedDate;
    /**
     * Seven yyyy-MM-dd strings from today onward, filled once by initDates and used as the
     * picker's rows.
     */
    List<String> dateList = new ArrayList<String>();
    /**
     * Used only by initDates; the parsing, formatting and range helpers use the device's default
     * time zone.
     */
    TimeZone chinaTimeZone = TimeZone.getTimeZone("GMT+08:00");
    /**
     * Indexed by Date.getDay, where 0 is Sunday.
     */
    String[] weekdayNames = new String[]{"日", "一", "二", "三", "四",
            "五", "六"};

    public DataSource scheduleData;
    LeagueFilter scheduleRequest;
    DataManager dataManager;

    String logTag = "WeeklyScheduleActivity";

    /**
     * These public static methods forward to the activity's private navigation and dialog methods;
     * forwardQuery passes all of its arguments unchanged to openFenXi.
     */
    public static void openDatePicker(WeeklyScheduleActivity activity) {
        activity.showDatePickerDialog();
    }

    public static void forwardQuery(WeeklyScheduleActivity activity, String matchType,
                                    String scoreDate, String scoreTime, String rateStatus,
                                    String beginLcId, String league,
                                    int realTimeUpdate, int isGunQiu, int showLineCount, boolean isPlayVoice) {
        activity.openFenXi(matchType,
                scoreDate, scoreTime, rateStatus,
                beginLcId, league,
                realTimeUpdate, isGunQiu, showLineCount, isPlayVoice);
    }

    public static void showPreviousDay(WeeklyScheduleActivity activity) {
        activity.goPreviousDay();
    }

    public static void showNextDay(WeeklyScheduleActivity activity) {
        activity.goNextDay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.more_weeklyschedule);

        // 日期文本框
        dateText = (TextView) findViewById(ViewIds.textVive_date);
        noDataText = (TextView) findViewById(ViewIds.tv_nodata);
        dateRow = (RelativeLayout) findViewById(ViewIds.finishScore_RL_date);
        nextWeekText = (TextView) findViewById(ViewIds.finsihscore_textview);
        noDataText.setVisibility(View.GONE);

        dataManager = AppConfig.getDataManager();
        scheduleData = dataManager.getDataSource();
        scheduleRequest = dataManager.getLeagueFilter();

        // Order matters. dateText is bound above before setupButtons attaches its
        // listener. initDates sets currentDate before loadData sends it. initListViews creates the
        // adapters that refreshList fills when the result arrives.
        setupButtons();
        initDates();
        initListViews();
        loadData();
        // appMode 3 gets the next-day caption and hides the date row; every other mode gets the
        // week caption with the row visible.
        if (appMode == 3) {
            nextWeekText.setText(getResString(StringRes.btnMoreNextDay));
            dateRow.setVisibility(View.GONE);
        } else {
            nextWeekText.setText(getResString(StringRes.btnMoreWeek));
            dateRow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onModeChanged() {
        noDataText.setText(getResString(StringRes.tvNoData));
        if (appMode == 3) {
            nextWeekText.setText(getResString(StringRes.btnMoreNextDay));
        } else {
            nextWeekText.setText(getResString(StringRes.btnMoreWeek));
        }
        selectDateButton.setText(getResString(StringRes.button_filter));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 20121128 that carry an Intent are used, and a missing
        // league list is ignored. Otherwise the selection is stored in scheduleData, and
        // refreshList redraws from data already loaded.
        if (requestCode == 20121128 && data != null) {
            ArrayList<String> selectedLeagues = data.getStringArrayListExtra("KEY_SELECTED_LEAGUE");
            if (selectedLeagues != null) {
                scheduleData.setSelectedLeagues(selectedLeagues);
                refreshList();
            }
        }
    }

    /**
     * Copies the DataSource's current rows into the adapter made by initListViews. appType 1 uses
     * the followed list with day headers inserted, appType 2 passes match items straight through,
     * and any other appType leaves the list untouched.
     */
    private void refreshList() {
        if (AppConfig.appType == 1) {
            List<FollowedItem> source = scheduleData.getFollowedItems();
            List<FollowedItem> rowsWithHeaders = new ArrayList<FollowedItem>();
            String last = "";
            for (int i = 0; i < source.size(); i++) {
                FollowedItem fi = source.get(i);
                // A header is inserted only when the previous and current dates are both 14
                // characters long and their first eight characters differ. The first item never
                // gets one because last starts empty. Example: items whose first eight characters
                // read A, A, B give the rows item, item, header(B), item.
                if (!last.equals("") && last.length() == 14 && fi.getDate().length() == 14) {
                    String lastDay = last.substring(0, 8);
                    String itemDay = fi.getDate().substring(0, 8);
                    if (!lastDay.equals(itemDay)) {
                        // last is advanced in every branch, so each item is compared with the one
                        // just before it, even when that one had a date of another length.
                        last = fi.getDate();
                        FollowedItem head = new FollowedItem(true, fi.getDate());
                        rowsWithHeaders.add(head);
                        rowsWithHeaders.add(fi);
                    } else {
                        last = fi.getDate();
                        rowsWithHeaders.add(fi);
                    }
                } else {
                    last = fi.getDate();
                    rowsWithHeaders.add(fi);
                }
            }
            matchAdapter.setData(rowsWithHeaders);
            matchAdapter.notifyDataSetChanged();
        } else if (AppConfig.appType == 2) {
            List<MatchItem> items = scheduleData.getMatchItems();
            matchGroupAdapter.setData(items);
            matchGroupAdapter.notifyDataSetChanged();
        }
    }

    private void setupButtons() {
        selectDateButton = (Button) findViewById(ViewIds.finishscore_filter);
        filterButton = (Button) findViewById(ViewIds.finishscore_selectDate);
        prevDayButton = (Button) findViewById(ViewIds.date_before);
        nextDayButton = (Button) findViewById(ViewIds.date_after);
        selectDateButton.setOnClickListener(new FilterClickListener(this));
        dateText.setOnClickListener(new SelectDateClickListener(this));
        prevDayButton.setOnClickListener(new PrevDayClickListener(this));
        nextDayButton.setOnClickListener(new NextDayClickListener(this));
    }

    /**
     * Both supported app types show the plain ListView and hide the ExpandableListView;
     * matchGroupAdapter is placed on the ListView as well. For any other appType no adapter is
     * created, matching refreshList, which has no branch for them.
     */
    private void initListViews() {
        listView = (ListView) findViewById(ViewIds.finishScore_listView);
        expandableListView = (ExpandableListView) findViewById(ViewIds.finishScore_expandableListView);

        listView.setFastScrollEnabled(true);
        expandableListView.setFastScrollEnabled(true);

        if (AppConfig.appType == 1) {
            listView.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
            List<FollowedItem> items = scheduleData.getFollowedItems();
            matchAdapter = new MatchAdapter(items, this);
            listView.setAdapter(matchAdapter);
        } else if (AppConfig.appType == 2) {
            listView.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
            List<MatchItem> items = scheduleData.getMatchItems();
            matchGroupAdapter = new MatchGroupAdapter(items, this, false);
            listView.setAdapter(matchGroupAdapter);
        }

        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    private void loadData() {
        // Shows the loading dialog, then requests the schedule for currentDate with this activity
        // in both leading arguments; onLoadResult dismisses the dialog.
        showLoadingDialog("");
        dataManager.requestSchedule(this, this, currentDate);
    }

    /**
     * Builds dateList from today's date in GMT+8, one entry per day for seven days. currentDate
     * starts at the first entry, but when appMode is 1 and the hour is 11 or later it starts at
     * the second entry with dayOffset 1. getHours reads the hour in the device's default zone, not
     * GMT+8.
     */
    private void initDates() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(chinaTimeZone);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(chinaTimeZone);
        for (int i = 0; i < 7; i++) {
            dateList.add(dateFormat.format(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        currentDate = dateList.get(0); // 7天中的第一天
        dayOffset = 0;
        if (appMode == 1 && new Date().getHours() >= 11) {
            currentDate = dateList.get(1); // 7天中的第二天
            dayOffset = 1;
        }
        // selectedDate must be parsed before updateDateLabel, which reads its weekday.
        selectedDate = parseDate(currentDate);
        updateDateLabel();
    }

    /**
     * Parses strDate in the default zone, adds one calendar day and returns the result. An
     * unparsable string is logged and yields null, so callers rely on currentDate always being
     * valid yyyy-MM-dd text.
     */
    private Date nextDate(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date retDate = null;
        try {
            Date date = sdf.parse(strDate);
            Calendar calCurrent = Calendar.getInstance();
            calCurrent.setTime(date);

            calCurrent.add(Calendar.DATE, 1);
            Date dateNext = calCurrent.getTime();
            retDate = dateNext;
        } catch (ParseException pe) {
            Logger.error(pe.toString());
        }
        return retDate;
    }

    /**
     * Same steps as nextDate but one day back; Calendar.add rolls the larger fields, so the first
     * day of a month becomes the last day of the previous month.
     */
    private Date previousDate(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date retDate = null;
        try {
            Date date = sdf.parse(strDate);
            Calendar calCurrent = Calendar.getInstance();
            calCurrent.setTime(date);

            calCurrent.add(Calendar.DATE, -1);
            Date dateNext = calCurrent.getTime();
            retDate = dateNext;
        } catch (ParseException pe) {
            Logger.error(pe.toString());
        }
        return retDate;
    }

    private Date parseDate(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException pe) {
            Logger.error(pe.toString());
        }
        return date;
    }

    /**
     * Formats in the default zone, the same zone the parsers use, so a parse-then-format round
     * trip keeps the calendar day.
     */
    private String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    private void updateDateLabel() {
        Calendar c = Calendar.getInstance();
        c.setTime(selectedDate);
        String weekday = weekdayNames[selectedDate.getDay()];
        // The label is currentDate, a space, the weekday prefix and the weekdayNames character for
        // selectedDate.
        String label = currentDate.concat(" ").concat("星期").concat(weekday);
        dateText.setText(label);
    }

    /**
     * Returns -1 when currentDate is today or earlier, 1 when it is six days ahead or later, and 0
     * otherwise. Plain string comparison works because zero-padded yyyy-MM-dd text sorts like the
     * dates it names. With currentDate equal to today the result is -1 and goPreviousDay refuses;
     * at today plus six it is 1 and goNextDay refuses, which keeps navigation within the seven
     * listed days.
     */
    private int dateRangeCheck() {
        Calendar tday = Calendar.getInstance();
        Calendar tlater = Calendar.getInstance();
        tlater.add(Calendar.DAY_OF_MONTH, 6);
        Date todayDate = tday.getTime();
        Date laterDate = tlater.getTime();
        String todayString = formatDate(todayDate);
        String laterString = formatDate(laterDate);
        int order = currentDate.compareTo(todayString);
        if (order <= 0) {
            return -1;
        } else if (currentDate.compareTo(laterString) >= 0) {
            return 1;
        } else {
            return 0;
        }
    }

    private void showDatePickerDialog() {
        // Lists dateList with dayOffset preselected. No tag is set, and onDialogItemClick treats
        // every pick as a date.
        new AlertBuilder(WeeklyScheduleActivity.this).setSingleChoice(
                new ArrayAdapter<String>(WeeklyScheduleActivity.this,
                        LayoutIds.index_dropdown_item, dateList),
                dayOffset, WeeklyScheduleActivity.this)
                .setTitle(getResString(StringRes.dpSelectDate)).create().show();
    }

    private void goPreviousDay() {
        // Steps back one day unless dateRangeCheck reports the start of the window, in which case
        // only a toast is shown. dayOffset, selectedDate, currentDate and the label all change
        // before loadData, so the request, label and picker preselection agree.
        if (dateRangeCheck() < 0) {
            ToastUtil
                    .show(this, getResString(StringRes.tipToNext));
        } else {
            dayOffset--;
            selectedDate = previousDate(currentDate);
            currentDate = formatDate(selectedDate);
            updateDateLabel();
            loadData();
        }
    }

    private void goNextDay() {
        // Mirror of goPreviousDay: refused with a toast once currentDate reaches the last day of
        // the window, otherwise one day forward.
        if (dateRangeCheck() > 0) {
            ToastUtil.show(this, getResString(StringRes.tipToLast));
        } else {
            dayOffset++;
            selectedDate = nextDate(currentDate);
            currentDate = formatDate(selectedDate);
            updateDateLabel();
            loadData();
        }
    }

    @Override
    public void onLoadResult(String status) {
        if (status.equals("SUCCESS")) {
            listView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            refreshList();
        } else if (status.equals("NO_DATA")) {
            listView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
        dismissLoadingDialog();
    }

    @Override
    public void onRefresh() {
        // Reloads the same currentDate; no navigation state changes.
        loadData();
    }

    @Override
    public void onDialogItemClick(PickerDialog pickerDialog, AdapterView<?> parent, View view,
                                  int which, long id) {
        // Makes the picked row the current day; which indexes dateList directly, so it also
        // becomes the new dayOffset.
        pickerDialog.dismiss();
        currentDate = dateList.get(which);
        dayOffset = which;
        selectedDate = parseDate(currentDate);
        updateDateLabel();
        loadData();
    }
}
