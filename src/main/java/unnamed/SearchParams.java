/*
 * Mutable holder of search, filter and paging parameters with public fields. sortOrder and season
 * start non-null, the other strings start null and the ints start at zero.
 */
package unnamed;

public class SearchParams {
    public String keyword;
    public String filterText;
    public int type;
    public String sortOrder = "0";
    public int pageNum;
    public String teamName;
    public String leagueName;
    public String areaName;
    public int pageSize;
    public String startDate;
    public String endDate;
    public String country;
    public String season = "";
}
