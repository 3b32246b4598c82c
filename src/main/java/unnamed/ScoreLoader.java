package unnamed;

/** (being written) */
public class ScoreLoader {
}
