/*
 * Lets the user tick which companies' data is shown by default. onCreate reads the saved
 * comma-separated company ids from shared preferences into selectedCompanies, attaches the adapter
 * and button listeners, and starts a LoadCompanyTask. onRequestResult parses the reply, sorts it,
 * counts main and exchange companies, gives each category a section title, sets each check state
 * and builds the letter index. After that, onLetterSelected scrolls to a section, and
 * onCompanyChecked keeps selectedCompanies and hiddenCount in step with each checkbox. Each button
 * listener is built with this activity, and the lists and counts it holds are public fields.
 */
package com.garvavio.mobile.score.activity.select;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CompanyAdapter;
import unnamed.CompanyCheckListener;
import unnamed.CompanyItem;
import unnamed.CompanyQuery;
import unnamed.AppConfig;
import unnamed.JysClickListener;
import unnamed.LetterSelectListener;
import unnamed.LoadCompanyTask;
import unnamed.LayoutIds;
import unnamed.MainClickListener;
import unnamed.OkClickListener;
import unnamed.SelectAllClickListener;
import unnamed.SelectNullClickListener;
import unnamed.StringUtil;
import unnamed.TimeUtils;
import unnamed.ViewIds;
import unnamed.WordAdapter;
import unnamed.WordListTouchListener;

/**
 * 欧赔公司列表。
 * 让用户勾选默认需要显示数据的公司
 */
public class SelectOPCompanyActivity extends BaseActivity implements LetterSelectListener,CompanyCheckListener {

    /**
     * 公司列表
     */
    ListView listCompany;

    /**
     * 字母列表
     */
    ListView listWord;

    /**
     * 全否按钮
     */
    Button btnSelectNull;
    /**
     * 选择交易所按钮
     */
    Button btnSelectJys;
    /**
     * 选择主流公司按钮
     */
    Button btnSelectMain;
    /**
     * 确定按钮
     */
    Button btnSelectOk;
    /**
     * 全选按钮
     */
    Button btnSelectAll;

    /**
     * 隐藏的公司数量
     */
    TextView tvHiddenCount;

    /**
     * 没有数据的时候显示
     */
    TextView noDataView;

    /**
     * Built once in onCreate and handed to the load task through setup.
     */
    CompanyQuery query;

    public CompanyAdapter companyAdapter;

    /**
     * totalCount is the number of parsed companies, and mainCount and jysCount are recomputed by
     * countMainAndJys on each successful load.
     */
    public int totalCount=0;
    /**
     * Number of unchecked companies, recomputed by refreshSelection and adjusted by one on each
     * onCompanyChecked call.
     */
    int hiddenCount=0;
    public int mainCount=0;
    public int jysCount=0;

    /**
     * Section keys "主", "交" and "其" in the order markCategories first meets each category; it is
     * the data of the letter index list.
     */
    List<String> selectedWords;
    /**
     * 待修改的公司列表
     */
    public List<CompanyItem> companies=new ArrayList<CompanyItem>();

