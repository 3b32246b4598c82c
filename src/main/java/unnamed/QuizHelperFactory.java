package unnamed;

/**
 * Each get builds a new OddsFormatter from a fresh provider value; nothing is cached between
 * calls.
 */
public final class QuizHelperFactory implements TypedFactory<OddsFormatter> {
  private final TypedProvider<MatchManager> matchManagerProvider;

  public QuizHelperFactory(TypedProvider<MatchManager> matchManagerProvider) {
    assert matchManagerProvider != null;
    this.matchManagerProvider = matchManagerProvider;
  }

  @Override
  public OddsFormatter get() {
    return new OddsFormatter(matchManagerProvider.get());
  }

  public static TypedFactory<OddsFormatter> create(TypedProvider<MatchManager> matchManagerProvider) {
    return new QuizHelperFactory(matchManagerProvider);
  }
}
