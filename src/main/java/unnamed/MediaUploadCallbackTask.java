/*
 * Runnable that defers one image upload: run() calls MediaUploadService.performImageUpload with
 * the service and PhotoInfo captured by create, which exposes it only as a Runnable.
 */
package unnamed;

import com.braviro.bobo.qiniu.upload.MediaUploadService;

public final class MediaUploadCallbackTask implements Runnable {

	private final MediaUploadService service;
	private final PhotoInfo callback;

	private MediaUploadCallbackTask(MediaUploadService service, PhotoInfo photoInfo) {
		this.service = service;
		this.callback = photoInfo;
	}

	public static Runnable create(MediaUploadService service, PhotoInfo photoInfo) {
		return new MediaUploadCallbackTask(service, photoInfo);
	}

	@Override
	public void run() {
		MediaUploadService.performImageUpload(service, this.callback);
	}

}
