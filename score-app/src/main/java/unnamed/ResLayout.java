package unnamed;

/** The score app's layouts (cup info screen): each field is the R.layout id of the resource of its name. */
public final class ResLayout {
    public static final int repository_zq_cup = R.layout.repository_zq_cup;
}
