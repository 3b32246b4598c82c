package unnamed;

/**
 * A single enum instance serves as the provider. Each get builds a new helper, so route state is
 * never shared between helpers.
 */
public enum MatchInfoHelperProvider implements czw {
  INSTANCE;

  @Override
  public Object b() {
    return get();
  }

  public MatchInfoHelper get() {
    return new MatchInfoHelper();
  }

  public static czw<MatchInfoHelper> getProvider() {
    return INSTANCE;
  }
}
