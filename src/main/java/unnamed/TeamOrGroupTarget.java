/*
 * An immutable target that is either a team name (type 1, group null) or a PBGroup (type 2, name
 * null); callers must check type to know which field holds the value.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;

import java.io.Serializable;

public class TeamOrGroupTarget implements Serializable {
    public final String name;
    public final PBGroup group;
    //类型：1 球队名称 2 小组
    public final int type;

    public TeamOrGroupTarget(String name) {
        this.name = name;
        this.group = null;
        this.type = 1;
    }

    public TeamOrGroupTarget(PBGroup group) {
        this.name = null;
        this.group = group;
        this.type = 2;
    }
}
