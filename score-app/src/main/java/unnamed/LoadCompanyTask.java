package unnamed;

/** Loads the odds companies of a date ("Companies": "id^name^x^isMain^isExchange!..."), cached in a CompanyQuery. */
public class LoadCompanyTask extends RequestTask {
    public LoadCompanyTask(RequestResultListener l, int action, String param, String apiName, String date) {
        super(l, action, param, apiName, RequestTask.query("date", date));
    }

    public LoadCompanyTask setup(CompanyQuery cache, long seconds, boolean unused) {
        withCache(cache, seconds, true);
        return this;
    }

    @Override
    String op() { return "Companies"; }
}
