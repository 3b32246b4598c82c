/*
 * Contract for recording voice clips. The two directory paths are interface constants, computed
 * once when the interface is first initialized.
 */
package unnamed;

public interface VoiceRecorder extends RecordContract.RecordingState {
   String VOICE_DIR_PATH = CacheDirProvider.getVoiceDir().getAbsolutePath();
   String DOWNLOAD_DIR_PATH = CacheDirProvider.getDownloadDir().getAbsolutePath();

   void deleteRecordingAsync();

   String getFilePath();

   int getVolumeLevel(double amplitude);

   double getMicAmplitude();

   void prepareFile();

   void startRecording();

   void stopRecording();
}
