package unnamed;

/** The basketball odds companies of the company picker (pref ShareKey_ClientSet_Lq_Index_Company). */
public enum CompanyType {
    澳门(1), 皇冠(3), 易胜博(8), 韦德(9), 立博(4), 金宝博(12);

    final int value;

    CompanyType(int value) { this.value = value; }

    public int getValue() { return value; }
}
