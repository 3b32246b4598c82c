/*
 * Shows a user's coin charge history as a paged list under a drop-down menu with two filters, a
 * time range and a record type. releaseResources builds the filter lists, reads the user id from
 * KEY_USER_ID and requests the first page after a short delay. Picking a filter calls
 * refreshOrders, which resets paging and bumps a generation counter. Letting the scroll settle
 * requests the next 30 rows once the list holds at least 30. Each response is dropped unless its
 * generation and offset still match the current state; otherwise its rows are appended and the
 * offset advances.
 */
package com.braviro.bobo.modules.user.activity.win;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.order.PBOrder;
import com.braviro.bobo.protocol.order.PBOrderList;
import com.braviro.bobo.view.DropDownMenu;
import com.braviro.commons.ui.widget.LoadingView;
import com.squareup.wire.Message;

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
import unnamed.NullSafe;
import unnamed.RedPackListAdapter;
import unnamed.RxThreadUtils;
import unnamed.Logger;

public class WinListActivity extends BaseActivity {
    private DropDownMenu dropDownMenu;
    /**
     * Tab titles pair by position with dropViews: the time list first, then the product list.
     */
    private String[] tabTitles = {"近三个月", "全部记录"};
    private View contentView;
    private ListView listView;
    private BaseListAdapter<PBOrder> orderAdapter;
    private List<View> dropViews = new ArrayList<>();
    private ListView timeListView;
    private ListView productListView;
    private DropDownTextAdapter monthAdapter;
    private DropDownTextAdapter typeAdapter;
    private String[] monthItems;
    private String[] typeItems;
    private int monthIndex = 0;
    private int typeIndex = 0;
    private LoadingView loadingView;
    private TextView footerText;
    private View footerView = null;
    private String userId;
    /**
     * Static, so it is shared by all instances. It serves both as the offset of the next page and
     * as the number of rows loaded, and is reset in releaseResources and refreshOrders.
     */
    private static int visibleLastIndex = 0;   //最后一个可见条目
    /**
     * Cleared when a follow-up page comes back empty; refreshOrders sets it again.
     */
    private boolean hasMore = true;
    /**
     * Incremented by each refresh; a response whose captured value differs is ignored.
     */
    private int requestGeneration = 0;

