/*
 * Func1 that returns whatever isMatchInKindOf yields for the captured LiveWorldCupRealTimeFragment
 * and the input cast to PBMatch. Any other input type throws ClassCastException, and the function
 * keeps no state between calls.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;
import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

public final class FragmentMatchFunc implements Func1 {

    private final LiveWorldCupRealTimeFragment fragment;

    private FragmentMatchFunc(LiveWorldCupRealTimeFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(LiveWorldCupRealTimeFragment fragment) {
        return new FragmentMatchFunc(fragment);
    }

    @Override
    public Object call(Object match) {
        return LiveWorldCupRealTimeFragment.isMatchInKindOf(this.fragment, (PBMatch) match);
    }
}
