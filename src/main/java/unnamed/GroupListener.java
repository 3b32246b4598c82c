package unnamed;

import java.io.Serializable;

/**
 * Told which group the user picked to share into. It travels as an Intent extra ("mShare"), so it
 * is Serializable.
 */
public interface GroupListener extends Serializable {

    void onGroupSelected(String groupId);
}
