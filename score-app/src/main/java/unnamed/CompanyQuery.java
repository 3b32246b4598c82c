package unnamed;

/** The reply cache of the company list. */
public class CompanyQuery extends HelpDataModel {
}
