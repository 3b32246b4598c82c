/*
 * Wraps one purchasable coin product for a selectable list item, formatting its two texts once in
 * the constructor. The coin count is shown as a plain number, and the price is shown after integer
 * division by 100 with a currency prefix chosen by the product's money type. Selected is the only
 * property that notifies bound views.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.braviro.bobo.protocol.order.PBCoinType;
import com.braviro.bobo.protocol.order.PBWinCoinProduct;

public class WinCoinViewModel extends BaseObservable {
    private PBWinCoinProduct product;
    private String winCoinsText;
    private String winRMBText;
    private boolean selected;

    public WinCoinViewModel(PBWinCoinProduct product) {
        this.product = product;
        formatAmounts();
    }

    private void formatAmounts() {
        // NullSafe turns missing protocol fields into numbers, so a product without coins shows
        // "0".
        winCoinsText = "" + NullSafe.toLong(product.winCoins);
        if (NullSafe.toInt(product.moneyType) == PBCoinType.RMB.getValue()) {
            // Integer division drops the remainder: winRMB 1299 shows as 12 after the symbol; any
            // money type other than RMB gets the HK$ prefix.
            winRMBText = "\uffe5" + NullSafe.toLong(product.winRMB) / 100L;
        } else {
            winRMBText = "HK$" + NullSafe.toLong(product.winRMB) / 100L;
        }
    }

    public String getCheckBoxText() {
        return winCoinsText;
    }

    public String getLabelText() {
        return winRMBText;
    }

    @Bindable
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(21);
    }

    public PBWinCoinProduct getProduct() {
        return product;
    }
}
