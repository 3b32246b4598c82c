/*
 * Reads the win-coin balance from the component's user session and asks configManager to fetch the
 * basic config again.
 */
package unnamed;

import com.braviro.bobo.AppContext;

public class BalanceService {

    public long getBalance() {
        return AppContext.component().userSession().getWinCoins();
    }

    public void syncData() {
        AppContext.component().configManager().requestBasicConfig();
    }
}
