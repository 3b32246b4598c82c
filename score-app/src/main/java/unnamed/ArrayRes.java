package unnamed;

/** The score app's arrays: each field is the R.array id of the resource of its name. */
public final class ArrayRes {
    public static final int select_sound_list = R.array.select_sound_list;
}
