package unnamed;

/** (being written) */
public class DataManager {
}
