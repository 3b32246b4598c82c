/*
 * Two sports channels, each pairing a protocol sport type, a display name and a numeric id equal
 * to that sport type's value. findById scans the constants for the id and throws AssertionError
 * when none matches, and mapSportType returns the same sport type as getSportType for both
 * constants.
 */
package unnamed;

import com.braviro.bobo.protocol.match.PBSportType;

import java.util.Arrays;
import java.util.List;

public enum SportChannel {

    FOOTBALL(PBSportType.FOOTBALL_MATCH, "足球", PBSportType.FOOTBALL_MATCH.getValue()),
    BASKETBALL(PBSportType.BASKETBALL_MATCH, "篮球", PBSportType.BASKETBALL_MATCH.getValue());

    /**
     * Both lists hold the same two constants; they are fixed-size but the fields are not final, so
     * they can be reassigned.
     */
    public static List<SportChannel> ALL_CHANNELS = Arrays.asList(SportChannel.FOOTBALL, SportChannel.BASKETBALL);
    public static List<SportChannel> SUPPORTED_CHANNELS = Arrays.asList(SportChannel.FOOTBALL, SportChannel.BASKETBALL);

    private PBSportType sportType;
    private String displayName;
    private int channelId;

    SportChannel(PBSportType sportType, String displayName, int channelId) {
        this.sportType = sportType;
        this.displayName = displayName;
        this.channelId = channelId;
    }

    /**
     * findById(PBSportType.BASKETBALL_MATCH.getValue()) returns BASKETBALL; any unknown id throws
     * instead of returning null.
     */
    public static SportChannel findById(int id) {
        for (SportChannel item : values()) {
            if (item.channelId == id) {
                return item;
            }
        }
        throw new AssertionError("unsupported channel id:" + id);
    }

    public PBSportType mapSportType() {
        switch (this) {
            case FOOTBALL:
                return PBSportType.FOOTBALL_MATCH;
            case BASKETBALL:
                return PBSportType.BASKETBALL_MATCH;
        }

        throw new AssertionError("unsupported channel:" + this);
    }

    public int getChannelId() {
        return channelId;
    }

    public PBSportType getSportType() {
        return sportType;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        return "SportChannel{id=" + channelId + ", sportType=" + sportType + ", name='" + displayName + "'}";
    }
}
