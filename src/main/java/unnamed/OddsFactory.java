package unnamed;

/** (being written) */
public class OddsFactory {
}
