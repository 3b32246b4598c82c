/*
 * Enum of page destinations with no codes or labels, so the name and ordinal are the only
 * identifiers; UNKNOWN comes first.
 */
package unnamed;

public enum PageRoute {
    UNKNOWN,
    LIVE_MAIN_FOOTBALL,
    LIVE_MAIN_BASKETBALL,
    FOLLOW_LIST_FOOTBALL,
    GROUP_MAIN,
    PAN_FOOTBALL,
    DATA_FOOTBALL,
    DATA_FOOTBALL_H5,
    ANALYSIS_FOOTBALL,
    ANALYSIS_FOOTBALL_H5,
    ANALYSIS_BASKETBALL,
    EXPONENT_FOOTBALL,
    MESSAGE_MAIN,
}
