/*
 * Click listener bound to one ad; each click passes that ad and the clicked view to
 * AdManager.handleAdClick, which opens the link and reports the click.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.protocol.advertisement.PBAd;

final class AdLinkClickListener implements View.OnClickListener {

  private final PBAd ad;

  private AdLinkClickListener(PBAd ad) {
    this.ad = ad;
  }

  public static View.OnClickListener create(PBAd ad) {
    return new AdLinkClickListener(ad);
  }

  @Override
  public void onClick(View v) {
    AdManager.handleAdClick(ad, v);
  }
}
