/*
 * Holds the logged-in user's profile, filled once from the split login reply. Afterwards, only
 * coins, rank, subscription days, ID data, password question and mobile can change through
 * setters. Name, image and bank fields stay as parsed.
 */
package unnamed;

/**
 * The logged-in user of the score app, from the login reply
 * "name^imageUrl^coins^rank^hideAdDays^oddsDays^bankName^bankAccount^idNumber^realName^pwdQuestion^mobile^mobileState^placeChanged"
 * (-1 days = no subscription).
 */
public class UserInfo {
    String userName = "", imageUrl = "", bankName = "", bankAccount = "", idNumber = "", realName = "", pwdQuestion = "",
            mobile = "", mobileState = "";
    double guessCoins;
    /**
     * The -1 defaults are always overwritten, because the only constructor assigns both day
     * counts.
     */
    int rank, hideAdDays = -1, oddsDays = -1;
    boolean placeChanged;

    /**
     * f needs at least 14 entries, or an index exception is thrown. UserInfoParser.parseUser
     * appends fourteen '^' before splitting, so a short reply yields empty strings for the missing
     * fields.
     */
    UserInfo(String[] f) {
        userName = f[0];
        imageUrl = f[1];
        // Example: field "12.5" gives 12.5 coins; numeric text goes through StringUtil, whose
        // handling of bad input decides the value.
        guessCoins = StringUtil.parseDouble(f[2]);
        rank = StringUtil.toInt(f[3]);
        hideAdDays = StringUtil.toInt(f[4]);
        oddsDays = StringUtil.toInt(f[5]);
        bankName = f[6];
        bankAccount = f[7];
        idNumber = f[8];
        realName = f[9];
        pwdQuestion = f[10];
        mobile = f[11];
        mobileState = f[12];
        // Only the exact string "1" counts as changed; "true", "01" or an empty field all give
        // false.
        placeChanged = f[13].equals("1");
    }

    public String getUserName() { return userName; }
    public String getImageUrl() { return imageUrl; }
    public double getGuessCoins() { return guessCoins; }
    public void setCoins(double coins) { guessCoins = coins; }
    public void setRank(int rank) { this.rank = rank; }
    public int getHideAdDays() { return hideAdDays; }
    public void setHideAdDays(int days) { hideAdDays = days; }
    public int getOddsDays() { return oddsDays; }
    public void setOddsDays(int days) { oddsDays = days; }
    public String getBankName() { return bankName; }
    public String getBankAccount() { return bankAccount; }
    public String getIdNumber() { return idNumber; }
    public void setIdNumber(String s) { idNumber = s; }
    public String getRealName() { return realName; }
    public void setRealName(String s) { realName = s; }
    public String getPwdQuestion() { return pwdQuestion; }
    public void setPwdQuestion(String s) { pwdQuestion = s; }
    public void setMobile(String s) { mobile = s; }
    public void setMobileState(String s) { mobileState = s; }
    /** true when the login place differs from the last one */
    public boolean isPlaceChanged() { return placeChanged; }
}
