/*
 * Binds a bank card to the current user, together with a name and identity number, in one
 * submission. releaseResources picks one of three states from the session user. A bound card is
 * shown with every input disabled. Otherwise the identity fields are either prefilled and locked
 * or left open, and the province list is loaded on an IO thread. The bank, province and city rows
 * open pickers whose choices come back through the static forwarders to selectBank, selectProvince
 * and selectCity. A TextWatcher spaces the card number as it is typed. submit checks the form and
 * shows a confirmation dialog, whose listener calls bindBank to send everything and store the
 * returned user.
 */
package com.braviro.bobo.modules.user.activity.edit;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.user.PBBank;
import com.braviro.bobo.protocol.user.PBWinUser;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindBankClickListener;
import unnamed.BindBankConfirmListener;
import unnamed.BindBankEditorListener;
import unnamed.BindBankSubmitClickListener;
import unnamed.BindBankBankSelectedCallback;
import unnamed.BindBankCitySelectedCallback;
import unnamed.BindBankProvinceSelectedCallback;
import unnamed.BindBankRunnable;
import unnamed.BindBankProvinceClickListener;
import unnamed.BindBankCityClickListener;
import unnamed.ChoiceDialogs;
import unnamed.City;
import unnamed.CityDataLoader;
import unnamed.NullSafe;
import unnamed.DeviceUtils;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.CoreDialog;
import unnamed.Province;
import unnamed.ResponseCallback;
import unnamed.FormatUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class BindBankActivity extends BaseActivity {

    private TextView bankNameView;
    private TextView provinceView;
    private TextView cityView;
    private EditText idNumberEdit, bankAccountEdit, trueNameEdit, bankAddressEdit;
    private Button submitButton;

    /**
     * banks is loaded from the config in releaseResources. selectedBankIndex is the position of
     * the chosen bank in it, -1 while none is chosen, and onBankClick hands it to the bank picker
     * as the preselection.
     */
    private List<PBBank> banks;
    private int selectedBankIndex = -1;
    /**
     * loadProvinces writes this list on an IO thread and the province picker reads it on the UI
     * thread. volatile makes the replaced list reference visible across those threads.
     */
    private volatile List<String> provinceNames = new ArrayList<String>();
    /**
     * Holds the city names of the province picked last, in the order of its city list. It stays
     * empty until a province is picked, which is how onCityClick knows to ask for a province
     * first.
     */
    private List<String> cityNames = new ArrayList<String>();

    private RelativeLayout bankRow, provinceRow, cityRow, addressRow;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_edit_7_bank);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.title_bind_bank);
        topBarHandler.setBackgroundColor(Color.WHITE);
        bankRow = (RelativeLayout) findViewById(R.id.bank_row);
        provinceRow = (RelativeLayout) findViewById(R.id.province_row);
        cityRow = (RelativeLayout) findViewById(R.id.city_row);
        addressRow = (RelativeLayout) findViewById(R.id.bank_address_row);
        bankNameView = (TextView) findViewById(R.id.bank_view);
        provinceView = (TextView) findViewById(R.id.province_view);
        cityView = (TextView) findViewById(R.id.city_view);
        idNumberEdit = (EditText) findViewById(R.id.id_edit);
        bankAccountEdit = (EditText) findViewById(R.id.bank_account_edit);
        trueNameEdit = (EditText) findViewById(R.id.true_name_edit);
        bankAddressEdit = (EditText) findViewById(R.id.bank_address_edit);
        submitButton = (Button) findViewById(R.id.submit_button);

        DeviceUtils.setTranslucentStatusBar(this);
    }

    /**
     * Only the true-name field submits from the keyboard. The card number field gets the
     * formatting watcher instead.
     */
    @Override
    public void loadData() {
        bankRow.setOnClickListener(BindBankClickListener.create(this));
        provinceRow.setOnClickListener(BindBankProvinceClickListener.create(this));
        cityRow.setOnClickListener(BindBankCityClickListener.create(this));
        trueNameEdit.setOnEditorActionListener(BindBankEditorListener.create(this));
        bankAccountEdit.addTextChangedListener(watcher);
        submitButton.setOnClickListener(BindBankSubmitClickListener.create(this));
    }

    // Groups the card number into blocks of four digits separated by spaces
    private TextWatcher watcher = new TextWatcher() {
        // State shared by the three callbacks of one edit: lastLength and insertCount describe the
        // text before the change, buffer holds the text after it, and runFlag says whether
        // afterTextChanged should rewrite it.
        int lastLength = 0, currentLength = 0;
        boolean runFlag = false;
        int location = 0, insertCount = 0 ;
        private StringBuffer buffer = new StringBuffer();
        private char[] chars;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastLength = s.length();
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            // insertCount is the number of spaces before the edit. afterTextChanged uses it to
            // move the cursor only by spaces that are new.
            insertCount = 0;
            for(int i = 0; i < s.length(); i++) {
                if(s.charAt(i) == ' ') {
                    insertCount++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text that keeps its length, or that has three characters or fewer, is not
            // reformatted.
            currentLength = s.length();
            buffer.append(s.toString());
            // runFlag is still set while our own setText re-enters, which turns it off here
            if (currentLength != lastLength && currentLength > 3 && !runFlag) {
                runFlag = true;
            } else {
                runFlag = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Strips every space, then inserts one at indexes 4, 9, 14 and 19 of the growing
            // spaced string, which puts a space before the 5th, 9th, 13th and 17th digit; from the
            // 17th digit on no more spaces are added. Example: typing 5 after "1234" gives buffer
            // "12345", a space goes in at index 4 to make "1234 5", delta is 1 against insertCount
            // 0, and the cursor moves from 5 to 6.
            if (runFlag) {
                location = bankAccountEdit.getSelectionEnd();
                int index = 0;
                // index advances only past characters that are not spaces, so a run of spaces is
                // removed completely.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }

                index = 0;
                int delta = 0;
                while (index < buffer.length()) {
                    if (index == 4 || index == 9 || index == 14 || index == 19) {
                        buffer.insert(index,' ');
                        delta++;
                    }
                    index++;
                }
                // Example: deleting the space in "1234 5" leaves "12345", which is spaced again to
                // "1234 5". Here delta 1 equals insertCount 1, so the cursor stays at 4 and the
                // space reappears.
                if (delta > insertCount) {
                    location += (delta - insertCount);
                }

                chars = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), chars, 0);
                String text = buffer.toString();
                // Clamped so that setSelection never gets a position outside the new text.
                if (location > text.length()) {
                    location = text.length();
                } else if (location < 0) {
                    location = 0;
                }

                bankAccountEdit.setText(text);
                Selection.setSelection(bankAccountEdit.getText(), location);
                runFlag = false;
            }
        }
    };

    private void onBankSelected(Integer index) {
        selectBank(index);
    }

    private void onBankClick(View v) {
        ChoiceDialogs.showBankPicker(getActivity(), banks, selectedBankIndex, BindBankBankSelectedCallback.create(this));
    }

    private void onProvinceSelected(Integer index) {
        selectProvince(index);
    }

    /**
     * Shows whatever provinceNames holds at that moment; until loadProvinces finishes, that is the
     * empty initial list.
     */
    private void onProvinceClick(View v) {
        ChoiceDialogs.showStringPicker(getActivity(), provinceNames, BindBankProvinceSelectedCallback.create(this));
    }

    private void onCityClick(View v) {
        if (cityNames != null && cityNames.size() > 0) {
            ChoiceDialogs.showSingleChoiceList(getActivity(), cityNames, BindBankCitySelectedCallback.create(this));
        } else {
            ToastUtils.showBottomToast("\u8bf7\u5148\u9009\u62e9\u7701\u4efd");
        }

    }

    /**
     * Enter or IME Done submits. Only a key-down submits, and both down and up are consumed; an
     * IME action comes with a null event.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                submit();
            }
            return true;
        }
        return false;
    }

    private void onSubmitClick(View v) {
        submit();
    }

    @Override
    public void releaseResources() {
        // banks is loaded here, before any picker can open, and is also searched for the bound
        // card's bankId. If no bank matches, selectedBankIndex stays -1 and the address rows keep
        // their layout visibility.
        banks = this.appComponent().configManager().getBanks();
//        1. bank card already bound
        if (NullSafe.toBoolean(appComponent().userSession().getCurrentUserProto().isBindBank)) {
            int index = 0;
            for (PBBank bank : banks) {
                if (bank.bankId != null && bank.bankId.equals(appComponent().userSession().getCurrentUserProto().bankId)) {
                    selectedBankIndex = index;
                    break;
                }
                index++;
            }
            bankNameView.setText(appComponent().userSession().getCurrentUserProto().bankName);
            bankNameView.setTag(appComponent().userSession().getCurrentUserProto().bankId);
            bankAccountEdit.setText(FormatUtils.spaceEvery4Digits(appComponent().userSession().getCurrentUserProto().bankAccount));
            trueNameEdit.setText(appComponent().userSession().getCurrentUserProto().trueName);
            idNumberEdit.setText(FormatUtils.maskIdNumber(NullSafe.nullToEmpty(appComponent().userSession().getCurrentUserProto().idNumber)));

            // bankAddress is stored as province,city,branch, the form that submit builds. Only a
            // value that splits into exactly three parts fills the fields. A branch containing a
            // comma, or an address sent without province and city, leaves all three blank.
            if (!FormatUtils.isEmpty(appComponent().userSession().getCurrentUserProto().bankAddress)) {
                String[] addressArr = appComponent().userSession().getCurrentUserProto().bankAddress.split(",");
                if (addressArr.length == 3) {
                    provinceView.setText(addressArr[0]);
                    cityView.setText(addressArr[1]);
                    bankAddressEdit.setText(addressArr[2]);
                    updateAddressVisibility(selectedBankIndex >= 0 ? banks.get(selectedBankIndex) : null);
                }
            }
            // Every input and row is disabled, so a bound card can be neither edited nor submitted
            // again.
            submitButton.setEnabled(false);
            bankAddressEdit.setEnabled(false);
            bankAccountEdit.setEnabled(false);
            trueNameEdit.setEnabled(false);
            idNumberEdit.setEnabled(false);
            bankRow.setEnabled(false);
            addressRow.setEnabled(false);
            provinceRow.setEnabled(false);
            cityRow.setEnabled(false);
        } else {
//            2. empty bank card
            if (isIdentityBound()) {
                // The identity is already bound, so name and ID are shown locked, and only the
                // bank and address fields stay open.
                trueNameEdit.setText(appComponent().userSession().getCurrentUserProto().trueName);
                idNumberEdit.setText(FormatUtils.maskIdNumber(NullSafe.nullToEmpty(appComponent().userSession().getCurrentUserProto().idNumber)));
                trueNameEdit.setEnabled(false);
                idNumberEdit.setEnabled(false);
            } else {
//                3. empty id card
                bankNameView.setTag("0");
            }
            // The province list is loaded whenever no card is bound (an identity-bound user also
            // picks a province for a bank that needs an address), through a runnable bound to the
            // activity lifecycle.
            RxThreadUtils.runOnIO(BindBankRunnable.create(this), bindLifecycle());
        }
    }

    /**
     * A null bank leaves the rows as they are. submit checks the address fields only while
     * addressRow is visible.
     */
    private void updateAddressVisibility(PBBank bank) {
        if (bank != null) {
            if (bank.requireAddress) {
                provinceRow.setVisibility(View.VISIBLE);
                cityRow.setVisibility(View.VISIBLE);
                addressRow.setVisibility(View.VISIBLE);
            } else {
                provinceRow.setVisibility(View.GONE);
                cityRow.setVisibility(View.GONE);
                addressRow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the city data if the config has no provinces yet, then lists the names in config
     * order, so a picker index maps straight back to getProvinces() in selectProvince. The list is
     * filled completely before it is assigned, so the picker never sees a half-built list.
     */
    private void loadProvinces() {
        if (appComponent().configManager().getProvinces() == null) {
            CityDataLoader.loadCityList();
        }
        List<String> names = new ArrayList<String>();
        for (Province p : appComponent().configManager().getProvinces()) {
            names.add(p.getName());
        }
        provinceNames = names;
    }

    /**
     * index refers to getProvinces() and matches provinceNames because both are in the same order.
     * The city names are replaced and the city text cleared, so a city from the previous province
     * can't be submitted with the new one.
     */
    private void selectProvince(int index) {
        Province selProvince = appComponent().configManager().getProvinces().get(index);
        cityNames.clear();
        for (City city : selProvince.getCityList()) {
            cityNames.add(city.getName());
        }
        provinceView.setText(selProvince.getName());
        cityView.setText("");
    }

    private void selectCity(int index) {
        cityView.setText(cityNames.get(index));
    }

    /**
     * Picking the bank that is already chosen changes nothing and keeps the entered address. A
     * different bank clears province, city and branch, so an earlier address never carries over,
     * and it shows or hides the address rows according to its requireAddress flag.
     */
    private void selectBank(int index) {
        if (selectedBankIndex != index) {
            PBBank selectedBank = banks.get(index);
            selectedBankIndex = index;
            bankNameView.setText(selectedBank.bankName);
            bankNameView.setTag(selectedBank.bankId);

            provinceView.setText("");
            cityView.setText("");
            bankAddressEdit.setText("");
            updateAddressVisibility(selectedBank);
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: name, empty ID, ID
     * length, bank chosen, card number, and then province, city and branch only while the address
     * row is visible. The bank tag is the bankId set by selectBank or by the bound-card path, or
     * "0" when a user without a bound identity has picked no bank.
     */
    private void submit() {
        String bankName = this.bankNameView.getText().toString().trim();
        String bankAccount = this.bankAccountEdit.getText().toString().trim();
        String trueName = this.trueNameEdit.getText().toString().trim();
        String idNumber;
        // A bound identity's field shows a masked number, so the real ID is read from the session
        // instead.
        if (isIdentityBound()) {
            idNumber = NullSafe.nullToEmpty(appComponent().userSession().getCurrentUserProto().idNumber);
        } else {
            idNumber = this.idNumberEdit.getText().toString().trim();
        }
        String bankId = (String) this.bankNameView.getTag();
        String province = this.provinceView.getText().toString().trim();
        String city = this.cityView.getText().toString().trim();
        String bankAddress = this.bankAddressEdit.getText().toString().trim();

        if (FormatUtils.isEmpty(trueName)) {
            ToastUtils.showBottomToast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u771f\u5b9e\u59d3\u540d");
            return;
        }
        if (FormatUtils.isEmpty(idNumber)) {
            ToastUtils.showBottomToast("\u8eab\u4efd\u8bc1\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        Logger.logDebug("checkIDCardLength:%s,%s", idNumber.length(), UserSession.isNotIdCardLength(idNumber));
        if (UserSession.isNotIdCardLength(idNumber)) {
            ToastUtils.showBottomToast("\u8eab\u4efd\u8bc1\u53f7\u7801\u683c\u5f0f\u9519\u8bef");
            return;
        }
        if (bankId == "0" || FormatUtils.isEmpty(bankName)) {
            ToastUtils.showBottomToast("\u60a8\u6ca1\u6709\u9009\u62e9\u5f00\u6237\u94f6\u884c");
            return;
        }
        if (FormatUtils.isEmpty(bankAccount)) {
            ToastUtils.showBottomToast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u94f6\u884c\u5361\u53f7");
            return;
        }
        if (addressRow.getVisibility() == View.VISIBLE) {
            if (FormatUtils.isEmpty(province)) {
                ToastUtils.showBottomToast("\u8bf7\u9009\u62e9\u7701\u4efd");
                return;
            }
            if (FormatUtils.isEmpty(city)) {
                ToastUtils.showBottomToast("\u8bf7\u9009\u62e9\u57ce\u5e02");
                return;
            }
            if (FormatUtils.isEmpty(bankAddress)) {
                ToastUtils.showBottomToast("\u8bf7\u586b\u5199\u5f00\u6237\u652f\u884c");
                return;
            }
            // Joins the parts with commas into the form that releaseResources splits; for example
            // province A, city B and branch C become "A,B,C". While the row is hidden, the branch
            // text is sent as it is.
            bankAddress = province + "," + city + "," + bankAddress;
        }
        new CoreDialog.CoreDialogBuilder(this)
                .setMessage("\u4e0d\u53ef\u4fee\u6539,\u786e\u8ba4\u63d0\u4ea4?")
                .setPositiveListener(BindBankConfirmListener.create(this, trueName, idNumber, bankAccount, bankId, bankName, bankAddress))
                .create().show();
    }

    /**
     * Removes the spaces the watcher inserted, so "1234 5678" is sent as "12345678". The built
     * proto goes to bindIdcardAndBank. On success a non-null returned user replaces the session's
     * copy and the screen closes; no error handler is given.
     */
    private void bindBank(String trueName, String idNumber, String bankAccount, String bankId, String bankName, String bankAddress, DialogInterface dialog, int which) {
        dialog.dismiss();
        PBWinUser.Builder builder = new PBWinUser.Builder();
        builder.userId(this.appComponent().userSession().getUserId());
        builder.trueName(trueName);
        builder.idNumber(idNumber);
        builder.bankAccount(bankAccount.replace(" ", ""));
        builder.bankId(bankId);
        builder.bankName(bankName);
        builder.bankAddress(bankAddress);

        appComponent().userApi().bindIdcardAndBank(builder.build(), new ResponseCallback<PBWinUser>() {
            @Override
            public void onSuccess(PBWinUser pbWinUser, int code, String msg) {
                Logger.logDebug("bindBank:%s", pbWinUser);
                if (pbWinUser != null) {
                    appComponent().userSession().storeUser(pbWinUser);
                }
                ToastUtils.showBottomToast("\u7ed1\u5b9a\u6210\u529f");
                finish();
            }
        });
    }

    /**
     * Read from the session on every call, both when the screen is set up and at submit time.
     */
    private boolean isIdentityBound() {
        return NullSafe.toBoolean(appComponent().userSession().getCurrentUserProto().isBindId);
    }

    /**
     * These static forwarders let the listener, callback and runnable classes made with
     * create(this) call the private handlers.
     */
    public static void selectCity(BindBankActivity activity, int index) {
        activity.selectCity(index);
    }

    public static void onBankClick(BindBankActivity activity, View v) {
        activity.onBankClick(v);
    }

    public static void onProvinceSelected(BindBankActivity activity, Integer index) {
        activity.onProvinceSelected(index);
    }

    public static void bindBank(BindBankActivity activity, String trueName, String idNumber, String bankAccount, String bankId, String bankName, String bankAddress,
            DialogInterface dialog, int which) {
        activity.bindBank(trueName, idNumber, bankAccount, bankId, bankName, bankAddress, dialog, which);
    }

    public static boolean onEditorAction(BindBankActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onEditorAction(v, actionId, event);
    }

    public static void loadProvinces(BindBankActivity activity) {
        activity.loadProvinces();
    }

    public static void onProvinceClick(BindBankActivity activity, View v) {
        activity.onProvinceClick(v);
    }

    public static void onBankSelected(BindBankActivity activity, Integer index) {
        activity.onBankSelected(index);
    }

    public static void onCityClick(BindBankActivity activity, View v) {
        activity.onCityClick(v);
    }

    public static void onSubmitClick(BindBankActivity activity, View v) {
        activity.onSubmitClick(v);
    }
}
