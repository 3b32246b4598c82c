/*
 * Builds the analysis screen in code: a header with teams, score and time/state, a row of six tab
 * buttons and a scrolling content area. Each tab switch clears the content, shows a loading line
 * and sends a request for that tab's kind; onRequestResult parses the reply with Gson or, for
 * odds, splits the text, and fills the content with equal-width rows. showTab passes the tab index
 * to RequestTask, and a reply is shown only when its action equals tabIndex.
 */
package com.garvavio.mobile.score.activity.fenxi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;
import com.garvavio.mobile.score.common.BaseActivity;
import com.garvavio.mobile.score.model.json.Json_Event;
import com.garvavio.mobile.score.model.json.Json_JQZJ;
import com.garvavio.mobile.score.model.json.Json_SJDB;
import com.google.gson.Gson;

import java.util.List;

import unnamed.AppConfig;
import unnamed.RequestTask;
import unnamed.StringUtil;

/**
 * Match analysis of a football match (opened by BaseActivity.openFenXi): the score header and tabs for the
 * events, statistics and lineups (Json_Event), recent matches (Json_JQZJ), the data comparison (Json_SJDB) and the
 * European odds of the companies chosen in SelectOPCompanyActivity (pref Key_FenXi_OP_Company). The server's
 * "FenXi" call (matchid, kind event/jqzj/sjdb/op) answers JSON (op: "company^home^draw^guest" records).
 */
public class Zq_FenXi extends BaseActivity {
    static final String[] TABS = {"事件", "技术统计", "阵容", "近期战绩", "数据对比", "欧赔"};
    /**
     * KINDS is parallel to TABS by index; the first three tabs share kind event, so each of them
     * re-requests the same data and shows a different part of it.
     */
    static final String[] KINDS = {"event", "event", "event", "jqzj", "sjdb", "op"};

