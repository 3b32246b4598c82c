/*
 * Downloads the voice clips of group chat messages on a small background pool and records the
 * local path on each message. submit creates the pool when there is none and queues one job per
 * message. Each job skips messages that are not voice messages or that already have a local file.
 * Otherwise it builds the URL through ChatVoiceUrls and calls downloadFile, which does a blocking
 * OkHttp call and writes the body into the download directory. shutdownExecutor stops the pool and
 * clears it, so the next submit builds a fresh one.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.chat.PBGroupChatType;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class DownloadVoiceTask {
   /**
    * Created by submit on demand and set back to null by shutdownExecutor.
    */
   private ExecutorService executor;
   private final int bufferSize = 2048;
   private final NetworkClient repository;

   public DownloadVoiceTask(NetworkClient repository) {
      this.repository = repository;
   }

   public File downloadFile(String url, String fileKey) throws IOException {
      Request request = (new Request.Builder()).url(url).build();
      // URL-encoding the key makes any key a single file name in the download directory; for
      // example "a/b" becomes "a%2Fb".
      File file = new File(CacheDirProvider.getDownloadDir(), URLEncoder.encode(fileKey, Charset.defaultCharset().name()));
      // Removes an earlier copy first, so the length check at the end reflects only this download.
      FileUtils.deleteFile(file);
      Logger.logDebug("url:%s, downloadedFile:%s, qnFileKey:%s", url, file, fileKey);
      // execute() blocks the calling thread until the response arrives, which is why the jobs call
      // this from the pool.
      Response response = AppContext.component().apiHttpClient().newCall(request).execute();
      try {
         // Any non-2xx status becomes an IOException; the outer finally still closes the body.
         if (!response.isSuccessful()) {
            throw new IOException("unexpected response code:" + response.code());
         }
         BufferedSource source = response.body().source();
         BufferedSink sink = Okio.buffer(Okio.sink(file));
         try {
            // reads the whole body into the sink's buffer before it is written out
            while (source.read(sink.buffer(), 2048L) != -1L) {
            }
            // The loop has already drained the source, so this call finds nothing more to write;
            // close() then flushes the buffered bytes to the file.
            sink.writeAll(source);
         } finally {
            sink.close();
         }
      } finally {
         response.body().close();
      }
      // A zero-length file is reported as null, which the job treats the same as a failed
      // download.
      return file == null || file.length() <= 0L ? null : file;
   }

   public void shutdownExecutor() {
      try {
         if (this.executor != null) {
            this.executor.shutdownNow();
            this.executor = null;
         }
      } catch (Exception e) {
         Logger.logError(e, "execution occurs error:" + e, new Object[0]);
      }
   }

   public void submit(GroupChatMessage message) {
      // A pool that was shut down is replaced here, so submitting still works after
      // shutdownExecutor.
      if (this.executor == null || this.executor.isShutdown() || this.executor.isTerminated()) {
         this.executor = new PriorityThreadPool(2);
      }

      // The submission time is stored in the job and returned as its priority value.
      this.executor.submit(new DownloadVoiceTask.VoiceDownloadJob(message, System.currentTimeMillis()));
   }

   class VoiceDownloadJob implements PriorityThreadPool.Prioritized, Runnable {
      private final GroupChatMessage message;
      private final long timestamp;

      public VoiceDownloadJob(GroupChatMessage message, long timestamp) {
         this.message = message;
         this.timestamp = timestamp;
      }

      @Override
      public long getPriority() {
         return this.timestamp;
      }

      @Override
      public void run() {
         RxThreadUtils.setBackgroundPriority();
         // Downloads only voice-type messages whose voiceInfo is missing or whose stored path is
         // not an existing file, so a message already on disk is not fetched again.
         if (NullSafe.toInt(this.message.pbGroupChat.type) == PBGroupChatType.VOICE.getValue() && (this.message.voiceInfo == null || !FileUtils.isFile(this.message.voiceInfo.getLocalPath()))) {
            String voice = this.message.pbGroupChat.voice;
            String url = ChatVoiceUrls.getChatVoiceUrl(voice);
            File file = null;
            try {
               file = DownloadVoiceTask.this.downloadFile(url, voice);
            } catch (IOException e) {
               // The failure is logged and swallowed; file stays null, so nothing is recorded on
               // the message.
               Logger.logDebug(e, "failed to download voice, url:%s, e:" + e, new Object[]{url});
            }
            // When voiceInfo is null, the download still happens but its path is not kept
            // anywhere.
            if (file != null && this.message.voiceInfo != null) {
               this.message.voiceInfo.setLocalPath(file.getAbsolutePath());
            }
         }
      }
   }
}
