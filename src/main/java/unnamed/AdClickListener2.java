package unnamed;

import android.view.View;

import com.braviro.bobo.protocol.advertisement.PBAd;

/**
 * Binds one ad to its banner. A click opens the ad's link and then records the click.
 */
final class AdClickListener2 implements View.OnClickListener {

  private final PBAd ad;

  private AdClickListener2(PBAd ad) {
    this.ad = ad;
  }

  public static View.OnClickListener create(PBAd ad) {
    return new AdClickListener2(ad);
  }

  @Override
  public void onClick(View v) {
    AdManager.handleAdClick(ad, v);
  }
}
