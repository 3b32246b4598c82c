/*
 * Pairs a PBHandicap with a selected flag so a list of handicaps can record which ones the user
 * picked; both fields stay null and false until the setters are called.
 */
package unnamed;

import com.braviro.bobo.protocol.match.PBHandicap;

import java.io.Serializable;

/**
 * 可选中的盘口实体。
 */
public class HandicapItem implements Serializable {
    private PBHandicap handicap;
    private boolean selected;

    public PBHandicap getHandicap() {
        return handicap;
    }

    public void setHandicap(PBHandicap handicap) {
        this.handicap = handicap;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Relies on PBHandicap's own toString for the nested value, and prints "null" when no
        // handicap was set.
        return "Handicap{pbHandicap=" + handicap + ", isSelected=" + selected + '}';
    }
}
