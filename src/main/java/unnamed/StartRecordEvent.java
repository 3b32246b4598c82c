/*
 * AppEvent carrying a server URL, a room id and a PBGroup, all fixed at creation; toString quotes
 * the URL and room and labels the group as pbGroup.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroup;

public class StartRecordEvent implements AppEvent {
    public final String serverUrl;
    public final String roomId;
    public final PBGroup group;

    public StartRecordEvent(String serverUrl, String roomId, PBGroup group) {
        this.serverUrl = serverUrl;
        this.roomId = roomId;
        this.group = group;
    }

    @Override
    public String toString() {
        return "StartRecordEvent{" +
                "serverUrl='" + serverUrl + '\'' +
                ", roomId='" + roomId + '\'' +
                ", pbGroup=" + group +
                '}';
    }
}
