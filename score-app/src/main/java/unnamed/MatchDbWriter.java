/*
 * Writes one basketball match into the followed table with kind 2 and an empty handicap, using
 * SQLite's INSERT OR REPLACE.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Saves a finished followed basketball match into the local store (table followed, kind 2). */
public class MatchDbWriter {
    SQLiteDatabase db;

    public MatchDbWriter(SQLiteDatabase db) { this.db = db; }

    public void save(MatchItem m) {
        // The save date is the first eight characters of the match time, e.g. "202410051930" gives
        // "20241005"; shorter times are kept whole.
        String date = m.time.length() >= 8 ? m.time.substring(0, 8) : m.time;
        db.execSQL("INSERT OR REPLACE INTO followed (matchid, kind, leagueid, league, matchtime, status, home, guest, homescore,"
                        + " guestscore, pankou, savedate) VALUES (?, 2, ?, ?, ?, ?, ?, ?, ?, ?, '', ?)",
                new Object[] {m.id, m.leagueId, m.league, m.time, m.status, m.home, m.guest, m.homeScore, m.guestScore, date});
    }
}
