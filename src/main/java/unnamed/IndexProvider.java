package unnamed;

/** (being written) */
public class IndexProvider {
}
