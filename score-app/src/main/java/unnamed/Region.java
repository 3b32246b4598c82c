package unnamed;

/** The repository's regions. */
public enum Region {
    INTERNATION, EUROPE, AMERICA, ASIA, AFRICA, OCEANIA
}
