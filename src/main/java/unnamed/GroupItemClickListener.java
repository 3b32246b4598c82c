/*
 * Captures an adapter and the PBGroup of one row. On click it passes both, plus the clicked view,
 * to GroupExpandableAdapter.dispatchGroupClick, which hands the group to the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.protocol.group.PBGroup;

final class GroupItemClickListener implements View.OnClickListener {
    private final GroupExpandableAdapter adapter;
    private final PBGroup group;

    private GroupItemClickListener(GroupExpandableAdapter groupExpandableAdapter, PBGroup pBGroup) {
        this.adapter = groupExpandableAdapter;
        this.group = pBGroup;
    }

    public static View.OnClickListener create(GroupExpandableAdapter groupExpandableAdapter, PBGroup pBGroup) {
        return new GroupItemClickListener(groupExpandableAdapter, pBGroup);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        GroupExpandableAdapter.dispatchGroupClick(this.adapter, this.group, view);
    }
}