    /**
     * 选中的公司列表
     */
    public ArrayList<String> selectedCompanies=new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.select_op_company);

        query =new CompanyQuery();

        listCompany=(ListView)this.findViewById(ViewIds.list_company);
        listWord=(ListView)this.findViewById(ViewIds.list_word);
        btnSelectNull=(Button)findViewById(ViewIds.btn_select_null);
        btnSelectJys=(Button)findViewById(ViewIds.btn_select_jys);
        btnSelectMain=(Button)findViewById(ViewIds.btn_select_main);
        btnSelectOk=(Button)findViewById(ViewIds.btn_select_ok);
        btnSelectAll=(Button)findViewById(ViewIds.btn_select_all);
        tvHiddenCount=(TextView)findViewById(ViewIds.tv_hidden_count);
        noDataView=(TextView)findViewById(ViewIds.tv_nodata);
        String tmp = AppConfig.getSharedPreferencesValue(this,"Key_FenXi_OP_Company", "");
        // With limit -1 the split keeps empty pieces, so "a,,b," gives "a", "", "b", "", and the
        // check below drops the empty ones; an empty saved value leaves selectedCompanies empty,
        // which refreshSelection treats as first use.
        String[] tmpArray = tmp.split("\\,", -1);
        for (int i = 0; i < tmpArray.length; i++) {
            if (!tmpArray[i].equals("")) {
                selectedCompanies.add(tmpArray[i]);
            }

        }

        // The adapter is given the same companies list that onRequestResult later clears and
        // refills.
        companyAdapter=new CompanyAdapter(companies, this,this);
        listCompany.setAdapter(companyAdapter);

        btnSelectMain.setOnClickListener(mainListener);
        btnSelectNull.setOnClickListener(selectNullListener);
        btnSelectJys.setOnClickListener(jysListener);
        btnSelectAll.setOnClickListener(selectAllListener);
        btnSelectOk.setOnClickListener(okListener);

        String previousDay= TimeUtils.getDateString();

        // The date string from TimeUtils is passed as the task's last argument.
        LoadCompanyTask task=new LoadCompanyTask(this,0,"","",previousDay);

        task.setup(query,600L,false).execute();
    }

    /**
     * Static entry point that lets other classes update the hidden counter through the private
     * setHiddenCount.
     */
    public static void setHiddenCountOn(SelectOPCompanyActivity instance,int count){
        instance.setHiddenCount(count);
    }
    
    @Override
    public void onRequestResult(String code, String message, String result, int action, String param, String apiName) {
        super.onRequestResult(code, message, result, action, param, apiName);
        // When consumeLoginPending returns true, the reply is not parsed.
        if(consumeLoginPending())return;

        // Only code "100" is handled; any other code leaves the list and the views as they were.
        if(code.equals("100")){
            companies.clear();//先清空原先数据
            // Records are separated by "!" and fields by "^"; for "id^name^x^a^b" the item gets
            // fields 0, 1, 3 and 4, and field 2 is not used.
            String[] records=result.split("\\!", -1);
            for(int a=0;a<records.length;a++){
                String companyStr=records[a];
                String[] fields=companyStr.split("\\^", -1);
                // Records with fewer than five fields are skipped, which includes the empty piece
                // left after a trailing "!".
                if(fields.length<5)continue;
                CompanyItem companyItem=new CompanyItem(fields[0],fields[1],fields[3],fields[4]);
                companies.add(companyItem);
            }
            // With no usable records the counter is reset to zero and the lists are hidden behind
            // the no-data view.
            if(companies.size()==0){
                setHiddenCount(0);
                this.showNoData();
            }else{
                this.showLists();

                // Sorting must come before markCategories, because the section title goes on the
                // first item of each category in list order.
                Collections.sort(companies);

                //原始数量
                totalCount=companies.size();
                //主流公司、交易所公司数量
                this.countMainAndJys();
                //分类
                this.markCategories();

                //刷新界面
                this.refreshSelection();

                //加载字母索引
                this.setupWordList();
            }

        }
    }

    /**
     * 设置隐藏公司数量
     * @param count
     */
    private void setHiddenCount(int count){
        hiddenCount=count;
        // The count is turned into a String, because TextView.setText(int) would read an int as a
        // resource id.
        tvHiddenCount.setText(""+count);
    }

    /**
     * 没有数据时，隐藏列表并显示提示
     */
    private void showNoData(){
        listCompany.setVisibility(View.GONE);
        listWord.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * 有数据时，显示公司列表
     */
    private void showLists(){
        listCompany.setVisibility(View.VISIBLE);
        listWord.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    /**
     * 主流公司、交易所数量
     */
    private void countMainAndJys(){
        // Both counts are reset so that a repeated load does not add to the old totals; an item
        // that is both main and exchange counts in both.
        mainCount=0;
        jysCount=0;
        for(int a=0;a<companies.size();a++){
            CompanyItem item=companies.get(a);
            if(item.isMainCompany())mainCount++;
            if(item.isExchange())jysCount++;
        }
    }

    /**
     * 给公司标注“主流公司”、“交易所”和“其它”
     */
    private void markCategories(){
        // Each item's title is cleared first so titles from an earlier load do not linger; main
        // takes priority over exchange, so such an item falls under "主流公司" only. For sorted items
        // main, main, exchange, other, titles go on items 0, 2 and 3, and selectedWords becomes
        // "主", "交", "其".
        selectedWords=new ArrayList<String>();
        for(int a=0;a<companies.size();a++) {
            CompanyItem item = companies.get(a);
            item.setSectionTitle("");
            if (item.isMainCompany()) {
                if (!selectedWords.contains("主")) {
                    item.setSectionTitle("主流公司");
                    selectedWords.add("主");
                }
            } else if (item.isExchange()) {
                if (!selectedWords.contains("交")) {
                    item.setSectionTitle("交易所");
                    selectedWords.add("交");
                }
            } else {
                if (!selectedWords.contains("其")) {
                    item.setSectionTitle("其它");
                    selectedWords.add("其");
                }
            }
        }
    }

    /**
     * 设置是否选择公司
     */
    private void refreshSelection(){
        hiddenCount=0;
        boolean isFirst=false;
        // No saved selection means every company id is added and checked, and hiddenCount stays 0;
        // otherwise each company whose id is not saved counts as hidden. Saved ids that match no
        // loaded company stay in the list.
        if(selectedCompanies.size()==0)isFirst=true;
        for(int a=0;a<companies.size();a++){
            CompanyItem item = companies.get(a);
            if(isFirst){//没有已保存的选择时，默认全选
                selectedCompanies.add(item.getCompanyId());
                item.setChecked(true);//选择所有公司
            }else{
                if(selectedCompanies.contains(item.getCompanyId())){
                    item.setChecked(true);
                }else{
                    item.setChecked(false);
                    hiddenCount++;
                }
            }
        }
        // The adapter is given the list again and notified, so the redrawn rows show the new check
        // states.
        companyAdapter.setCompanies(companies);
        companyAdapter.notifyDataSetChanged();

        this.setHiddenCount(hiddenCount);
    }

    /**
     * 设置字母索引
     */
    private void setupWordList(){
        DisplayMetrics dm=getResources().getDisplayMetrics();
        // The screen height less 125dp is split evenly among the letters and rounded down: 1920px
        // at density 3 leaves 1920-375=1545, which is 515px each for three letters. This runs only
        // when companies is non-empty, so total is at least 1.
        int height=(int)(dm.heightPixels-StringUtil.dipToPx(this, 125));
        int total=selectedWords.size();
        int itemHeight=(int)(Math.floor(height*1.0/total));
        // This refers to the same list as selectedWords, not a separate copy.
        final List<String> copyWordList=selectedWords;
        final WordAdapter wordAdapter=new WordAdapter(selectedWords,this,this,itemHeight);
        listWord.setAdapter(wordAdapter);

        //监听OnTouch事件
        final int tempItemHeight=itemHeight;
        final int tempTotal=total;
        // The touch listener receives the same item height and letter count that the word adapter
        // was given.
        listWord.setOnTouchListener(new WordListTouchListener(this,tempItemHeight,tempTotal,copyWordList));
    }
    
    /**
     * These listener fields are set when the activity object is constructed, before onCreate
     * attaches them to the buttons.
     */
    View.OnClickListener okListener=new OkClickListener(this);
	
	View.OnClickListener selectAllListener=new SelectAllClickListener(this);
	
	View.OnClickListener selectNullListener=new SelectNullClickListener(this);
	
	View.OnClickListener mainListener=new MainClickListener(this);
	
	View.OnClickListener jysListener=new JysClickListener(this);

    @Override
    public void onLetterSelected(String s) {
        // Looks for the first company whose section title starts with s; the titles start with
        // "主", "交" and "其", the same keys held in selectedWords. If none matches, the list does
        // not scroll.
        int index=-1;
        for(int a=0;a<companies.size();a++){
            CompanyItem item=companies.get(a);
            String companyName=item.getSectionTitle();
            if(companyName!=null && companyName.length()>0){
                String firstWord=""+companyName.charAt(0);
                if(s.equals(firstWord)){
                    index=a;
                    break;
                }

            }
        }
        if(index!=-1){
            listCompany.setSelection(index);
        }
    }

    @Override
    public void onCompanyChecked(CompanyItem item) {
        // A check adds the id and lowers the hidden count; an uncheck removes one occurrence of
        // the id and raises the count, and the label is then updated.
        if(item.isChecked()){
            selectedCompanies.add(item.getCompanyId());
            hiddenCount--;
        }else{
            selectedCompanies.remove(item.getCompanyId());
            hiddenCount++;
        }
        this.setHiddenCount(hiddenCount);
    }
}
