/*
 * Lets the user view and edit a single shipping address. The current user's saved address is read
 * from the session into the form and the province, city and area fields; if no address is saved, a
 * default region is set instead. Tapping the region row opens a picker built from the config
 * manager's province list, and the choice updates those fields and the region label. Saving sends
 * the trimmed input to userApi as a PBUserShipAddress. A non-null user in the reply is stored in
 * the session and the screen closes.
 */
package com.braviro.bobo.modules.user.activity.mall;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.user.PBUserShipAddress;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import unnamed.CityDataLoader;
import unnamed.AddressDataProvider;
import unnamed.AddressPickerDialog;
import unnamed.NullSafe;
import unnamed.DeviceUtils;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.MallAddressClickListener;
import unnamed.ResponseCallback;
import unnamed.StringArrayUtil;
import unnamed.ToastUtils;

public class MallAddressActivity extends BaseActivity {

    /**
     * Region parts that are actually sent on save. They are set from the saved address, from the
     * default, or by the picker; the label text is never parsed back into them.
     */
    private String province, city, area;

    private EditText personNameInput, mobileInput, detailAddressInput;
    private RelativeLayout regionLayout;
    private TextView regionText;

    /**
     * Zero means no saved address id. Save adds the id only when it is above zero, so a zero id
     * produces a request without one.
     */
    private Long addressId = 0l;


    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_mall_address);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.mall_address_title);
        topBarHandler.setRightText(R.string.mall_address_save);
        DeviceUtils.setTranslucentStatusBar(this);

        personNameInput = (EditText) findViewById(R.id.mall_address_person);
        mobileInput = (EditText) findViewById(R.id.mall_address_mobile);
        detailAddressInput = (EditText) findViewById(R.id.mall_address_detail);
        regionText = (TextView) findViewById(R.id.mall_address_region);
        regionLayout = (RelativeLayout) findViewById(R.id.mall_address_region_row);
    }

    @Override
    public void loadData() {
        regionLayout.setOnClickListener(MallAddressClickListener.create(this));
    }

    /**
     * Static wrapper so refreshAddressData can start CityDataLoader.loadCityList without an
     * activity instance.
     */
    private static void requestAddressData() {
        CityDataLoader.loadCityList();
    }

    /**
     * The picker opens only when the config manager holds a non-empty province list; otherwise a
     * failure toast is shown. The current province, city and area are handed to the picker through
     * setRegion.
     */
    private void showRegionPicker(View view) {
        ProgressDialog dialog = ProgressDialog.show(this, null, "正在初始化数据...", true, true);
        dialog.dismiss();
        if (appComponent().configManager().getProvinces() != null
                && appComponent().configManager().getProvinces().size() > 0) {
            AddressPickerDialog region = new AddressPickerDialog(this, appComponent().configManager().getProvinces());
            region.setRegion(province, city, area);
            region.setRegionSelectListener(new AddressPickerDialog.RegionSelectListener() {
                @Override
                public void onRegionSelected(String strProvince, String strCity, String strArea) {
                    province = strProvince;
                    city = strCity;
                    area = strArea;
                    // Label is the three parts joined by single spaces, e.g. "A B C"; save uses
                    // the label only to decide whether to send the region.
                    regionText.setText(province + " " + city + " " + area);
                }
            });
            region.show();
        } else {
            ToastUtils.showBottomToast("数据初始化失败");
        }
    }

    @Override
    public void onClickTopBarRightText(View view) {
        super.onClickTopBarRightText(view);
        String personName, mobile, detail, regin;
        personName = personNameInput.getText().toString().trim();
        mobile = mobileInput.getText().toString().trim();
        // regin acts only as a switch. If the label is empty the region fields are left out, which
        // is the case when the default region was set but the picker was never used, because that
        // path never writes the label.
        regin = regionText.getText().toString().trim();
        detail = detailAddressInput.getText().toString().trim();
        PBUserShipAddress.Builder builder = new PBUserShipAddress.Builder();
        // Each field goes into the builder only when non-empty, so blank inputs are omitted from
        // the request rather than sent as empty strings.
        if (addressId > 0)
            builder.addressId(addressId);
        if (StringArrayUtil.isNotEmpty(personName))
            builder.shippingPerson(personName);

        if (StringArrayUtil.isNotEmpty(mobile))
            builder.shippingMobile(mobile);

        if (StringArrayUtil.isNotEmpty(regin)) {
            builder.shippingProvince(province);
            builder.shippingCity(city);
            builder.shippingArea(area);

        }

        if (StringArrayUtil.isNotEmpty(detail))
            builder.shippingAddress(detail);

        appComponent().userApi().updateUserAddress(builder.build(), new ResponseCallback(){
            @Override
            public void onSuccessResponse(Message message, int code, String msg) {
                handleSaveResult((PBWinUser) message, code, msg);
            }

            public void handleSaveResult(final PBWinUser pbWinUser, int code, String msg) {
                // A null reply shows a failure toast and keeps the form open for another attempt.
                // A non-null reply replaces the session user before finish() closes the screen.
                if (pbWinUser == null) {
                    ToastUtils.showBottomToast("保存失败");
                } else {
                    appComponent().userSession().storeUser(pbWinUser);
                    ToastUtils.showBottomToast("保存成功");
                    finish();
                }
            }
        });
    }

    @Override
    public void releaseResources() {
        // Uses the views found in initAdapter, so it must run after them. With no current user the
        // screen shows an error toast and closes.
        PBWinUser pbWinUser = appComponent().userSession().getCurrentUserProto();
        Logger.logDebug("pbWinUser shipAddress:%s", pbWinUser == null ? null : pbWinUser.shipAddress);
        if (pbWinUser == null) {
            ToastUtils.showBottomToast("数据错误");
            finish();
        } else {
            PBUserShipAddress pbUserShipAddress = pbWinUser.shipAddress;
            if (pbUserShipAddress == null) {
                // Default region when the user has no saved address
                province = "广东";
                city = "肇庆";
                area = "端州区";
            } else {
                personNameInput.setText(pbUserShipAddress.shippingPerson);
                mobileInput.setText(pbUserShipAddress.shippingMobile);
                detailAddressInput.setText(pbUserShipAddress.shippingAddress);
                // Null parts become empty strings so the label never reads "null"; the same values
                // are later sent back on save.
                province = pbUserShipAddress.shippingProvince == null ? "" : pbUserShipAddress.shippingProvince;
                city = pbUserShipAddress.shippingCity == null ? "" : pbUserShipAddress.shippingCity;
                area = pbUserShipAddress.shippingArea == null ? "" : pbUserShipAddress.shippingArea;
                regionText.setText(province + " " + city + " " + area);
                // Keeping the saved id makes the next save carry it, so the request targets the
                // existing address.
                addressId = NullSafe.toLong(pbUserShipAddress.addressId);
            }

            // Load the region list if it is not available yet
            if (appComponent().configManager().getProvinces() == null) {
                RxThreadUtils.runOnIO(AddressDataProvider.provide(), bindLifecycle());
            }
        }
    }

    public static void refreshAddressData() {
        MallAddressActivity.requestAddressData();
    }

    // Entry point for the region click listener
    public static void handleRegionClick(MallAddressActivity activity, View clickedView) {
        activity.showRegionPicker(clickedView);
    }
}
