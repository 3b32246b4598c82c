package unnamed;

/** A company row checked or unchecked. */
public interface CompanyCheckListener {
    void onCompanyChecked(CompanyItem item);
}
