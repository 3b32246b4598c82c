/*
 * Wraps a protocol group with an integer status (0 unless given) and offers length checks for
 * nicknames and group names. Equality and hashing use only the group id, so two items holding
 * different group objects with the same id count as equal. wrapGroups turns a protocol list into
 * items with the default status, and idOnlyCopy strips a group down to its id.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupItem implements Serializable {
    public PBGroup group;
    private int status;

    public GroupItem(PBGroup group) {
        this(group, 0);
    }

    public GroupItem(PBGroup group, int status) {
        this.group = group;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Valid when FormatUtils.length gives 4 to 16 inclusive; e.g. 3 fails and 16 passes.
     */
    public static boolean isValidNickname(String name) {
        int length = FormatUtils.length(name);
        return length >= 4 && length <= 16;
    }

    /**
     * Same check as nicknames with a wider range of 4 to 100 inclusive.
     */
    public static boolean isValidGroupName(String name) {
        int length = FormatUtils.length(name);
        return length >= 4 && length <= 100;
    }

    public static List<GroupItem> wrapGroups(List<PBGroup> groups) {
        // Sized to the input list up front; items keep the input order.
        List<GroupItem> res = new ArrayList<>(groups.size());
        for (PBGroup group : groups) {
            res.add(new GroupItem(group));
        }
        return res;
    }

    /**
     * The new group carries only the id; every other field is left at the builder's default.
     */
    public static PBGroup idOnlyCopy(PBGroup group) {
        return  new PBGroup.Builder().groupId(group.groupId).build();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupItem groupItem = (GroupItem) o;

        if (group != null) {
            return groupItem.group != null && group.groupId.equals(groupItem.group.groupId);
        } else {
            return groupItem.group == null;
        }
    }

    @Override
    public int hashCode() {
        // Returns 0 when either the group or its id is null, so items with no group hash alike,
        // matching equals treating two null groups as equal.
        return group != null && group.groupId != null ? group.groupId.hashCode() : 0;
    }
}
