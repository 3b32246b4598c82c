/*
 * Lets the user pick one of three odds types and any number of companies for that type from a
 * grid. onCreate maps the provider's current type to a button id in selectedType and highlights
 * that button. loadCompanies then fetches the type's company list and preselected set from
 * IndexProvider, and populateCompanies rebuilds the grid from them. The activity keeps its own
 * copy of the selection, and the static accessors expose it to code outside the class, together
 * with selectedType, the provider and a comma-joined id string. Whenever selectedType changes,
 * updateButtonStates and loadCompanies must follow so the highlight and the grid stay in step.
 */
package com.garvavio.mobile.score.activity.select;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppConfig;
import unnamed.CompanyItem;
import unnamed.CompanyItemClickListener;
import unnamed.ConfirmListener;
import unnamed.DrawableIds;
import unnamed.IndexProvider;
import unnamed.LayoutIds;
import unnamed.OddsType;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.TypeClickListener;
import unnamed.ViewIds;

// 公司选择
public class SelectCompanyActivity extends BaseActivity {
	TextView titleText;
	TextView oddsTypeText;
	TextView companyText;
	private Button yapeiButton;
	private Button oupeiButton;
	private Button daxiaoButton;
	private Button okButton;
	private TableLayout tableLayout;
	private Button[] companyButtons;
	private IndexProvider indexProvider;
	/**
	 * Holds the view id of one of the three type buttons, not an OddsType value. loadCompanies and
	 * updateButtonStates compare it against those ids.
	 */
	private int selectedType;
	private static int columns = 3;

	/**
	 * This is the activity's own working set of picked companies. populateCompanies refills it
	 * from the provider's set for the type being shown.
	 */
	private Set<CompanyItem> selectedCompanies = new HashSet<CompanyItem>();

	/**
	 * Returns the value it stores, so a caller can assign and use it in one expression.
	 */
	public static int setSelectedType(SelectCompanyActivity activity, int selectedType) {
		activity.selectedType = selectedType;
		return selectedType;
	}

	public static void refreshButtonStates(SelectCompanyActivity activity) {
		activity.updateButtonStates();
	}

	public static void reloadCompanies(SelectCompanyActivity activity) {
		activity.loadCompanies();
	}

	public static Set getSelectedCompanies(SelectCompanyActivity activity) {
		return activity.selectedCompanies;
	}

	public static String getSelectedIds(SelectCompanyActivity activity) {
		return activity.getSelectedIdsString();
	}

	public static int getSelectedType(SelectCompanyActivity activity) {
		return activity.selectedType;
	}

	public static IndexProvider getIndexProvider(SelectCompanyActivity activity) {
		return activity.indexProvider;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.realindex_select_company);

		indexProvider = AppConfig.getInstance().getIndexProvider();

		// 初始化盘口类型按钮
		yapeiButton = (Button) findViewById(ViewIds.button_yapei);
		oupeiButton = (Button) findViewById(ViewIds.button_oupei);
		daxiaoButton = (Button) findViewById(ViewIds.button_daxiao);

		// typeClickListener is built by a field initializer, so it already exists when onCreate
		// runs, even though it is declared further down.
		yapeiButton.setOnClickListener(typeClickListener);
		oupeiButton.setOnClickListener(typeClickListener);
		daxiaoButton.setOnClickListener(typeClickListener);

		titleText = (TextView) findViewById(ViewIds.tvTitleSelectContent);
		oddsTypeText = (TextView) findViewById(ViewIds.realindex_odds_select);
		companyText = (TextView) findViewById(ViewIds.realindex_company_select);

		okButton = (Button) findViewById(ViewIds.button_ok);
		initOkButton();

		tableLayout = (TableLayout) findViewById(ViewIds.selectCompany_tableLayout);

		tableLayout.setStretchAllColumns(true);

