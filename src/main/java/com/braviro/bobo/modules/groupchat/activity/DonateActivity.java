/*
 * Screen where the current user types a whole number of win coins to give to a receiver passed in
 * the intent. initAdapter binds the views, loadData wires submit enabling and clicks, and
 * releaseResources reads the receiver, fills in the current user's avatar, name and balance, and
 * then syncs the user to refresh that balance. Submitting validates the amount against the session
 * balance, posts a WinUserEvent with the receiver and amount, and closes the screen.
 */
package com.braviro.bobo.modules.groupchat.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.user.activity.win.WinListActivity;
import com.braviro.bobo.protocol.user.PBWinUser;

import unnamed.Navigator;
import unnamed.ImageLoader;
import unnamed.ReconnectEvent;
import unnamed.ResponseCallback;
import unnamed.StringArrayUtil;
import unnamed.DeviceUtils;
import unnamed.ToastUtils;
import unnamed.WinUserEvent;
import unnamed.EventBus;
import unnamed.Logger;

public class DonateActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvReceiverName;
    private EditText etAmount;
    private Button btnSubmit;
    private RelativeLayout layoutWinList;
    private ImageView ivAvatar;
    private TextView tvMyName;
    private TextView tvMyWinCoins;
    /**
     * Receiver read from the intent's key_receive_user extra; a null value ends the screen before
     * any view uses it.
     */
    private PBWinUser receiveUser;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
        setContentView(R.layout.chat_donate_activity);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitleText(R.string.chat_donate_title);
        tvReceiverName = (TextView) findViewById(R.id.chat_donate_receiver);
        etAmount = (EditText) findViewById(R.id.chat_donate_amount);
        btnSubmit = (Button) findViewById(R.id.chat_donate_submit);
        layoutWinList = (RelativeLayout) findViewById(R.id.footer_layout);
        ivAvatar = (ImageView) findViewById(R.id.header_icon);
        tvMyName = (TextView) findViewById(R.id.label3);
        tvMyWinCoins = (TextView) findViewById(R.id.label5);
    }

    @Override
    public void loadData() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enablement follows the raw text while sendDonation trims it, so "  " enables the
                // button but is then rejected as empty; the isEnabled checks skip redundant
                // setEnabled calls.
                if (StringArrayUtil.isAllNotEmpty(s.toString()) && !btnSubmit.isEnabled()) {
                    btnSubmit.setEnabled(true);
                } else if (StringArrayUtil.isAllEmpty(s.toString()) && btnSubmit.isEnabled()) {
                    btnSubmit.setEnabled(false);
                }
            }
        });

        btnSubmit.setOnClickListener(this);
        layoutWinList.setOnClickListener(this);
    }

    @Override
    public void releaseResources() {
        // Relies on the views bound in initAdapter; a missing receiver shows a try-later toast and
        // finishes.
        receiveUser = (PBWinUser) getIntent().getSerializableExtra("key_receive_user");
        Logger.logDebug("releaseResources() called mReceiveUser = [%s]", receiveUser);
        if (receiveUser == null) {
            ToastUtils.showBottomToast("请稍后再试");
            finish();
        } else {
            tvReceiverName.setText(receiveUser.userName);
            ImageLoader.displayCover(appComponent().userSession().getCurrentUserProto().avatar, ivAvatar);
            tvMyName.setText(appComponent().userSession().getCurrentUserProto().userName);
            // This balance comes from the session as it stands and is redrawn once syncUser gets a
            // fresh user.
            tvMyWinCoins.setText(appComponent().userSession().getWinCoins() + "");
            syncUser();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_donate_submit:
                sendDonation();
                break;

            case R.id.footer_layout:
                String id = appComponent().userSession().getUserId();
                // Opens WinListActivity for the current user, passing their id under KEY_USER_ID.
                Navigator.startActivityWithString(this, WinListActivity.class, "KEY_USER_ID", id);
                break;

            default:
                break;
        }
    }

    private void sendDonation() {
        // Checks run in order: empty, unparseable, not positive, over balance. With a balance of
        // 100, "150" shows the not-enough toast, "0" asks for an amount, and "abc" or a number
        // past the int range fails parsing and shows the try-later toast.
        String amountStr = etAmount.getText().toString().trim();
        if (StringArrayUtil.isAllEmpty(amountStr)) {
            ToastUtils.showBottomToast("请输入win币数额");
            return;
        }
        int amount;
        try {
            amount = Integer.parseInt(amountStr);
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e, new Object[0]);
            ToastUtils.showBottomToast("请稍后再试");
            return;
        }
        if (amount <= 0) {
            ToastUtils.showBottomToast("请输入金额");
            return;
        } else if (amount > appComponent().userSession().getWinCoins()) {
            ToastUtils.showBottomToast("您的win币不足");
            return;
        }
        // The donation itself is left to subscribers of WinUserEvent; this screen only posts the
        // receiver and amount and closes.
        EventBus.post(new WinUserEvent(receiveUser, amount));
        finish();
    }

    private void syncUser() {
        Logger.logDebug("try to syncUser");
        appComponent().userApi().syncUser(new ResponseCallback<PBWinUser>() {
            @Override
            public void onSuccessResponse(PBWinUser result, int requestCode, String requestId) {
                onUserReceived(result, requestCode, requestId);
            }

            public void onUserReceived(PBWinUser user, int requestCode, String requestId) {
                // A null user leaves the session untouched; otherwise the user is stored, a
                // ReconnectEvent is posted, which GiftFragment answers by redrawing its balance,
                // and this screen's balance label is refreshed.
                if (user != null) {
                    appComponent().userSession().storeUser(user);
                    EventBus.post(new ReconnectEvent());
                    Logger.logDebug("storeUser success:%s", user);
                    tvMyWinCoins.setText(appComponent().userSession().getWinCoins() + "");
                }
            }
        });
    }
}
