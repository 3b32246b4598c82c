/*
 * Value object holding a tip's type, text and optional extra. Equality and hashing use only the
 * type, so two tips of the same type but different text are equal.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public class Tips {

    public final int type;
    public final String text;
    public final String extra;

    public Tips(int type, String text) {
        this(type, text, null);
    }

    public Tips(int type, String text, String extra) {
        this.type = type;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tips tips = (Tips) o;

        return type == tips.type;

    }

    @Override
    public int hashCode() {
        return type;
    }

    @Override
    public String toString() {
        return "Tips{" +
                "type=" + type +
                ", text='" + text + '\'' +
                '}';
    }

    /**
     * Returns -1 for a null target or an empty list, and the target is ignored once the list has
     * two or more entries. Example: types [3, 1] return index 1 whatever the target, and [3] with
     * target type 3 returns 0.
     */
    public static int findIndex(List<Tips> list, Tips target) {
        if (target == null || CollectionUtils.isEmpty((Collection) list)) {
            return -1;
        }
        boolean handles = list.size() >= 2;

        for (int i = 0; i < list.size(); i++) {
            Tips tips = list.get(i);
            // with two or more tips the one of type 1 is picked, otherwise the one of the target's type
            if (handles ? tips.type == 1 : tips.type == target.type) {
                return i;
            }
        }

        return -1;
    }
}
