package unnamed;

/**
 * getValue is passed as the MediaStrategy type. TYPE_CHAT_VOICE is used for voice uploads too.
 */
public enum ImageType {

	/**
	 * Post image in group.
	 */
	TYPE_POST_IMG(0),

	/**
	 * Group avatar image.
	 */
	TYPE_GROUP_AVATAR(1),

	/**
	 * User avatar image.
	 */
	TYPE_USER_AVATAR(2),

	/**
	 * Chat image in group.
	 */
	TYPE_CHAT_IMG(3),

	/**
	 * Chat voice in group.
	 */
	TYPE_CHAT_VOICE(4);

	private int value;

	ImageType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
