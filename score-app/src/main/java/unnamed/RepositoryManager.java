package unnamed;

/** (being written) */
public class RepositoryManager {
}
