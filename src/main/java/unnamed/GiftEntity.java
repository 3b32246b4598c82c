/*
 * Mutable holder pairing a gift type with an amount and a checked flag; toString prints the flag
 * under the label isChecked.
 */
package unnamed;

import com.braviro.bobo.protocol.gift.PBGiftType;

public class GiftEntity {
  public PBGiftType giftType;
  public Long giftAmount;
  public boolean checked;

  @Override
  public String toString() {
    return "GiftEntity{" +
        "giftType=" + giftType +
        ", giftAmount=" + giftAmount +
        ", isChecked=" + checked +
        '}';
  }

}
