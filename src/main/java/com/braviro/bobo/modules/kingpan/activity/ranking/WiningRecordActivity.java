/*
 * Lists every user's award records for one chosen month, with paging and a month picker.
 * releaseResources builds the month labels from a fixed start up to the server time, newest first.
 * It selects the first label and loads page one. Choosing another label in the picker clears the
 * list and reloads from offset 0. Tapping a row opens KingPanPersonActivity for that row's user,
 * whose record is read from a view tag set in bindItem. initAdapter creates the views and the
 * months list, so it must run before loadData and releaseResources.
 */
package com.braviro.bobo.modules.kingpan.activity.ranking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;
import com.braviro.bobo.protocol.order.PBCoinType;
import com.braviro.bobo.protocol.quiz.PBPwTopUser;
import com.braviro.bobo.protocol.quiz.PBPwTopUserList;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AbstractResponseListener;
import unnamed.BaseViewHolder;
import unnamed.ButtonClickListener;
import unnamed.ChoiceDialogs;
import unnamed.CollectionUtils;
import unnamed.DateFormats;
import unnamed.DeviceUtils;
import unnamed.FormatUtils;
import unnamed.ItemListAdapter;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.ViewUtils;

/**
 * 中奖记录界面
 */
public class WiningRecordActivity extends BaseActivity {

    private LoadMoreRecyclerView recyclerView;
    private LoadingView loadingView;
    private TextView monthView;

    private ItemListAdapter<PBPwTopUser> adapter;
    /**
     * Month labels, newest first, filled once by initMonths; the position returned by the picker
     * dialog indexes into this list.
     */
    private List<String> months;

