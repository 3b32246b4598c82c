/*
 * AppEvent naming one user id to set and one to cancel; either may be null, so each must be
 * checked before use; toString quotes both.
 */
package unnamed;

import android.support.annotation.Nullable;

public class ModifyAssistantEvent implements AppEvent {
    public final String setUserId;
    public final String cancelUserId;


    public ModifyAssistantEvent(@Nullable String setUserId,
                                @Nullable String cancelUserId) {
        this.setUserId = setUserId;
        this.cancelUserId = cancelUserId;
    }

    @Override
    public String toString() {
        return "ModifyAssistantEvent{" +
                "setUserId='" + setUserId + '\'' +
                ", cancelUserId='" + cancelUserId + '\'' +
                '}';
    }
}