		// 根据当前的盘口类型，设置选中的类型按钮
		selectedType = getButtonIdForType(indexProvider.getCurrentType());
		updateButtonStates();
		loadCompanies();
	}

	@Override
	public void onModeChanged() {
		titleText.setText(getResString(StringRes.tvFontSelect));
		oddsTypeText.setText(getResString(StringRes.tvSelectOddsType));
		companyText.setText(getResString(StringRes.tvSelectCompany));

		yapeiButton.setText(getResString(StringRes.btnYP));
		oupeiButton.setText(getResString(StringRes.btnOP));

		okButton.setText(getResString(StringRes.ok));
	}

	View.OnClickListener typeClickListener = new TypeClickListener(this);

	private void loadCompanies() {
		// If selectedType matches none of the three ids, nothing is rebuilt and the previous grid
		// stays.
		if (selectedType == ViewIds.button_yapei) {
			populateCompanies(indexProvider.getCompanyList(), indexProvider.getSelectedCompanies(), columns);
		} else if (selectedType == ViewIds.button_oupei) {
			populateCompanies(indexProvider.getOupeiList(), indexProvider.getOupeiSelected(), columns);
		} else if (selectedType == ViewIds.button_daxiao) {
			populateCompanies(indexProvider.getDaxiaoList(), indexProvider.getDaxiaoSelected(), columns);
		}
	}

	private void updateButtonStates() {
		int[] ids = new int[] { ViewIds.button_yapei, ViewIds.button_oupei, ViewIds.button_daxiao };

		for (int i = 0; i < ids.length; i++) {
			Button btn = (Button) findViewById(ids[i]);

			// Exactly one button, the one whose id equals selectedType, is selected, and the other
			// two are cleared.
			if (ids[i] == selectedType) {
				btn.setSelected(true);
			} else {
				btn.setSelected(false);
			}
		}
	}

	private void initOkButton() {
		ConfirmListener l = new ConfirmListener(this);
		okButton.setOnClickListener(l);
	}

	View.OnClickListener companyClickListener = new CompanyItemClickListener(this);

	private String getSelectedIdsString() {
		// Ids are joined with commas in HashSet iteration order, not in list order. Companies with
		// ids a and b may give "a,b" or "b,a", and an empty set gives an empty string.
		Object[] ary = selectedCompanies.toArray();
		String ret = "";
		for (int i = 0; i < ary.length; i++) {
			if (ret.equals("")) {
				ret = ((CompanyItem) ary[i]).getId();
			} else {
				ret += "," + ((CompanyItem) ary[i]).getId();
			}
		}
		return ret;
	}

	private void populateCompanies(List<CompanyItem> list, Set<CompanyItem> selectedCompanies, int columns) {
		// Old rows are removed first, so switching type replaces the grid instead of appending to
		// it.
		tableLayout.removeAllViewsInLayout();
		// The provider's set is copied into this activity's own HashSet rather than kept as a
		// reference. Edits made here therefore leave the provider's set object unchanged.
		this.selectedCompanies.clear();
		this.selectedCompanies.addAll(selectedCompanies);

		// A null list leaves the table empty while keeping the selection that was just copied.
		if (list == null) {
			return;
		}

		// 添加公司
		int size = list.size();
		int rowCount = (size % SelectCompanyActivity.columns == 0) ? (size / SelectCompanyActivity.columns) : (size
				/ SelectCompanyActivity.columns + 1);
		// One extra row of placeholders is always added. For example, 6 companies give 2 full rows
		// plus 1, so there are 9 buttons with slots 6 to 8 invisible. An empty list still yields
		// one invisible row.
		rowCount++;

		companyButtons = new Button[SelectCompanyActivity.columns * rowCount];

		for (int i = 0; i < rowCount; i++) {
			TableRow row = new TableRow(this);
			TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
			lp.width = 1;
			lp.setMargins(6, 6, 6, 6);
			row.setLayoutParams(lp);

			for (int j = 0; j < columns; j++) {
				int k = SelectCompanyActivity.columns * i + j;
				companyButtons[k] = new Button(this);

				// Placeholder buttons keep their cell width so the columns line up across rows.
				if (k >= size) {
					companyButtons[k].setLayoutParams(lp);
					row.addView(companyButtons[k]);
					companyButtons[k].setVisibility(View.INVISIBLE);
				} else {
					CompanyItem item = list.get(k);
					companyButtons[k].setText(item.getName());
					companyButtons[k].setLayoutParams(lp);
					companyButtons[k].setSingleLine();
					companyButtons[k].setTextSize(13);
					StringUtil.setTextColorSelector(companyButtons[k], DrawableIds.selector_color_select_league,
							DrawableIds.selector_color_select_league_skin_yj);
					StringUtil.setBackgroundSelector(companyButtons[k], DrawableIds.selector_bg_select_league, DrawableIds.selector_bg_button_skin_yj);
					companyButtons[k].setHeight(StringUtil.dpToPx(this, 38));
					// One listener instance serves every company button, so each button carries
					// its CompanyItem as its view tag.
					companyButtons[k].setTag(item);
					row.addView(companyButtons[k]);

					// The selected state comes from the copied set, so a company already chosen in
					// the provider shows as highlighted.
					companyButtons[k].setSelected(this.selectedCompanies.contains(item));
					companyButtons[k].setOnClickListener(companyClickListener);
				}
			}

			tableLayout.addView(row);
		}
	}

	private int getButtonIdForType(OddsType type) {
		// OUPEI and DAXIAO map to their own buttons. Any other type, null included, falls back to
		// the yapei button.
		if (type == OddsType.OUPEI) {
			return ViewIds.button_oupei;
		} else if (type == OddsType.DAXIAO) {
			return ViewIds.button_daxiao;
		} else {
			return ViewIds.button_yapei;
		}
	}
}
