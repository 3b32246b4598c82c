/*
 * Shows the pan-kou items as two-column toggle buttons labelled "name(count)" and reports how many
 * matches are hidden by the current choice. onCreate first calls initData, which reads the
 * preselected ids and the source type from the intent extras, takes the item list from one of two
 * data holders and totals the counts. buildPanKouButtons then sorts the items, lays out the rows,
 * marks the selected buttons and sums the hidden count, after which either the list or the empty
 * notice is shown. The button listeners are separate classes built with this activity, and the
 * buttons, selections and counts are kept in public fields.
 */
package com.garvavio.mobile.score.activity.select;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BackViewDataManager;
import unnamed.DataSource;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.LeagueFilter;
import unnamed.PanKouItem;
import unnamed.PanKouLeagueClickListener;
import unnamed.PanKouOkClickListener;
import unnamed.PanKouSelectAllClickListener;
import unnamed.PanKouSelectNullClickListener;
import unnamed.RepositoryHolder;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.ViewIds;

//----------------------------------------------------------------------------
//盘口界面
//----------------------------------------------------------------------------
public class SelectPanKouActivity extends BaseActivity {

    /**
     * 键值对常量
     */
    public static String keySelectedPankou="KEY_SELECTED_PANKOU";

    public static int requestCode=13120609;

    TableLayout tableLayout;
    TextView loadingView;
    TextView hiddenCountView;
    TextView titleView;
    TextView hiddenView;
    public Button[] leagueButtons;

    /**
     * 全选按钮
     */
    Button selectAllButton;

    /**
     * 确定按钮
     */
    Button okButton;

    /**
     * 全否按钮
     */
    Button selectNoneButton;

    int columnWidth=28;

    /**
     * 按钮间隔
     */
    int buttonMargin=3;

    /**
     * Selection exactly as passed in the intent extra; selectedNames is the working copy that the
     * screen changes.
     */
    ArrayList<String> initialSelected=new ArrayList<String>();

    /**
     * Holds item ids, matched against PanKouItem.getId(), not display names.
     */
    public ArrayList<String> selectedNames=new ArrayList<String>();
    public int totalCount=0;
    public int hiddenCount=0;

    /**
     * 1 takes the list from the repository holder and 2 from the back-view data manager; initData
     * uses 1 when the extra is absent.
     */
    public int sourceType=0;

    /**
     * ScrollView
     */
    ScrollView scrollView;

    RepositoryHolder dataSource;

    /**
     * 过滤器
     */
    public LeagueFilter leagueModel;

    /**
     * 盘口列表
     */
    public DataSource pankouModel;

    public BackViewDataManager optionRepo;

    /**
     * 盘口列表
     */
    public List<PanKouItem> leagues;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.select_pankou);

        loadingView=(TextView)findViewById(ViewIds.tv_loading);

        scrollView=(ScrollView)findViewById(ViewIds.pankou_scrollview);

        selectAllButton=(Button)findViewById(ViewIds.btn_select_all);
        okButton=(Button)findViewById(ViewIds.btn_select_ok);
        selectNoneButton=(Button)findViewById(ViewIds.btn_select_null);

        tableLayout=(TableLayout)this.findViewById(ViewIds.tableLayout);
        tableLayout.setStretchAllColumns(true);
        hiddenCountView=(TextView)findViewById(ViewIds.tv_hidden_count);
        titleView=(TextView)findViewById(ViewIds.tv_title);
        hiddenView=(TextView)findViewById(ViewIds.tv_hidden);
        // This must run before buildPanKouButtons and the size check, because it is what assigns
        // leagues and totalCount.
        initData();
        this.buildPanKouButtons();

        if(leagues.size()>0){
            this.showLeagueList();
        }else{
            this.showEmptyState();
        }

        okButton.setOnClickListener(okClickListener);
        selectAllButton.setOnClickListener(selectAllClickListener);
        selectNoneButton.setOnClickListener(selectNoneClickListener);
    }
    public static void setHiddenCountOn(SelectPanKouActivity instance,int count){
        instance.setHiddenCount(count);
    }

    @Override
    public void onModeChanged(){
        // Refreshes every label from getResString, and the title gets the fixed prefix "SB".
        titleView.setText("SB"+this.getResString(StringRes.select_pankou));
        selectAllButton.setText(this.getResString(StringRes.btnSelectAll));
        selectNoneButton.setText(this.getResString(StringRes.btnSelectNothing));
        okButton.setText(this.getResString(StringRes.ok));
        hiddenView.setText(this.getResString(StringRes.tvHidden));
    }

/**
 * 显示所有联赛
 */