    /**
     * The content view is set here, so findViewById in initAdapter can find the drop-down menu.
     */
    @Override public void setupToolbar() {
        setContentView(R.layout.mine_win_drop_down);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override public void initAdapter() {
        topBarHandler.setTitle(R.string.win_list_title);
        topBarHandler.setRightIcon(-1);
        // Inflated on its own and later handed to dropDownMenu.setupMenu as the content shown
        // below the tabs.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.mine_bean_layout, null);
        loadingView = (LoadingView) contentView.findViewById(R.id.loading_view);
        listView = (ListView) contentView.findViewById(R.id.list_view);
        footerView = View.inflate(this, R.layout.view_loading_more, null);
        footerText = (TextView) footerView.findViewById(R.id.tv_loading);
        dropDownMenu = (DropDownMenu) findViewById(R.id.drop_down_menu);
        orderAdapter = createAdapter();
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(footerView);
        listView.setAdapter(orderAdapter);

        // These two lists, built in code, become the drop-down panels once releaseResources gives
        // them adapters.
        productListView = new ListView(this);
        productListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        timeListView = new ListView(this);
        timeListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override public void loadData() {
        timeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with a negative id are ignored. A valid pick records the filter index,
                // updates the tab text, closes the menu and restarts from the first page.
                if (id >= 0) {
                    monthAdapter.setSelectedIndex(position);
                    dropDownMenu.setTabText(monthItems[position]);
                    dropDownMenu.closeMenu();
                    monthIndex = position;
                    footerText.setText("");
                    refreshOrders();
                }
            }
        });
        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (id >= 0) {
                    typeAdapter.setSelectedIndex(position);
                    dropDownMenu.setTabText(typeItems[position]);
                    dropDownMenu.closeMenu();
                    typeIndex = position;
                    footerText.setText("");
                    refreshOrders();
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The -1 and +1 cancel out, so lastIndex is the adapter's order count; the footer
                // is not counted.
                int lastIndex = orderAdapter.getCount() - 1 + 1;//+1代表加载更多
                Logger.logDebug("lastIndex:%s;mVisibleLastIndex:%s", lastIndex, visibleLastIndex);
                // Scroll position is not checked, so any scroll that comes to rest while these
                // conditions hold starts a request. For example, after a first page of 30, both
                // values are 30 and the request uses offset 30.
                if (visibleLastIndex >= 30 && scrollState == SCROLL_STATE_IDLE && lastIndex == visibleLastIndex && hasMore) {
                    footerView.setVisibility(View.VISIBLE);
                    footerText.setText("正在加载中...");
                    requestOrders();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * The static offset is reset because a previous instance may have left it set. The first
     * request is posted 50 ms later and bound to the lifecycle.
     */
    @Override public void releaseResources() {
        monthItems = getResources().getStringArray(R.array.coin_time_item);
        typeItems = getResources().getStringArray(R.array.coin_product_item);
        timeListView.setDividerHeight(0);
        monthAdapter = new DropDownTextAdapter(this, Arrays.asList(monthItems));
        timeListView.setAdapter(monthAdapter);
        productListView.setDividerHeight(0);
        typeAdapter = new DropDownTextAdapter(this, Arrays.asList(typeItems));
        productListView.setAdapter(typeAdapter);
        dropViews.add(timeListView);
        dropViews.add(productListView);
        dropDownMenu.setupMenu(Arrays.asList(tabTitles), dropViews, contentView);
        userId = getIntent().getStringExtra("KEY_USER_ID");
        visibleLastIndex = 0;
        loadingView.showLoading();
        RxThreadUtils.postDelay(this::reloadOrders, 50L, bindLifecycle());
    }

    /**
     * Used as the postDelay target in releaseResources; it only calls requestOrders.
     */
    private void reloadOrders() {
        requestOrders();
    }

    /**
     * An open drop-down is closed first, and only then does back leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (dropDownMenu.isMenuOpen()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The offset and generation are captured when the request is sent so handleList can spot stale
     * replies. Each page asks for 30 rows with the current filter indexes.
     */
    private void requestOrders() {
        final int offset = visibleLastIndex;
        final int generation = requestGeneration;
        appComponent().userApi().getChargeCoinHistory(userId,
                monthIndex,
                typeIndex,
                offset,
                30,
                new AbstractResponseListener() {
                    @Override public void onSuccessResponse(Message pbMsg, int code, String msg) {
                        handleList((PBOrderList) pbMsg, code, msg);
                    }

                    public void handleList(PBOrderList list, int retCode, String msg) {
                        Logger.logDebug("PBOrderList:%s", list);
                        // A refresh, or another page that arrived first, changes these values, so
                        // a late reply cannot mix into the current list.
                        if (generation != requestGeneration || offset != visibleLastIndex) {
                            return;
                        }
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page marks the end and stops further paging.
                        if (list.orders.size() <= 0) {
                            if (visibleLastIndex == 0) {
                                orderAdapter.setItems(null);
                                orderAdapter.notifyDataSetChanged();
                                loadingView.showEmpty();
                            } else {
                                footerText.setText("加载完毕...");
                                hasMore = false;
                            }
                        } else {
                            // visibleLastIndex becomes the new row count. A first page of 12 gives
                            // 12, which clears the footer and shows the content, and scroll paging
                            // needs 30. A second page of 12 after 30 gives 42, and any count above
                            // 30 shows the finished text.
                            orderAdapter.appendItems(list.orders);
                            orderAdapter.notifyDataSetChanged();
                            visibleLastIndex = orderAdapter.getCount();
                            if (visibleLastIndex > 30) {
                                footerText.setText("加载完毕...");
                            } else {
                                footerText.setText("");
                                loadingView.showContent();
                            }
                        }
                    }
                });
    }

    /**
     * Bumping the generation makes any reply still in flight be dropped. Paging state and rows are
     * cleared before a fresh first page is requested 50 ms later.
     */
    private void refreshOrders() {
        requestGeneration++;
        visibleLastIndex = 0;
        hasMore = true;
        orderAdapter.clear();
        orderAdapter.notifyDataSetChanged();
        loadingView.showLoading();
        RxThreadUtils.postDelay(this::loadMoreOrders, 50L, bindLifecycle());
    }

    /**
     * Used as the postDelay target in refreshOrders; it only calls requestOrders.
     */
    private void loadMoreOrders() {
        requestOrders();
    }

    /**
     * Each call to createViewHolder inflates a new mine_bean_list row, and bindViewHolder fills
     * its five text fields from the order.
     */
    private RedPackListAdapter<PBOrder> createAdapter() {
        return new RedPackListAdapter<>(this, new AdapterViewHolderFactory<PBOrder>() {
            @Override
            public BaseViewHolder createViewHolder(Context context, int orientation, PBOrder data) {
                View v = View.inflate(context, R.layout.mine_bean_list, null);
                return new BaseViewHolder<>(v);
            }

            @Override public void bindViewHolder(BaseViewHolder holder, int position, PBOrder item) {
                // The space in "MM/dd HH:mm" is replaced by a line break, so the date sits above
                // the time; NullSafe guards createDate and transExtra.
                String time = FormatUtils.formatTime(NullSafe.toLong(item.createDate), "MM/dd HH:mm").replace(" ", "\n");
                ((TextView) holder.findView(R.id.time)).setText(time);
                ((TextView) holder.findView(R.id.style)).setText(item.tranStyle);
                ((TextView) holder.findView(R.id.status)).setText(item.tranStatus);
                ((TextView) holder.findView(R.id.extra)).setText(NullSafe.nullToEmpty(item.transExtra));
                ((TextView) holder.findView(R.id.count)).setText(item.coinBalance+"");
            }
        });
    }
}
