/*
 * Builds a fresh CupInfo from a repository league's id, name and seasons, or returns null when the
 * id is unknown.
 */
package unnamed;

/** Cup infos of the repository's leagues. */
public class RepositoryProvider {
    final LeagueFilter leagues;

    RepositoryProvider(LeagueFilter leagues) { this.leagues = leagues; }

    public CupInfo getCupInfo(String id) {
        League l = leagues.getLeague(id);
        return l == null ? null : new CupInfo(l.getId(), l.getName(), l.getSeasons());
    }
}