    /**
     * Sent as the month filter with every page request; it stays empty until releaseResources
     * picks the first label.
     */
    private String selectedMonth = "";

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_wining_record);
    }

    @Override
    public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);
        topBarHandler.setTitle(R.string.title_wining_record);
        recyclerView = findViewById(R.id.recycler_view);
        loadingView = findViewById(R.id.loading_view);
        monthView = findViewById(R.id.tv_month);
        loadingView.setExtraView(recyclerView);
        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // Created here and filled in releaseResources, so the two must run in this order.
        months = new ArrayList<>();
    }

    @Override
    public void loadData() {
        // Matches the count of 30 used by the first load, the full retry and month changes.
        final int pageSize = 30;
        recyclerView.setLoadMoreParams(pageSize, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Continues at the number of rows already shown; for example, 30 rows mean the
                // next page starts at offset 30.
                loadData(false, adapter.getItemCount(), pageSize);
            }

            @Override
            public void onRetry() {
                // A footer retry keeps the loaded rows and repeats the request at the current
                // offset.
                recyclerView.setLoading();
                loadData(false, adapter.getItemCount(), pageSize);
            }
        });
        loadingView.setOnRetryClickListener(this::onRetry);
        monthView.setOnClickListener(this::onMonthClick);
    }


    private void onRetry(View view) {
        loadData(true, 0, 30);
    }

    private void onMonthClick(View view) {
        // The dialog offers the months list and reports the chosen index to forwardMonthSelected.
        ChoiceDialogs.showSingleChoiceList(getActivity(), months, this::forwardMonthSelected);
    }


    private void forwardMonthSelected(Integer position) {
        selectMonth(position);
    }


    @Override
    public void releaseResources() {
        initMonths();
        // With zero or one month there is nothing else to pick, so the month label stops
        // responding.
        if (months.size() <= 1)
            monthView.setEnabled(false);

        // The newest month is the default; an empty list leaves the filter empty.
        selectedMonth = months.size() > 0 ? months.get(0) : "";
        monthView.setText(selectedMonth);
        loadData(true, 0, 30);
    }

    private void initMonths() {
        final Calendar startCal = Calendar.getInstance();
        final Calendar endCal = Calendar.getInstance();

        final Date date = new Date(1470024000000L);    //2016-08-01

        // The end month comes from the server time held by matchManager, not the device clock.
        endCal.setTimeInMillis(AppContext.component().matchManager().getServerTime()); //结束时间
        startCal.setTime(date);   //开始时间

        final int startY = startCal.get(Calendar.YEAR);
        final int endY = endCal.get(Calendar.YEAR);
        final int startM = startCal.get(Calendar.MONTH);
        final int endM = endCal.get(Calendar.MONTH);
        Logger.logDebug("initMonth endCal:%s;%s;", endY, endM);
        Logger.logDebug("initMonth startCal:%s;%s;", startY, startM);

        // Counts months inclusively, with Calendar.MONTH zero-based. For example, start month 7
        // and end month 2 one year later give 12 + 2 - 7 + 1 = 8. With equal years the first
        // branch gives the same value as the second.
        final int diffM;
        if (endY == startY) {
            diffM = endM - startM + 1;
        } else {
            diffM = (endY - startY) * 12 + endM - startM + 1;
        }
        Logger.logDebug("initMonth diffMonth:%s", diffM);
        // The loop walks back from the end month, formatting before each step, so the first label
        // is the current month. Calendar.add moves the year back when it passes January.
        for (int i = 0; i < diffM; i++) {
            String month = DateFormats.MONTH_FORMAT.format(endCal.getTime());
            Logger.logDebug("initMonth month:%s", month);
            months.add(month);
            endCal.add(Calendar.MONTH, -1);
        }
    }

    private void loadData(final boolean clear, int index, int count) {
        Logger.logDebug("loadData clear,%s.", clear);
        // A full load empties the adapter before requesting, so rows from the previous month are
        // not mixed in.
        if (clear) {
            loadingView.showLoading();
            adapter.clear();
            Logger.logDebug("loadData clear.");
        }
        appComponent().pwQuizApi().getAwardHistoryByMonth(selectedMonth, index, count, new AbstractResponseListener<PBPwTopUserList>() {
            @Override
            public void onError(PBPwTopUserList event, int code, String msg) {
                super.onError(event, code, msg);
                loadingView.handleResult(adapter.getItemCount(), true);
                recyclerView.setLoadResult(clear);
            }

            @Override
            public void onSuccessResponse(PBPwTopUserList resp, int code, String msg) {
                // A null response becomes an empty list so addAll and the footer update still get
                // a list.
                if (resp == null)
                    resp = new PBPwTopUserList.Builder().pwTopUsers(new ArrayList<PBPwTopUser>()).build();
                adapter.addAll(resp.pwTopUsers);
                adapter.notifyDataSetChanged();
                loadingView.handleResult(adapter.getItemCount(), false);
                recyclerView.updateFooterState(CollectionUtils.size(resp.pwTopUsers));

            }
        });
    }

    private ItemListAdapter<PBPwTopUser> createAdapter() {
        return new ItemListAdapter<PBPwTopUser>(this) {
            @Override
            public BaseViewHolder<PBPwTopUser> newHolder(Context context, ViewGroup parent, int viewType) {
                BaseViewHolder<PBPwTopUser> holder = new BaseViewHolder<>(View.inflate(parent.getContext(), R.layout.item_wining_record, null));
                // One listener per holder. Because holders are reused for different rows, it reads
                // the row's entity from the tag at click time.
                holder.getView(R.id.ll_parent).setOnClickListener(new ButtonClickListener() {
                    @Override
                    public void onButtonClick(View v) {
                        Object tag = v.getTag(R.id.ll_parent);
                        // If bindItem has not yet stored an entity, the tag is not a PBPwTopUser
                        // and the tap does nothing.
                        if (tag instanceof PBPwTopUser) {
                            Logger.logDebug("onSingleClick() called \nPBPwTopUser = [%s]", tag);
                            Navigator.startActivityWithString(WiningRecordActivity.this, KingPanPersonActivity.class, "KEY_USER_ID", ((PBPwTopUser) tag).user.userId);
                        }
                    }
                });
                return holder;
            }

            @Override
            public void bindItem(BaseViewHolder<PBPwTopUser> holder, int position, PBPwTopUser entity) {
                // Stores the current entity under the ll_parent key for the click listener to
                // read.
                holder.getView(R.id.ll_parent).setTag(R.id.ll_parent, entity);
                ((TextView) holder.getView(R.id.award_time)).setText(
                        FormatUtils.formatTime(NullSafe.toLong(entity.generateDate), "yyyy-MM/dd").replace("-", "\n"));
                ((TextView) holder.getView(R.id.award_user)).setText(entity.user.userName);
                ((TextView) holder.getView(R.id.award_name)).setText(entity.awardName);
                ((TextView) holder.getView(R.id.award_rate)).setText(
                        "+" + Math.round(NullSafe.toFloat(entity.winRate) * 100.0F) + "%");
                // Only the RMB coin type gets the "rmb" suffix; every other value shows "win币".
                if (entity.coinType == PBCoinType.RMB.getValue())
                    ((TextView) holder.getView(R.id.award_amount)).setText(entity.awardAmount + "rmb");
                else
                    ((TextView) holder.getView(R.id.award_amount)).setText(entity.awardAmount + "win币");
            }
        };
    }

    private void selectMonth(int position) {
        // Both values come from the months list, so picking the already-selected position yields
        // the same reference and skips the reload. Any other pick updates the label and reloads
        // from offset 0 with clear set.
        if (selectedMonth != months.get(position)) {
            selectedMonth = months.get(position);
            monthView.setText(selectedMonth);
            loadData(true, 0, 30);
        }
    }

}
