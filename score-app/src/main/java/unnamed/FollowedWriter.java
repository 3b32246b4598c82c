/*
 * Writes one row per call into the followed table, with kind fixed at 1 and the values passed as
 * bound arguments.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Saves a finished followed football match into the local store (table followed, kind 1). */
public class FollowedWriter {
    SQLiteDatabase db;

    public FollowedWriter(SQLiteDatabase db) { this.db = db; }

    public void write(FollowedItem i) {
        // On a unique-key conflict the old row is replaced instead of raising an error. savedate
        // takes the first 8 characters of matchTime, so yyyyMMddHHmmss becomes yyyyMMdd, and
        // shorter times are stored whole.
        db.execSQL("INSERT OR REPLACE INTO followed (matchid, kind, leagueid, league, matchtime, status, home, guest, homescore,"
                        + " guestscore, pankou, savedate) VALUES (?, 1, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[] {i.matchId, i.leagueId, i.league, i.matchTime, i.status, i.home, i.guest, i.homeScore,
                        i.guestScore, i.pankou, i.matchTime.length() >= 8 ? i.matchTime.substring(0, 8) : i.matchTime});
    }
}
