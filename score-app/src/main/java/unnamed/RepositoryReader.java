package unnamed;

/** The last repository reply text. */
public class RepositoryReader {
    final LeagueSearcher searcher;

    RepositoryReader(LeagueSearcher searcher) { this.searcher = searcher; }

    public String getData() { return searcher.response; }
}
