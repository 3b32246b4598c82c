/*
 * Lets the user choose a set of odds companies from a list fetched through the league manager, and
 * returns the chosen IDs in a HashSet under "KEY_SELECTED_COMPANY_ID" with result code 201. The
 * starting selection comes in through the same extra; if it is missing or empty, every loaded
 * company starts checked. loadCompanies parses the response into a mainstream/recommended group
 * and an "others" group for the SelectableListAdapter. The item-check listener and the default,
 * select-all and clear buttons keep selectedCompanyIds in step with the CheckItem flags, and each
 * one refreshes the count label. Confirming from the toolbar's right view is refused while the set
 * is empty.
 */
package com.braviro.bobo.modules.live.activity.exponent;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.CheckItem;
import unnamed.ChildItem;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.ResultSubscriber;
import unnamed.SelectableListAdapter;
import unnamed.SimpleClickListener;
import unnamed.ToastUtils;

public class CompanyFilterActivity extends BaseActivity implements View.OnClickListener {

    private LoadingView loadingView;

    private RecyclerView recyclerView;

    private TextView countView;

    private TextView defaultButton;

    private TextView selectAllButton;

    private TextView clearButton;

    private SelectableListAdapter companyAdapter;

    /**
     * IDs of checked companies and the value returned on confirm. It is assigned only in
     * releaseResources, so every listener and bulk action below relies on that method having run
     * first.
     */
    private HashSet<String> selectedCompanyIds;

    @Override
    public void setupToolbar() {
        // The view IDs looked up in initAdapter belong to this layout.
        setContentView(R.layout.activity_league_filter);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle("公司筛选");
        topBarHandler.setLeftText(R.string.commons_cancel);

        loadingView = (LoadingView) findViewById(R.id.loading_view);
        recyclerView = (RecyclerView) findViewById(R.id.rv_group_list);
        countView = (TextView) findViewById(R.id.tv_league_count);
        defaultButton = (TextView) findViewById(R.id.tv_select_default);
        selectAllButton = (TextView) findViewById(R.id.tv_select_all);
        clearButton = (TextView) findViewById(R.id.tv_clear_selection);

        loadingView.setExtraView(recyclerView);

        companyAdapter = new SelectableListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(companyAdapter);
    }

