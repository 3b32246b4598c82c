/*
 * Pairs each avatar, post and chat image size with a file-name suffix, which ImageUrlBuilder
 * appends to URLs, and a Qiniu imageView2 operation string. The operations differ only in their w
 * and h values, and the operation is exposed only through toString.
 */
package unnamed;

public enum QiniuImageSuffix {

	_G_AVATAR_THUMB("-g.avatar.thumb.jpg", "imageView2/0/w/200/h/200/q/90/format/jpg/ignore-error/1"),

	_G_AVATAR_1080("-g.avatar.1080.jpg", "imageView2/0/w/1080/h/1080/q/90/format/jpg/ignore-error/1"),

	_G_POST_THUMB("-g.post.thumb.jpg", "imageView2/0/w/230/h/230/q/90/format/jpg/ignore-error/1"),

	_G_POST_1080("-g.post.1080.jpg", "imageView2/0/w/1080/h/1080/q/90/format/jpg/ignore-error/1"),

	_G_CHAT_THUMB("-g.chat.thumb.jpg", "imageView2/0/w/500/h/500/q/90/format/jpg/ignore-error/1"),

	_G_CHAT_1080("-g.chat.1080.jpg", "imageView2/0/w/1080/h/1080/q/90/format/jpg/ignore-error/1"),;

	private String suffix;
	private String operation;

	QiniuImageSuffix(String suffix, String operation) {
		this.suffix = suffix;
		this.operation = operation;
	}

	public String getSuffix() {
		return suffix;
	}

	@Override
	public String toString() {
		return "QiniuImageSuffix{"
				+ "suffix='" + suffix + '\''
				+ ", operation='" + operation + '\''
				+ '}';
	}

}
