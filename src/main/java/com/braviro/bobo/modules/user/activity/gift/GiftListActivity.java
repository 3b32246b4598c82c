/*
 * Lists one gift type's transaction history, filtered by two drop-down menus and requested 30 rows
 * at a time. releaseResources fills both menus, reads the gift type from the KEY_GIFT_ID extra and
 * schedules the first page. A menu pick stores its index and calls resetAndReload, and an idle
 * scroll state after a full page asks for the next one. Paging state is shared through
 * visibleLastIndex (the loaded row count, sent as the offset), hasMore, and requestGeneration,
 * which each reset bumps so older replies drop themselves. initAdapter creates the lists and
 * adapter that loadData and releaseResources use, so it must run first.
 */
package com.braviro.bobo.modules.user.activity.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.order.PBGiftTransaction;
import com.braviro.bobo.protocol.order.PBGiftTransactionList;
import com.braviro.bobo.view.DropDownMenu;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AbstractResponseListener;
import unnamed.AdapterViewHolderFactory;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.DeviceUtils;
import unnamed.DropDownTextAdapter;
import unnamed.FormatUtils;
import unnamed.GiftEntity;
import unnamed.Logger;
import unnamed.NullSafe;
import unnamed.RedPackListAdapter;
import unnamed.RxThreadUtils;

/**
 * 礼物交易记录
 */
public class GiftListActivity extends BaseActivity {

    private ListView listView;
    private DropDownMenu dropDownMenu;
    private View contentView;
    private ListView firstMenuList, secondMenuList;