    @Override
    public void loadData() {
        defaultButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        loadingView.setOnRetryClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                loadCompanies();
            }
        });

        companyAdapter.setListener(new SelectableListAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(CheckItem item) {
                // Keeps the set in step with single-item toggles. Because it is a HashSet, adding
                // twice or removing an absent ID changes nothing, so the label shows the number of
                // distinct checked IDs.
                if (item.isChecked()) {
                    selectedCompanyIds.add(item.getId());
                } else {
                    selectedCompanyIds.remove(item.getId());
                }
                countView.setText(String.valueOf(selectedCompanyIds.size()));
            }
        });

        topBarHandler.getRightView().setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // An empty selection never leaves the screen. Otherwise the set goes back under
                // the key it was read from, with result code 201, which ExponentItemFragment
                // accepts together with its request code 200.
                if (CollectionUtils.isEmpty(selectedCompanyIds)) {
                    ToastUtils.showBottomToast("至少要选择一个赛事");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("KEY_SELECTED_COMPANY_ID", selectedCompanyIds);
                setResult(201, intent);
                Logger.logDebug("call onSingleClick(): mSelectedCompanyId = [%s]", selectedCompanyIds);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_default:
                selectDefaultCompanies();
                break;
            case R.id.tv_select_all:
                selectAllCompanies();
                break;
            case R.id.tv_clear_selection:
                clearSelection();
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseResources() {
        // This is the caller's earlier selection, cast unchecked to HashSet. A missing extra gives
        // an empty set, which loadCompanies treats as "check everything".
        selectedCompanyIds = (HashSet<String>) getIntent().getSerializableExtra("KEY_SELECTED_COMPANY_ID");
        if (selectedCompanyIds == null) {
            selectedCompanyIds = new HashSet<>();
        }

        loadCompanies();
    }

    /**
     * 加载新的公司数据
     */
    private void loadCompanies() {
        AppContext.component().leagueManager().subscribeLeagues(new ResultSubscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
                loadingView.showLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Rows are split on '!' and fields on '^'. A row with fewer than five fields is
                // skipped. For example, "12^A^B^1^0" gives id "12", mainstream true and recommend
                // false, so it goes into the main group.
                String[] rows = result.split("!");
                List<CheckItem> lstMainCompany = new ArrayList<CheckItem>();
                List<CheckItem> lstOthersCompany = new ArrayList<CheckItem>();
                for (int i = 0; i < rows.length; ++i) {
                    String[] fields = rows[i].split("\\^");
                    if (fields.length < 5) {
                        continue;
                    }
                    // Only the exact string "1" counts as true. Any other value, such as "true",
                    // gives false.
                    boolean mainstream = "1".equals(fields[3]);
                    boolean recommend = "1".equals(fields[4]);
                    if (mainstream || recommend) {
                        // An item starts checked when there is no prior selection, or when its ID
                        // is in that selection. IDs in the set that are missing from this response
                        // stay in the set.
                        lstMainCompany.add(new CheckItem(fields[0], fields[1], fields[2], mainstream, recommend, selectedCompanyIds.isEmpty() || selectedCompanyIds.contains(fields[0])));
                    } else {
                        lstOthersCompany.add(new CheckItem(fields[0], fields[1], fields[2], mainstream, recommend, selectedCompanyIds.isEmpty() || selectedCompanyIds.contains(fields[0])));
                    }
                }
                // 选单为空，默认全选
                if (CollectionUtils.isEmpty(selectedCompanyIds)) {
                    // Fills the set so it matches the all-checked items. If the response held no
                    // valid row, the set stays empty and confirm stays blocked.
                    for (CheckItem item : lstMainCompany) {
                        selectedCompanyIds.add(item.getId());
                    }

                    for (CheckItem item : lstOthersCompany) {
                        selectedCompanyIds.add(item.getId());
                    }
                }

                List<ChildItem> lstGroupList = new ArrayList<>();

                // A group is added only if it has members, and the main group always comes before
                // "others".
                if (CollectionUtils.isNotEmpty(lstMainCompany)) {
                    lstGroupList.add(new ChildItem("主流公司", lstMainCompany));
                }

                if (CollectionUtils.isNotEmpty(lstOthersCompany)) {
                    lstGroupList.add(new ChildItem("其他公司", lstOthersCompany));
                }

                // This counts the set rather than the visible checked rows, so a kept ID that is
                // absent from this response still adds one.
                countView.setText(String.valueOf(selectedCompanyIds.size()));
                // 设置列表显示
                companyAdapter.setData(lstGroupList);
                companyAdapter.notifyDataSetChanged();
                // 显示内容
                loadingView.showContent();
            }

            @Override
            public void onFailure(String failureMsg) {
                super.onFailure(failureMsg);
                // 处理错误
                loadingView.handleResult(0, true);
            }
        });
    }

    /**
     * 恢复为默认选单
     */
    private void selectDefaultCompanies() {
        // With nothing loaded yet, the method returns before clearing, so the prior selection
        // survives.
        if (CollectionUtils.isEmpty(companyAdapter.getData())) {
            return;
        }

        selectedCompanyIds.clear();

        // 分组可能只有一个，逐组处理
        for (ChildItem parent : companyAdapter.getData()) {
            // The cast holds because loadCompanies builds groups only from CheckItem lists.
            List<CheckItem> subItems = (List<CheckItem>) parent.getChildren();
            for (CheckItem item : subItems) {
                // The default is every item flagged mainstream or recommended, across both groups.
                // All other items are unchecked.
                if (item.isMainstream() || item.isRecommend()) {
                    item.setChecked(true);
                    selectedCompanyIds.add(item.getId());
                } else {
                    item.setChecked(false);
                }
            }
        }

        countView.setText(String.valueOf(selectedCompanyIds.size()));
        companyAdapter.notifyDataSetChanged();
    }

    /**
     * 清除选单
     */
    private void clearSelection() {
        if (CollectionUtils.isEmpty(companyAdapter.getData())) {
            return;
        }

        // After a clear, the count reads 0 and confirm is refused until something is checked
        // again.
        selectedCompanyIds.clear();

        for (ChildItem parent : companyAdapter.getData()) {
            List<CheckItem> subItems = (List<CheckItem>) parent.getChildren();
            for (CheckItem item : subItems) {
                item.setChecked(false);
            }
        }

        countView.setText(String.valueOf(selectedCompanyIds.size()));
        companyAdapter.notifyDataSetChanged();
    }

    /**
     * 全选所有公司
     */
    private void selectAllCompanies() {
        if (CollectionUtils.isEmpty(companyAdapter.getData())) {
            return;
        }

        // The set is not cleared first, so kept IDs that are not in the list remain in the result.
        for (ChildItem parent : companyAdapter.getData()) {
            List<CheckItem> subItems = (List<CheckItem>) parent.getChildren();
            for (CheckItem item : subItems) {
                item.setChecked(true);
                selectedCompanyIds.add(item.getId());
            }
        }

        countView.setText(String.valueOf(selectedCompanyIds.size()));
        companyAdapter.notifyDataSetChanged();
    }
}
