/*
 * Shows a numbered list of last month's ad publishers from the group service, plus a business
 * phone number that can be dialed after a confirmation dialog. setupToolbar creates the binding.
 * initAdapter wires the list, divider, state view and phone text. loadData attaches the retry and
 * call listeners. All of these read the binding field, so setupToolbar has to run first.
 * loadPublishers is started from releaseResources and from the retry handler; its callback numbers
 * each item, converts the list through an IO-to-main Rx pipeline, and replaces the adapter's
 * contents in one step.
 */
package com.braviro.bobo.modules.groups.activity.ad.publish;

import android.databinding.DataBindingUtil;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.advertisement.PBLastMonthPublisherReq;
import com.braviro.bobo.protocol.group.PBAdPublishList;

import java.util.List;

import unnamed.AdPublishActivityBinding;
import unnamed.AdPublishItemBinding;
import unnamed.CoreDialog;
import unnamed.DeviceUtils;
import unnamed.DividerDecoration;
import unnamed.Logger;
import unnamed.NullSafe;
import unnamed.ItemAdapter;
import unnamed.ItemDelegate;
import unnamed.PublisherItem;
import unnamed.ResponseCallback;
import unnamed.RxThreadUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;
import rx.Observable;
import rx.Subscriber;

/**
 * 广告发布公示
 */

public class AdPublishActivity extends BaseActivity {

    /**
     * Set in setupToolbar and read by every other method, so it is null until that call has run.
     */
    AdPublishActivityBinding binding;
    /**
     * Assigned inside initAdapter; loadPublishers reads its item count, so it must exist before
     * any load starts.
     */
    ItemAdapter<PublisherItem, AdPublishItemBinding> adapter;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
        binding = DataBindingUtil.setContentView(this, R.layout.ad_publish_activity);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.ad_publish_title);
        binding.recyclerView
            .setLayoutManager(ViewUtils.createVerticalLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = createAdapter());
        DividerDecoration.attachTo(binding.recyclerView);
        binding.stateView.setExtraView(binding.recyclerView);
        // Shows the configured business phone, or the literal fallback when orDefault gets no
        // config value; the call button later reads the number back from this view.
        binding.phoneText.setText(NullSafe
            .orDefault(AppContext.component().configManager().getConfig().adGroupBusinessPhone,
                "00852-00000000"));
    }

    /**
     * The delegate only supplies the row layout; binding each PublisherItem into it is left to
     * ItemAdapter.
     */
    private ItemAdapter<PublisherItem, AdPublishItemBinding> createAdapter() {
        return new ItemAdapter<PublisherItem, AdPublishItemBinding>(this,
            new ItemDelegate<PublisherItem, AdPublishItemBinding>() {
                @Override
                public int getLayoutId() {
                    return R.layout.ad_publish_item;
                }
            });
    }

    @Override
    public void loadData() {
        binding.stateView
            .setOnRetryClickListener(view -> RxThreadUtils.postDelay(this::reload, 50, bindLifecycle()));
        binding.callButton
            .setOnClickListener(view -> {
                // The number comes from the text view, so whatever initAdapter put there is
                // dialed, trimmed of surrounding spaces.
                String phoneNumber = binding.phoneText.getText().toString().trim();
                CoreDialog.CoreDialogBuilder builder = new CoreDialog.CoreDialogBuilder(this);
                builder.setMessage("呼叫\n" + phoneNumber)
                    .setPositiveButton("呼叫",
                        (dialog, which) -> {
                            dialog.dismiss();
                            // The dialog is closed first, then dialing is handed to the
                            // phone-permission helper with the same number shown in the message.
                            UiUtils.requestPhoneStatePermission(getActivity(), phoneNumber);
                        })
                    .create()
                    .show();
            });
    }

    @Override
    public void releaseResources() {
        // Starts the publisher load; reload runs the same method.
        loadPublishers();
    }

    private void reload() {
        loadPublishers();
    }

    private void loadPublishers() {
        // The loading state appears only when the list is empty, so a retry over existing rows
        // keeps them visible until they are replaced.
        if (adapter.getItemCount() <= 0) {
            binding.stateView.showLoading();
        }
        // running position number given to each publisher item
        final int[] index = {0};
        AppContext.component().groupService()
            .listLastMonthPublisher(PBLastMonthPublisherReq.DEFAULT_OFFSET,
                PBLastMonthPublisherReq.DEFAULT_LIMIT,
                new ResponseCallback<PBAdPublishList>() {
                    @Override
                    public void onSuccessResponse(PBAdPublishList pbAdPublishList,
                        int resultCode,
                        String resultMessage) {
                        Logger.logDebug(
                            "call onSuccess(): pbAdPublishList = [%s], resultCode = [%s], resultMessage = [%s]",
                            pbAdPublishList, resultCode, resultMessage);
                        // toList collects every mapped item and emits one list on completion, so
                        // onNext below runs once per load with the full set; an empty response
                        // gives an empty list.
                        Observable.from(pbAdPublishList.items)
                            .map(pbAdPublish -> {
                                // Pre-increment makes numbering start at 1: the first publisher
                                // gets 1 and the third gets 3. The array is created anew on each
                                // call, so every load restarts at 1.
                                int newIndex = ++index[0];
                                return new PublisherItem(pbAdPublish, newIndex);
                            })
                            .compose(RxThreadUtils.ioToMainThread())
                            .compose(AdPublishActivity.this.bindLifecycle())
                            .toList()
                            .subscribe(new Subscriber<List<PublisherItem>>() {

                                @Override
                                public void onNext(List<PublisherItem> items) {
                                    // Clearing before addAll makes repeated loads replace rows
                                    // instead of appending to them.
                                    adapter.clear();
                                    adapter.addAll(items);
                                    adapter.notifyDataSetChanged();
                                    // Reports the new item count with the error flag false.
                                    binding.stateView.handleResult(adapter.getItemCount(), false);
                                }

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failure inside the conversion pipeline ends in the same
                                    // zero-count, error-flagged result as the server error path
                                    // below.
                                    binding.stateView.handleResult(0, true);
                                }
                            });
                    }

                    @Override
                    public void onError(PBAdPublishList pbAdPublishList,
                        int resultCode,
                        String resultMessage) {
                        super.onError(pbAdPublishList, resultCode, resultMessage);
                        Logger.logDebug(
                            "call onFailure(): pbAdPublishList = [%s], resultCode = [%s], resultMessage = [%s]",
                            pbAdPublishList, resultCode, resultMessage);
                        // Reports zero items with the error flag set, after the base class
                        // handling and a debug log.
                        binding.stateView.handleResult(0, true);
                    }
                });
    }

}
