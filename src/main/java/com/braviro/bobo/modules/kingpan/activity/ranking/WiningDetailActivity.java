/*
 * Shows one user's award history as a paged list. releaseResources reads the user id and name from
 * the intent extras and finishes the screen if the id is empty; otherwise it loads the first page.
 * Every page request goes to the quiz API with an offset and a count, and each response is
 * appended to the adapter before the loading view and the list footer are updated. Views and the
 * adapter are assigned in initAdapter and used by every later method, so initAdapter must run
 * before loadData and releaseResources.
 */
package com.braviro.bobo.modules.kingpan.activity.ranking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.order.PBCoinType;
import com.braviro.bobo.protocol.quiz.PBPwTopUser;
import com.braviro.bobo.protocol.quiz.PBPwTopUserList;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

import java.util.ArrayList;

import unnamed.AbstractResponseListener;
import unnamed.BaseViewHolder;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.FormatUtils;
import unnamed.ItemListAdapter;
import unnamed.LoadMoreListener;
import unnamed.NullSafe;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.ViewUtils;
import unnamed.Logger;

/**
 * 中奖详情
 */
public class WiningDetailActivity extends BaseActivity {

    private LoadMoreRecyclerView recyclerView;
    private LoadingView loadingView;
    private TextView userNameView;

    private ItemListAdapter<PBPwTopUser> adapter;
    /**
     * Filled from the intent in releaseResources and sent with every page request, so all pages
     * belong to the same user.
     */
    private String userId = "";


    @Override
    public void setupToolbar() {
        // Only inflates the layout; the views looked up in initAdapter must exist in it.
        setContentView(R.layout.activity_wining_detail);
    }


    @Override
    public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);
        topBarHandler.setTitle(R.string.title_wining_detail);
        recyclerView = findViewById(R.id.recycler_view);
        loadingView = findViewById(R.id.loading_view);
        userNameView = findViewById(R.id.tv_user_name);
        // The loading view is given the list and later receives the item count through
        // handleResult.
        loadingView.setExtraView(recyclerView);
        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Matches the count of 30 used by the initial and full-retry loads, so every request asks
        // for the same page size.
        final int pageSize = 30;
        recyclerView.setLoadMoreParams(pageSize, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The offset is the number of rows already shown. For example, after two full
                // pages it is 60, so the next request starts at row 60.
                loadData(false, adapter.getItemCount(), pageSize);
            }

            @Override
            public void onRetry() {
                // A footer retry marks the list as loading and repeats the request at the current
                // offset, keeping the rows already loaded.
                recyclerView.setLoading();
                loadData(false, adapter.getItemCount(), pageSize);
            }
        });
        loadingView.setOnRetryClickListener(this::onRetry);
    }


    /**
     * A retry from the loading view restarts at offset 0 with clear set, so the loading view is
     * shown again.
     */
    private void onRetry(View view) {
        loadData(true, 0, 30);
    }


    @Override
    public void releaseResources() {
        final String userName = getIntent().getStringExtra("KEY_USER_NAME");
        userId = getIntent().getStringExtra("KEY_USER_ID");
        Logger.logDebug("initData:%s;%s;", userId, userName);
        // Without a user id no request can be made, so the screen shows a toast and closes before
        // any load.
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.showBottomToast("数据出错");
            finish();
            return;
        }
        userNameView.setText(userName);
        loadData(true, 0, 30);
    }


    /**
     * clear marks a first load. The loading view is shown only then, and the flag is passed to
     * setLoadResult on error.
     */
    private void loadData(final boolean clear, int index, int count) {
        if (clear)
            loadingView.showLoading();
        appComponent().pwQuizApi().getUserAwardHistory(userId, index, count, new AbstractResponseListener<PBPwTopUserList>() {
            @Override
            public void onError(PBPwTopUserList event, int code, String msg) {
                super.onError(event, code, msg);
                // The current item count and the error flag let the loading view choose what to
                // display.
                loadingView.handleResult(adapter.getItemCount(), true);
                recyclerView.setLoadResult(clear);
            }

            @Override
            public void onSuccessResponse(PBPwTopUserList resp, int code, String msg) {
                // A null response becomes an empty list, so addAll and the footer update still get
                // a list, and an empty page is counted as zero rows.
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
                return new BaseViewHolder<>(View.inflate(parent.getContext(), R.layout.item_wining_detail, null));
            }

            // The date is formatted as yyyy-MM/dd, then the dash becomes a line break, putting the
            // year above MM/dd. The rate is scaled to a rounded percent; for example, 0.256
            // becomes "+26%".
            @Override
            public void bindItem(BaseViewHolder<PBPwTopUser> holder, int position, PBPwTopUser entity) {
                ((TextView) holder.getView(R.id.tv_time)).setText(
                        FormatUtils.formatTime(NullSafe.toLong(entity.generateDate), "yyyy-MM/dd").replace("-", "\n"));
                ((TextView) holder.getView(R.id.tv_winning)).setText(entity.awardName);
                ((TextView) holder.getView(R.id.tv_probability)).setText(
                        "+" + Math.round(NullSafe.toFloat(entity.winRate) * 100.0F) + "%");
                // Only the RMB coin type gets the "rmb" suffix; any other value is shown as
                // "win币".
                if (entity.coinType == PBCoinType.RMB.getValue())
                    ((TextView) holder.getView(R.id.tv_capital)).setText(entity.awardAmount + "rmb");
                else
                    ((TextView) holder.getView(R.id.tv_capital)).setText(entity.awardAmount + "win币");
            }
        };
    }

}
