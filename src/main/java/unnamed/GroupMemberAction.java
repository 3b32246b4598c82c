/*
 * Four constants naming the actions that can be applied to a group member.
 */
package unnamed;

public enum GroupMemberAction {

    SET_CANCEL,
    SET_CANCEL_GUEST,
    GAB,
    DELETE

}