private void buildPanKouButtons(){
    tableLayout.removeAllViews();

    hiddenCount=0;
    int totalLeague=leagues.size();

    Collections.sort(leagues);

    // Two buttons per row, so rows are the count divided by two and rounded up: 5 items give 3
    // rows and 6 button slots, and 0 items give no rows.
    int totalRow;
    if(totalLeague%2==0){
        totalRow=(totalLeague/2);
    }else{
        totalRow=(totalLeague/2)+1;
    }
    leagueButtons=new Button[totalRow*2];
    for(int a=0;a<totalRow;a++){
        TableRow tableRow=new TableRow(this);
        // Width 1 with weight 1.0 lets the weight set the width, so both cells of a row get equal
        // width; one params object is shared by the row and all its buttons.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT,1.0f);
        layoutParams.width=1;
        layoutParams.setMargins(buttonMargin, buttonMargin, buttonMargin, buttonMargin);
        tableRow.setLayoutParams(layoutParams);
        for(int b=0;b<2;b++){
            int current=a*2+b;
            leagueButtons[current]=new Button(this);
            if(current>=totalLeague){
                leagueButtons[current].setLayoutParams(layoutParams);
                tableRow.addView(leagueButtons[current]);
                // The spare slot in an odd last row is INVISIBLE rather than GONE, so it still
                // takes up space and the real button keeps half the width.
                leagueButtons[current].setVisibility(View.INVISIBLE);
            }else{
                PanKouItem league=leagues.get(current);
                leagueButtons[current].setText(league.getName()+"("+league.getCount()+")");
                leagueButtons[current].setLayoutParams(layoutParams);
                leagueButtons[current].setSingleLine(true);
                leagueButtons[current].setTextSize(13);
                StringUtil.setTextColorSelector(leagueButtons[current],DrawableIds.selector_color_select_league,DrawableIds.selector_color_select_league_skin_yj);
                StringUtil.setBackgroundSelector(leagueButtons[current],DrawableIds.selector_bg_select_league,DrawableIds.selector_bg_button_skin_yj);
                leagueButtons[current].setHeight(StringUtil.dipToPx(this, 38));

                // Each button carries its PanKouItem as its tag, since one listener object is set
                // on every button.
                leagueButtons[current].setTag(league);

                leagueButtons[current].setOnClickListener(leagueClickListener);
                // Unselected items add their match count, not 1, to the hidden total: unselected
                // items with counts 4 and 7 give 11.
                if (selectedNames.contains(league.getId())) {
                    leagueButtons[current].setSelected(true);
                } else {
                    hiddenCount=hiddenCount+league.getCount();
                }

                tableRow.addView(leagueButtons[current]);
            }
        }
        tableLayout.addView(tableRow);
    }

    this.setHiddenCount(hiddenCount);
}

    /**
     * 加载数据(盘口列表和联赛列表)
     */
private void initData(){
    // getExtras is read without a null check, so this screen expects to be started with extras.
    Bundle intent=this.getIntent().getExtras();

    initialSelected=intent.getStringArrayList(keySelectedPankou);
    sourceType=intent.getInt("KEY_PANKOU_FROM", 1);

    selectedNames.clear();
    // A missing list leaves nothing selected, so the count of every item is treated as hidden.
    if(initialSelected!=null)selectedNames.addAll(initialSelected);
    if(sourceType==1){
        dataSource=AppConfig.getRepositoryHolder();
        leagueModel=dataSource.getLeagueFilter();
        pankouModel=dataSource.getDataSource();
        leagues=pankouModel.getPanKouList();
    }else if(sourceType==2){
        optionRepo=AppConfig.getBackViewDataManager();
        leagues=optionRepo.getPanKouList();
    }

    // Sums getCount over all items, regardless of selection.
    this.computeTotalCount();
}

    /**
     * 统计盘口总数
     */
    private void computeTotalCount(){
        totalCount=0;
        int totalLeague=leagues.size();
        for(int a=0;a<totalLeague;a++){
            totalCount=totalCount+leagues.get(a).getCount();
        }
    }

    /**
     * 设置隐藏联赛数量
     * @param count
     */
private void setHiddenCount(int count){
    this.hiddenCount=count;
    // The count is turned into a String so that setText does not read it as a resource id.
    hiddenCountView.setText(""+hiddenCount);
}

    /**
     * 显示联赛列表为空时的提示
     */
private void showEmptyState(){
    // The loading view is reused to show the no-data text, and the scroll view is hidden.
    loadingView.setText(this.getResString(StringRes.tvNoData));
    scrollView.setVisibility(View.GONE);
    loadingView.setVisibility(View.VISIBLE);
}

    /**
     * 显示滚动视图，显示联赛列表
     */
private void showLeagueList(){
    loadingView.setText("");
    loadingView.setVisibility(View.GONE);
    scrollView.setVisibility(View.VISIBLE);
}
//----------------------------------------------------------------------------
    
    /**
     * 盘口按钮
     */
    View.OnClickListener leagueClickListener=new PanKouLeagueClickListener(this);
    
    /**
     * Listener fields are set when the activity object is constructed, before onCreate attaches
     * them.
     */
    View.OnClickListener okClickListener=new PanKouOkClickListener(this);
    
    View.OnClickListener selectAllClickListener=new PanKouSelectAllClickListener(this);
    
    View.OnClickListener selectNoneClickListener=new PanKouSelectNullClickListener(this);
}
