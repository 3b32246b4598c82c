/*
 * Callback for a click on a group member, given the clicked view and the member.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.protocol.group.PBGroupMember;

public interface OnMemberClickListener {
    void onMemberClick(View v, PBGroupMember groupMember);
}
