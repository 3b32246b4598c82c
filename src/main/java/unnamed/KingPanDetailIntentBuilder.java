/*
 * Fluent builder for the Intent that opens KingPanDetailActivity. Setters store values and return
 * the builder for chaining; build() copies all four values into extras, and start() builds with
 * the activity as context and launches it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.braviro.bobo.modules.kingpan.activity.home.KingPanDetailActivity;
import com.braviro.bobo.protocol.match.PBMatch;

public class KingPanDetailIntentBuilder {

    /**
     * Unset fields keep their Java defaults, null for the id and match and false for the flags,
     * and build() still writes them as extras.
     */
    private String matchId;
    private PBMatch match;
    private boolean notLazy;
    private boolean showH5Ad;

    public KingPanDetailIntentBuilder(){}

    public static KingPanDetailIntentBuilder newBuilder(){
        return new KingPanDetailIntentBuilder();
    }

    public KingPanDetailIntentBuilder setMatchId(String matchId) {
        this.matchId = matchId;
        return this;
    }

    public KingPanDetailIntentBuilder setMatch(PBMatch match) {
        this.match = match;
        return this;
    }

    public KingPanDetailIntentBuilder setNotLazy(boolean notLazy) {
        this.notLazy = notLazy;
        return this;
    }

    public KingPanDetailIntentBuilder setShowH5Ad(boolean showH5Ad) {
        this.showH5Ad = showH5Ad;
        return this;
    }

    /**
     * The extra keys "mMatchId", "pbMatch", "isNotLazy" and "isShowH5Ad" are the names a receiver
     * has to read back. Renaming one here breaks that lookup without a compile error.
     */
    public Intent build(Context context){
        Intent intent =new Intent(context, KingPanDetailActivity.class);
        intent.putExtra("mMatchId", matchId);
        intent.putExtra("pbMatch", match);
        intent.putExtra("isNotLazy", notLazy);
        intent.putExtra("isShowH5Ad",showH5Ad);
        return intent;
    }

    /**
     * The activity serves both as the Intent's context and as the launcher.
     */
    public void start(Activity activity){
        activity.startActivity(build(activity));
    }

}