    private int giftId;
    private BaseListAdapter<PBGiftTransaction> transactionAdapter;
    private DropDownTextAdapter firstMenuAdapter, secondMenuAdapter;
    private String[] tabTitles = {"近三个月", "全部记录"},
            firstMenuItems, secondMenuItems;
    private List<View> dropDownViews = new ArrayList<>();
    /**
     * Indexes of the picked menu items, sent with each request as the two filters; both are 0
     * until the user picks.
     */
    private int firstMenuSelection = 0,
            secondMenuSelection = 0;
    /**
     * Static, so every instance of this screen shares it; releaseResources and resetAndReload set
     * it to 0 before a first page.
     */
    private static int visibleLastIndex = 0;
    private TextView loadingMoreText;
    private View footerView = null;
    private boolean hasMore = true;
    /**
     * Each request captures this value so its reply can tell whether a reset happened in between.
     */
    private int requestGeneration = 0;
    private LoadingView loadingView;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_gift_list);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setBackgroundColor(-1);
        DeviceUtils.setTranslucentStatusBar(this);
        topBarHandler.setBackgroundColor(-1);

        // The list sits in a separately inflated view that is handed to dropDownMenu.setupMenu as
        // its content, so its children are found on contentView, not on the activity.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_gift_record_list, null);
        loadingView = (LoadingView) contentView.findViewById(R.id.loading_view);
        listView = (ListView) contentView.findViewById(R.id.lv_gift_record_list);
        footerView = View.inflate(this, R.layout.view_loading_more, null);
        loadingMoreText = (TextView) footerView.findViewById(R.id.tv_loading);

        dropDownMenu = (DropDownMenu) findViewById(R.id.dropdown_menu);
        transactionAdapter = createTransactionAdapter();
        listView.addFooterView(footerView);
        listView.setAdapter(transactionAdapter);
        secondMenuList = new ListView(this);
        // 取消回弹效果
        secondMenuList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        firstMenuList = new ListView(this);
        firstMenuList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void loadData() {
        firstMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label replaces the tab text and the index is stored before the reload, so
                // the first request of the new filter carries it.
                if (id >= 0) {
                    firstMenuAdapter.setSelectedIndex(position);
                    dropDownMenu.setTabText(firstMenuItems[position]);
                    dropDownMenu.closeMenu();
                    firstMenuSelection = position;// 记录当前的位置
                    loadingMoreText.setText("");
                    resetAndReload();
                }
            }
        });

        secondMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (id >= 0) {
                    secondMenuAdapter.setSelectedIndex(position);
                    dropDownMenu.setTabText(secondMenuItems[position]);
                    dropDownMenu.closeMenu();
                    secondMenuSelection = position;
                    loadingMoreText.setText("");
                    resetAndReload();
                }
            }
        });

        //listview的滚动监听
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount() - 1 + 1 is just the number of loaded rows.
                int lastIndex = transactionAdapter.getCount() - 1 + 1;// 有个下标为0的当前最后一个条目
                Logger.logDebug("lastIndex:%s;mVisibleLastIndex:%s", lastIndex, visibleLastIndex);
                // Needs at least one full page of 30 rows, a settled list, and every loaded row
                // counted in visibleLastIndex. It never checks which row is on screen, so any
                // scroll that settles then asks again. A second request at offset 30 is dropped if
                // the first reply has already moved visibleLastIndex to 60. A first page of 12
                // rows never reaches 30, so no more pages are asked for.
                if (visibleLastIndex >= 30 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastIndex == visibleLastIndex) {
                    // 如果是自动加载,可以在这里放置异步加载数据的代码
                    if (hasMore) {
                        footerView.setVisibility(View.VISIBLE);
                        loadingMoreText.setText("正在加载中...");
                        requestTransactions();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void releaseResources() {
        firstMenuItems = getResources().getStringArray(R.array.giftrecord_menu_first);
        secondMenuItems = getResources().getStringArray(R.array.giftrecord_menu_second);

        firstMenuList.setDividerHeight(0);
        firstMenuAdapter = new DropDownTextAdapter(this, Arrays.asList(firstMenuItems));
        firstMenuList.setAdapter(firstMenuAdapter);

        secondMenuList.setDividerHeight(0);
        secondMenuAdapter = new DropDownTextAdapter(this, Arrays.asList(secondMenuItems));
        secondMenuList.setAdapter(secondMenuAdapter);

        // Added in the same order as tabTitles.
        dropDownViews.add(firstMenuList);
        dropDownViews.add(secondMenuList);

        dropDownMenu.setupMenu(Arrays.asList(tabTitles), dropDownViews, contentView);

        // Defaults to 0 when the extra is absent; the title is then empty unless a gift type
        // numbered 0 is configured.
        giftId = getIntent().getIntExtra("KEY_GIFT_ID", 0);
        topBarHandler.setTitle(giftNameById(giftId));

        // Reset because the static field may still hold the count left by an earlier instance.
        visibleLastIndex = 0;
        loadingView.showLoading();
        RxThreadUtils.postDelay(() -> loadInitialPage(), 50L, bindLifecycle());
    }

    private void loadInitialPage() {
        requestTransactions();
    }

    @Override
    public void onBackPressed() {
        // 退出activity前关闭菜单
        if (dropDownMenu.isMenuOpen()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    private void requestTransactions() {
        // Captured now so the reply can compare them with the fields as they are when it arrives.
        final int offset = visibleLastIndex;
        final int generation = requestGeneration;
        appComponent().userApi()
                .getUserGiftHistory(appComponent().userSession().getUserId(), giftId,
                        firstMenuSelection, secondMenuSelection,
                        visibleLastIndex, 30, new AbstractResponseListener<PBGiftTransactionList>() {
                            @Override
                            public void onSuccessResponse(PBGiftTransactionList transactionList, int resultCode, String resultMessage) {
                                Logger.logDebug("PBGiftTransactionList:%s", transactionList);
                                // A page of an earlier filter, or at an offset that is no longer current, is dropped.
                                if (generation != requestGeneration || offset != visibleLastIndex) {
                                    return;
                                }
                                // An empty page at offset 0 means this filter has no records, so
                                // the list is cleared and the empty state shown. An empty later
                                // page clears hasMore, which stops the scroll handler from loading
                                // more.
                                if (transactionList.transactions.size() <= 0) {
                                    if (visibleLastIndex == 0) {
                                        transactionAdapter.setItems(null);
                                        transactionAdapter.notifyDataSetChanged();
                                        loadingView.showEmpty();
                                    }else{
                                        loadingMoreText.setText("加载完毕...");
                                        hasMore = false;
                                    }
                                } else {
                                    transactionAdapter.addItems(transactionList.transactions);
                                    transactionAdapter.notifyDataSetChanged();
                                    // The offset becomes the new row count, for example 30 after a
                                    // full first page and 60 after a second.
                                    visibleLastIndex = transactionAdapter.getCount();
                                    // With pages of 30, the count exceeds 30 only after a second
                                    // page has been added. A first page of at most 30 rows instead
                                    // clears the footer text and switches the loading view to the
                                    // content.
                                    if (visibleLastIndex > 30) {
                                        loadingMoreText.setText("加载完毕...");
                                    } else {
                                        loadingMoreText.setText("");
                                        loadingView.showContent();
                                    }
                                }
                            }
                        });
    }

    private void resetAndReload() {

        // The bump comes first so replies to requests still in flight drop themselves; the cleared
        // list and zero offset make the next reply count as a first page.
        requestGeneration++;
        visibleLastIndex = 0;
        hasMore = true;
        transactionAdapter.clear();
        transactionAdapter.notifyDataSetChanged();
        loadingView.showLoading();

        // loadNextPage sends the same request as loadInitialPage, here at offset 0 with the new
        // filter.
        RxThreadUtils.postDelay(() -> loadNextPage(), 50L, bindLifecycle());
    }

    private void loadNextPage() {
        requestTransactions();
    }

    /**
     * Returns the configured name of the first gift type whose type equals id, or an empty string,
     * which then becomes the screen title.
     */
    private String giftNameById(final int id) {
        for (GiftEntity e : appComponent().configManager().getGiftTypes()) {
            if (e.giftType.type == id) {
                return e.giftType.name;
            }
        }
        return "";
    }

    /**
     * Rows show the date formatted as yyyy/MM/dd HH:mm, the transaction style and status with null
     * shown as empty, and the gift balance.
     */
    private RedPackListAdapter<PBGiftTransaction> createTransactionAdapter() {
        return new RedPackListAdapter<PBGiftTransaction>(GiftListActivity.this,
                new AdapterViewHolderFactory<PBGiftTransaction>() {

                    @Override
                    public BaseViewHolder createViewHolder(Context context, int position, PBGiftTransaction item) {
                        return new BaseViewHolder<>(View.inflate(context, R.layout.item_gift_record_list, null));
                    }

                    @Override
                    public void bindViewHolder(BaseViewHolder viewHolder, int position, PBGiftTransaction item) {
                        ((TextView) viewHolder.getView(R.id.tv_date)).setText(FormatUtils.formatTime(NullSafe.toLong(item.date), "yyyy/MM/dd HH:mm"));
                        ((TextView) viewHolder.getView(R.id.name)).setText(NullSafe.nullToEmpty(item.tranStyle));
                        ((TextView) viewHolder.getView(R.id.tv_state)).setText(NullSafe.nullToEmpty(item.tranStatus));
                        ((TextView) viewHolder.getView(R.id.tv_num)).setText("" + item.giftBalance);
                    }
                });
    }

}
