package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvavio.mobile.score.activity.main.SplashScreenActivity;
import com.garvavio.mobile.score.activity.main.WebViewActivity;

/** The splash ad's picture: opens its click URL in the web page screen; the main tabs open on return. */
public class AdImageClickListener implements View.OnClickListener {
    SplashScreenActivity activity;
    AdManager ad;

    public AdImageClickListener(SplashScreenActivity activity, AdManager ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        if (ad.getClickUrl().equals("")) return;
        activity.pendingLaunch = true;
        Intent in = new Intent(activity, WebViewActivity.class);
        in.putExtra("url", ad.getClickUrl());
        in.putExtra("type", ad.getClickAction());
        activity.startActivity(in);
    }
}
