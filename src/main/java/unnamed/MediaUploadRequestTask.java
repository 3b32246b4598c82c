/*
 * Runnable that defers one voice upload: run() calls MediaUploadService.performVoiceUpload with
 * the service and GroupChatMessage captured by create, which exposes it only as a Runnable.
 */
package unnamed;

import com.braviro.bobo.qiniu.upload.MediaUploadService;

public final class MediaUploadRequestTask implements Runnable {

	private final MediaUploadService service;
	private final GroupChatMessage request;

	private MediaUploadRequestTask(MediaUploadService service, GroupChatMessage request) {
		this.service = service;
		this.request = request;
	}

	public static Runnable create(MediaUploadService service, GroupChatMessage groupChatMessage) {
		return new MediaUploadRequestTask(service, groupChatMessage);
	}

	@Override
	public void run() {
		MediaUploadService.performVoiceUpload(service, this.request);
	}

}
