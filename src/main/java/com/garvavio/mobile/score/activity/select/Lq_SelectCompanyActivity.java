/*
 * Builds a grid of buttons, one per CompanyType value, from which the user picks a single
 * basketball index company, and wires the confirm and cancel buttons. onCreate inflates the
 * layout, finds the views and stretches the table. buildButtons then reads the stored company id,
 * marks the matching button as selected and gives each button a click listener that carries that
 * company's value. The buttons array and selectedCompanyId are public, so code outside the class
 * can reach them.
 */
package com.garvavio.mobile.score.activity.select;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.garvavio.mobile.score.common.BaseActivity;

import unnamed.AppConfig;
import unnamed.CancelListener;
import unnamed.CompanyClickListener;
import unnamed.CompanyType;
import unnamed.DrawableIds;
import unnamed.IndexProvider;
import unnamed.LayoutIds;
import unnamed.RefreshMode;
import unnamed.SaveListener;
import unnamed.StringUtil;
import unnamed.ViewIds;

/** 篮球指数-公司选择 */
public class Lq_SelectCompanyActivity extends BaseActivity {
	Button okButton;
	Button cancelButton;
	TableLayout tableLayout;
	public Button[] buttons;
	IndexProvider indexProvider;
	/**
	 * Sets the grid width. buildButtons uses it to size the buttons array and to compute the slot
	 * index of each button.
	 */
	static int columns = 3;
	
	/** 当前选中的公司id */
	public int selectedCompanyId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This call must come before setContentView, because Android rejects window features once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.realindex_select_company2);

		indexProvider = AppConfig.getInstance().getIndexProvider();

		okButton = (Button) findViewById(ViewIds.button_ok);
		cancelButton = (Button) findViewById(ViewIds.button_cancel);
		tableLayout = (TableLayout) findViewById(ViewIds.selectCompany_tableLayout);

		tableLayout.setStretchAllColumns(true);

		// This runs after the table is found and stretched, because buildButtons adds its rows to
		// that table.
		buildButtons(3);
		setupOkButton();
		setupCancelButton();
	}

	private void setupCancelButton() {
		// The bottom-button background is applied only outside dark skin. In dark skin the
		// background from the layout stays in place.
		if (!RefreshMode.isDarkSkin()) {
			cancelButton.setBackgroundResource(DrawableIds.league_bottom_button);
		}
		cancelButton.setOnClickListener(new CancelListener(this));
	}

	private void setupOkButton() {
		if (!RefreshMode.isDarkSkin()) {
			okButton.setBackgroundResource(DrawableIds.league_bottom_button);
		}
		SaveListener l = new SaveListener(this);
		okButton.setOnClickListener(l);
	}

	/** 生成所有公司的选择按钮 */
	private void buildButtons(int columns) {
		CompanyType[] list = CompanyType.values();
		int size = list.length;
		// Rounds the company count up to whole rows. For example, 7 companies give 7/3 = 2 with
		// remainder 1, so there are 3 rows and 9 slots.
		int rowCount = (size % Lq_SelectCompanyActivity.columns == 0) ? (size / Lq_SelectCompanyActivity.columns) : (size / Lq_SelectCompanyActivity.columns + 1);
		buttons = new Button[Lq_SelectCompanyActivity.columns * rowCount];
		
		// When the key is unset, the string "3" is parsed instead. A CompanyType whose value is 3
		// then starts selected.
		String value = AppConfig.getString(this, "ShareKey_ClientSet_Lq_Index_Company", "3");
		selectedCompanyId = StringUtil.parseInt(value);
		
		// 初始化所有的按钮，每个按钮设置公司名字和id
		for (int i = 0; i < rowCount; i++) {
			TableRow row = new TableRow(this);
			TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
			lp.width = 1;
			lp.setMargins(15, 15, 15, 15);
			row.setLayoutParams(lp);

			// The loop bound is the argument, while k uses the static columns. onCreate passes 3,
			// which equals the static value, so k covers every slot of buttons exactly once.
			for (int j = 0; j < columns; j++) {
				int k = Lq_SelectCompanyActivity.columns * i + j;
				buttons[k] = new Button(this);

				// Each slot past the last company gets an invisible button that keeps its cell
				// width, so the final row stays aligned. In the 7-company case these are slots 7
				// and 8.
				if (k >= size) {
					buttons[k].setLayoutParams(lp);
					row.addView(buttons[k]);
					buttons[k].setVisibility(View.INVISIBLE);
					continue;
				}

				buttons[k].setText(list[k].toString());
				buttons[k].setLayoutParams(lp);
				buttons[k].setSingleLine();
				buttons[k].setTextSize(12);
				StringUtil.setTextColorSelector(buttons[k], DrawableIds.selector_color_select_league,
						DrawableIds.selector_color_select_league_skin_yj);
				StringUtil.setBackgroundSelector(buttons[k], DrawableIds.selector_bg_select_league, DrawableIds.selector_bg_button_skin_yj);
				buttons[k].setHeight(StringUtil.dpToPx(this, 38));

				// Only the button whose company value equals the stored id starts selected. If no
				// value matches, every button starts unselected.
				if (list[k].getValue() == selectedCompanyId) {
					buttons[k].setSelected(true);
				}

				row.addView(buttons[k]);
				// The company's value, not its array index, is handed to the listener.
				bindCompanyClick(buttons[k], list[k].getValue());
			}

			tableLayout.addView(row);
		}
	}

	/** 公司按钮点击 */
	private void bindCompanyClick(Button button, int companyId) {
		button.setOnClickListener(new CompanyClickListener(this, button, companyId));
	}
}