    String matchId, homeTeam, guestTeam;
    int tabIndex;
    LinearLayout content;
    TextView scoreView, stateView;
    Button[] tabButtons = new Button[TABS.length];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle b = getIntent().getExtras();
        matchId = b.getString("matchid");
        homeTeam = b.getString("hometeam");
        guestTeam = b.getString("guestteam");
        // Clamps the extra into 0..5: tabindex 7 opens the odds tab, -3 the events tab, and a
        // missing extra reads as 0.
        tabIndex = Math.max(0, Math.min(b.getInt("tabindex"), TABS.length - 1));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout head = new LinearLayout(this);
        head.setGravity(Gravity.CENTER);
        head.setBackgroundColor(Color.parseColor("#1E6FBA"));
        int pad = StringUtil.dp2px(this, 10);
        head.setPadding(pad, pad, pad, pad);
        // Weights 2:1:2 give each team name two fifths of the header width and the score one
        // fifth; -2 is WRAP_CONTENT.
        head.addView(label(homeTeam, 17, Color.WHITE), new LinearLayout.LayoutParams(0, -2, 2));
        // Status 0 shows VS; any other status shows the scores from the extras, for example "2 -
        // 1".
        scoreView = label(b.getInt("status") == 0 ? "VS" : b.getString("homescore") + " - " + b.getString("guestscore"), 22, Color.WHITE);
        head.addView(scoreView, new LinearLayout.LayoutParams(0, -2, 1));
        head.addView(label(guestTeam, 17, Color.WHITE), new LinearLayout.LayoutParams(0, -2, 2));
        root.addView(head);
        stateView = label(StringUtil.formatTime(b.getString("matchtime"), "yyyy-MM-dd HH:mm") + "  " + stateText(b.getInt("status")), 13, Color.DKGRAY);
        root.addView(stateView);
        LinearLayout tabs = new LinearLayout(this);
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            tabButtons[i] = new Button(this);
            tabButtons[i].setText(TABS[i]);
            tabButtons[i].setTextSize(12);
            tabButtons[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) { showTab(index); }
            });
            tabs.addView(tabButtons[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
        root.addView(tabs);
        ScrollView scroll = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, 0, pad, pad);
        scroll.addView(content);
        // Height 0 with weight 1 makes the scroll area take whatever height the header, state line
        // and tabs leave.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        // The first request goes out only after content exists, since showTab writes into it.
        showTab(tabIndex);
    }

    static String stateText(int status) {
        // -1 finished, 0 not started, 2 half time, and any other value in progress.
        return status == -1 ? "完场" : status == 0 ? "未开赛" : status == 2 ? "中场" : "进行中";
    }

    TextView label(String text, float size, int color) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(size);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Each cell gets weight 1, so cells share the row width equally whatever their count (2 for
     * lineups, 8 for the comparison).
     */
    void row(String... cells) {
        LinearLayout line = new LinearLayout(this);
        for (String c : cells) line.addView(label(c, 14, Color.BLACK), new LinearLayout.LayoutParams(0, -2, 1));
        content.addView(line);
    }

    /** Shows a tab and loads its data. */
    public void showTab(int index) {
        tabIndex = index;
        for (int i = 0; i < tabButtons.length; i++) tabButtons[i].setSelected(i == index);
        content.removeAllViews();
        content.addView(label("正在加载数据...", 14, Color.GRAY));
        // The company choice is read on every call, so reopening the odds tab picks up a change
        // saved by SelectOPCompanyActivity.
        String companies = AppConfig.getSharedPreferencesValue(this, "Key_FenXi_OP_Company", "");
        new RequestTask(this, index, "FenXi", "", RequestTask.query("matchid", matchId, "kind", KINDS[index], "companies", companies)).execute();
    }

    @Override
    public void onRequestResult(String code, String message, String result, int action, String param, String apiName) {
        super.onRequestResult(code, message, result, action, param, apiName);
        // A reply whose action differs from the tab now shown, such as a slow event reply after
        // the user moved to odds, is dropped so it cannot replace the newer tab's content.
        if (action != tabIndex || !param.equals("FenXi")) return;
        content.removeAllViews();
        // Any code other than "100" shows the message in place of the data.
        if (!code.equals("100")) {
            content.addView(label(message, 14, Color.GRAY));
            // The server's refusal (e.g. 102, no such match) replaces the header's time and state.
            if (!code.equals("NETWORK_ERROR") && !code.equals("SERVER_ERROR")) stateView.setText(message);
            showResultError(code, message);
            return;
        }
        Gson gson = new Gson();
        // Actions 0 to 2 all parse Json_Event and differ only in which part is shown.
        if (action <= 2) {
            Json_Event e = gson.fromJson(result, Json_Event.class);
            if (action == 0) showEvents(e);
            else if (action == 1) showTech(e);
            else showLineup(e);
        } else if (action == 3) {
            Json_JQZJ j = gson.fromJson(result, Json_JQZJ.class);
            content.addView(label(homeTeam + " 近期战绩", 15, Color.BLUE));
            showRecent(j.listHomeMatches);
            content.addView(label(guestTeam + " 近期战绩", 15, Color.BLUE));
            showRecent(j.listAwayMatches);
        } else if (action == 4) {
            Json_SJDB s = gson.fromJson(result, Json_SJDB.class);
            // Eight columns: team, matches, goals for, goals against, net, then win, draw and loss
            // rates; showCompare fills cells in the same order.
            row("", "场次", "进", "失", "净", "胜率", "平率", "负率");
            showCompare(homeTeam, s.listHome);
            showCompare(guestTeam, s.listAway);
        } else {
            showOdds(result);
        }
    }

    void showEvents(Json_Event e) {
        if (e.listItems == null || e.listItems.isEmpty()) content.addView(label("暂无事件", 14, Color.GRAY));
        else for (Json_Event.EventSJ sj : e.listItems) {
            // Kind 1 goal, 2 red card, 3 yellow card, anything else a substitution.
            String what = sj.Kind == 1 ? "进球" : sj.Kind == 2 ? "红牌" : sj.Kind == 3 ? "黄牌" : "换人";
            // A second player name, when present and non-empty, is appended after " / ".
            String who = sj.PlayerName + (sj.PlayerName2 == null || sj.PlayerName2.equals("") ? "" : " / " + sj.PlayerName2);
            // Home events fill the left cell and away events the right, with the minute in the
            // middle.
            if (sj.isHome == 1) row(who + " " + what, sj.happenTime + "'", "");
            else row("", sj.happenTime + "'", what + " " + who);
        }
        if (e.LetGoalOddsString != null) content.addView(label("让球: " + e.LetGoalOddsString, 13, Color.DKGRAY));
        if (e.OUOddsString != null) content.addView(label("大小: " + e.OUOddsString, 13, Color.DKGRAY));
        // Each broadcast entry becomes a blue line that opens WebViewActivity with its url.
        if (e.listAirplay != null) for (final Json_Event.EventAirplay a : e.listAirplay) {
            TextView tv = label("直播: " + a.Name, 14, Color.BLUE);
            tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent in = new Intent(Zq_FenXi.this, com.garvavio.mobile.score.activity.main.WebViewActivity.class);
                    in.putExtra("url", a.Url);
                    startActivity(in);
                }
            });
            content.addView(tv);
        }
    }

    void showTech(Json_Event e) {
        if (e.listItemsTech == null || e.listItemsTech.isEmpty()) content.addView(label("暂无统计", 14, Color.GRAY));
        else for (Json_Event.EventTech t : e.listItemsTech) row(t.HomeData, t.Name, t.AwayData);
    }

    void showLineup(Json_Event e) {
        if (e.Lineup == null) {
            content.addView(label("暂无阵容", 14, Color.GRAY));
            return;
        }
        row(homeTeam, guestTeam);
        players(e.Lineup.Home, e.Lineup.Guest);
        content.addView(label("替补", 14, Color.BLUE));
        players(e.Lineup.Home_bak, e.Lineup.Guest_bak);
    }

    void players(List<Json_Event.LineupInfo> home, List<Json_Event.LineupInfo> guest) {
        // Rows run to the longer list with blanks padding the shorter: 11 home and 10 guest
        // players give 11 rows, the last with an empty guest cell; a null list counts as empty.
        int n = Math.max(home == null ? 0 : home.size(), guest == null ? 0 : guest.size());
        for (int i = 0; i < n; i++) {
            row(home != null && i < home.size() ? home.get(i).Num + " " + home.get(i).Name : "",
                    guest != null && i < guest.size() ? guest.get(i).Num + " " + guest.get(i).Name : "");
        }
    }

    void showRecent(List<Json_JQZJ.JQZJ_Matches> list) {
        if (list == null) return;
        for (Json_JQZJ.JQZJ_Matches m : list) {
            row(m.MatchTime, m.SclassName, m.HomeTeam, m.HomeScore + "-" + m.AwayScore + " (" + m.HalfScore + ")", m.AwayTeam, m.Result);
        }
    }

    void showCompare(String team, List<Json_SJDB.SJDB_Matches> list) {
        if (list == null) return;
        for (Json_SJDB.SJDB_Matches m : list) {
            row(team, "" + m.TotalMatch, "" + m.Obtain, "" + m.Lose, "" + m.Net, m.WinScale, m.DrawScale, m.LoseScale);
        }
    }

    void showOdds(String result) {
        Button choose = new Button(this);
        choose.setText("选择公司");
        choose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The same request code is checked in onActivityResult.
                startActivityForResult(new Intent(Zq_FenXi.this, SelectOPCompanyActivity.class), 20130613);
            }
        });
        content.addView(choose);
        row("公司", "主胜", "和局", "客胜");
        // Records split on "!" and fields on "^"; limit -1 keeps trailing empty fields, so
        // "A^1.9^3.2^" yields four fields with an empty last one instead of three, and its row is
        // still shown.
        for (String rec : result.split("!")) {
            String[] f = rec.split("\\^", -1);
            // Records with fewer than four fields, including the single empty record of an empty
            // reply, are skipped.
            if (f.length >= 4) row(f[0], f[1], f[2], f[3]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only while the odds tab is still shown, whatever the resultCode; showTab then
        // rereads the saved companies.
        if (requestCode == 20130613 && tabIndex == 5) showTab(5);
    }
}
