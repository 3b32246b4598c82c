/*
 * Records microphone audio to a file through the Voice singleton, with a flag that makes repeated
 * start or stop calls do nothing. Call prepareFile before startRecording or getFilePath, because
 * the path is rebuilt from fileName each time and fileName is null until then.
 */
package unnamed;

import com.braviro.bobo.livevoice.Voice;

import java.io.File;

public class VoiceRecorderImpl implements VoiceRecorder {
   private String fileName;
   private boolean recording = false;
   private Voice voice = Voice.getInstance();

   @Override
   public boolean isRecording() {
      return this.recording;
   }

   final void deleteFile() {
      // Registers the file for removal at JVM exit and then, in the finally block, deletes it
      // right away.
      File file = new File(this.getFilePath());

      try {
         file.deleteOnExit();
      } finally {
         FileUtils.deleteFile(file);
      }
   }

   @Override
   public void deleteRecordingAsync() {
      // The path is resolved when the job runs, so a prepareFile call in between makes it delete
      // the newly named file.
      RxThreadUtils.runOnIO(new Runnable() {
         @Override
         public void run() {
            VoiceRecorderImpl.this.deleteFile();
         }
      });
   }

   @Override
   public String getFilePath() {
      return VOICE_DIR_PATH + File.separator + this.fileName;
   }

   @Override
   public double getMicAmplitude() {
      double amplitude = 0.0D;
      // Returns 0.0 when not recording or when reading the mic throws.
      if (this.recording) {
         try {
            amplitude = this.voice.getMicValue();
         } catch (Throwable e) {
            Logger.logError(e, "failed to getAmplitude:" + e, new Object[0]);
         }
      }

      return amplitude;
   }

   // Maps a mic amplitude to a volume level from 0 to 8.
   @Override
   public int getVolumeLevel(double amplitude) {
      int level;
      // Worked example: 20.5 is above 19 but at most 25, so the level is 3. Exactly 7.0 gives 1,
      // and 48.1 gives 8.
      if (amplitude < 7.0D) {
         level = 0;
      } else if (amplitude <= 13.0D) {
         level = 1;
      } else if (amplitude <= 19.0D) {
         level = 2;
      } else if (amplitude <= 25.0D) {
         level = 3;
      } else if (amplitude <= 30.0D) {
         level = 4;
      } else if (amplitude <= 36.0D) {
         level = 5;
      } else if (amplitude <= 42.0D) {
         level = 6;
      } else if (amplitude <= 48.0D) {
         level = 7;
      } else {
         level = 8;
      }

      return level;
   }

   @Override
   public void prepareFile() {
      // a fresh random name per recording
      this.fileName = StringUtils.randomId();
   }

   @Override
   public void startRecording() {
      if (!this.recording) {
         try {
            this.voice.FileSaveBegin(this.getFilePath(), 60);
         } catch (Throwable e) {
            Logger.logError(e, "failed to start:" + e, new Object[0]);
         }
         this.recording = true;
      }
   }

   @Override
   public void stopRecording() {
      if (this.recording) {
         try {
            this.voice.FileSaveClose();
         } catch (Throwable e) {
            Logger.logError(e, "failed to stop:" + e, new Object[0]);
         }
         this.recording = false;
      }
   }
}
