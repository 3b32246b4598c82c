/*
 * Gathers the app's layout resource ids into one place so code can refer to layouts through
 * LayoutIds. Each field just copies its R.layout value, and nothing here is computed.
 */
package unnamed;

/** The score app's layouts: each field is the R.layout id of the resource of its name. */
public final class LayoutIds {
    /**
     * Fields are kept in alphabetical order of resource name, and each field name must equal its
     * resource name, as the class comment states. Renaming or removing a layout resource breaks
     * compilation at its field here.
     */
    public static final int base_realtime_match = R.layout.base_realtime_match;
    public static final int bb_repository = R.layout.bb_repository;
    public static final int bb_repositorydetail = R.layout.bb_repositorydetail;
    public static final int follow_backview = R.layout.follow_backview;
    public static final int guess_edit_forget = R.layout.guess_edit_forget;
    public static final int guess_edit_idnumber = R.layout.guess_edit_idnumber;
    public static final int guess_edit_mobile = R.layout.guess_edit_mobile;
    public static final int guess_edit_pwd = R.layout.guess_edit_pwd;
    public static final int guess_edit_pwdprotect = R.layout.guess_edit_pwdprotect;
    public static final int guess_login = R.layout.guess_login;
    public static final int guess_register = R.layout.guess_register;
    /**
     * This row layout is used by the single-choice pickers in KindClickListener and
     * LangClickListener.
     */
    public static final int index_dropdown_item = R.layout.index_dropdown_item;
    public static final int loadingview = R.layout.loadingview;
    public static final int more_about_website = R.layout.more_about_website;
    public static final int more_feedback = R.layout.more_feedback;
    public static final int more_finalscore = R.layout.more_finalscore;
    public static final int more_setting = R.layout.more_setting;
    public static final int more_weeklyschedule = R.layout.more_weeklyschedule;
    public static final int popwin_exit = R.layout.popwin_exit;
    public static final int popwin_exit_skin_yj = R.layout.popwin_exit_skin_yj;
    public static final int popwin_select_filter = R.layout.popwin_select_filter;
    public static final int popwin_selectclient = R.layout.popwin_selectclient;
    /**
     * The two company-picker layouts differ only by the trailing 2, so each must be referred to by
     * its exact name.
     */
    public static final int realindex_select_company = R.layout.realindex_select_company;
    public static final int realindex_select_company2 = R.layout.realindex_select_company2;
    public static final int realtime_score_popup = R.layout.realtime_score_popup;
    public static final int repository = R.layout.repository;
    public static final int repository_select_league = R.layout.repository_select_league;
    public static final int repository_zq_league = R.layout.repository_zq_league;
    public static final int score_maintabs = R.layout.score_maintabs;
    public static final int select_league = R.layout.select_league;
    public static final int select_more = R.layout.select_more;
    public static final int select_op_company = R.layout.select_op_company;
    public static final int select_pankou = R.layout.select_pankou;
    public static final int simple_dialog_download = R.layout.simple_dialog_download;
    public static final int simple_list_page = R.layout.simple_list_page;
    public static final int splashscreen = R.layout.splashscreen;
    public static final int webview = R.layout.webview;
    public static final int word_report = R.layout.word_report;
    public static final int word_report_detail = R.layout.word_report_detail;
}
