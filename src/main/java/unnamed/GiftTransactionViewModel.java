/*
 * Exposes a gift transaction's sender name and gift name to data binding. Both are copied once in
 * the constructor, so later changes to the transaction do not show in the getters.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.braviro.bobo.protocol.order.PBGiftTransaction;

public class GiftTransactionViewModel extends BaseObservable {
    private PBGiftTransaction transaction;
    private String userName;
    private String giftName;

    public GiftTransactionViewModel(PBGiftTransaction transaction) {
        this.transaction = transaction;

        populateFields();
    }

    /**
     * Reads sourceUser and gift without a check, so the transaction must carry both.
     */
    private void populateFields() {
        this.userName = transaction.sourceUser.userName;
        this.giftName = transaction.gift.name;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getUserName() {
        return userName;
    }
}
