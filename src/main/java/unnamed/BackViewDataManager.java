package unnamed;

/** (being written) */
public class BackViewDataManager {
}
