/*
 * Lists the ranked groups of one month's hot entry in a recycler view, numbering rows from 1.
 * hotGroup arrives as an extra or through setHotGroup, which the host activity calls on refresh.
 * loadItems maps its items to AdAwardItem off the main thread and replaces the adapter contents on
 * the main thread. onEnter sets up the list, onExit wires the retry button, and onRelease starts
 * the first load when hotGroup is set. A retry asks the host AdAwardActivity to reload every
 * month, which then calls setHotGroup back on each tab.
 */
package com.braviro.bobo.modules.groups.activity.ad.award;

import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDFragment;
import com.braviro.bobo.protocol.advertisement.PBAdGroupHot;
import com.braviro.bobo.protocol.advertisement.PBMonthAdGroupHot;
import com.braviro.common.autoannotation.Extra;
import com.braviro.common.autoannotation.Layout;

import java.util.List;

import unnamed.AdAwardItem;
import unnamed.AdAwardItemBinding;
import unnamed.AdAwardFragmentBinding;
import unnamed.DividerDecoration;
import unnamed.ItemAdapter;
import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.Navigator;
import unnamed.RxThreadUtils;
import unnamed.ViewUtils;
import rx.Observable;
import rx.Subscriber;

@Layout(R.layout.ad_award_fragment)
public class AdMonthAwardFragment extends BaseBDFragment<AdAwardFragmentBinding> {
    /**
     * Created in onEnter; loadItems writes into it, so a load must not run before onEnter.
     */
    private ItemAdapter<AdAwardItem, AdAwardItemBinding> adapter;
    @Extra
    PBMonthAdGroupHot hotGroup;
    @Extra
    int indexTag;

    @Override
    public void onEnter() {
        getBinding().recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter = createAdapter());
        DividerDecoration.attachTo(getBinding().recyclerView);
        getBinding().loadingView.setExtraView(getBinding().recyclerView);
    }

    private ItemAdapter<AdAwardItem, AdAwardItemBinding> createAdapter() {
        return new ItemAdapter<>(getContext(), new ItemDelegate<AdAwardItem, AdAwardItemBinding>() {

            @Override
            public int getLayoutId() {
                return R.layout.ad_award_item;
            }

            @Override
            public void bindItem(ItemViewHolder<AdAwardItem> item, int position, AdAwardItem model, AdAwardItemBinding binding) {
                super.bindItem(item, position, model, binding);
                // Tapping a row opens the group held by that row's groupHot.
                binding.rootLayout.setOnClickListener(v -> onItemClick(item, v));
            }

            private void onItemClick(ItemViewHolder<AdAwardItem> item, View v) {
                Navigator.openGroup(getActivity(), item.getItem().groupHot.group);
            }
        });
    }

    private void onRetryClick(View v) {
        // Waits 50 ms before asking the activity to reload, with the delay tied to this fragment's
        // lifecycle through bindLifecycle.
        RxThreadUtils.postDelay(() -> onReloadRequested(), 50, bindLifecycle());
    }

    private void onReloadRequested() {
        refreshActivityAward();
    }

    @Override
    public void onExit() {
        getBinding().loadingView.setOnRetryClickListener(this::onRetryClick);
    }

    @Override
    public void onRelease() {
        // Without a hotGroup nothing is loaded and the list stays empty.
        if (hotGroup != null) {
            loadItems();
        }
    }

    /**
     * Casts the host activity, so this fragment must be hosted by AdAwardActivity or the cast
     * throws ClassCastException.
     */
    private void refreshActivityAward() {
        ((AdAwardActivity) getActivity()).refreshAwardData();
    }


    /**
     * Replaces the month data and reloads the rows at once; AdAwardActivity calls this per tab
     * position after a refresh.
     */
    public void setHotGroup(PBMonthAdGroupHot hotGroup) {
        this.hotGroup = hotGroup;
        loadItems();
    }

    private void loadItems() {
        // A one-element array serves as a counter the lambda can change; it restarts at 0 on each
        // load, so three items get ranks 1, 2 and 3 in list order.
        final int[] finalIndex = {0};
        Observable.from(hotGroup.items)
                .map(item -> buildItem(finalIndex, item))
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .toList()
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        applyItems((List<AdAwardItem>) o);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any mapping error shows the error state, even when rows are already on
                        // screen.
                        getBinding().loadingView.handleResult(0, true);
                    }

                    @Override
                    public void onCompleted() {

                    }


                    private void applyItems(List<AdAwardItem> list) {
                        // Clears before adding, so each load replaces the rows instead of
                        // appending to them.
                        adapter.clear();
                        adapter.addAll(list);
                        adapter.notifyDataSetChanged();
                        getBinding().loadingView.handleResult(adapter.getItemCount(), false);
                    }
                });
    }


    private static AdAwardItem newItem(int[] finalIndex, PBAdGroupHot item) {
        // Increments before building the item, so the first item gets rank 1, not 0.
        ++finalIndex[0];
        return new AdAwardItem(item, finalIndex[0]);
    }


    @SuppressWarnings("unused")
    public static AdAwardItem buildItem(int[] finalIndex, PBAdGroupHot item) {
        return newItem(finalIndex, item);
    }

}
