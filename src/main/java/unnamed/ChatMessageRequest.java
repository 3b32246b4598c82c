/*
 * Holds one chat message request. The constructor sets the session map, an int type, key2 and the
 * byte payload, which goes into the inherited data field. The start time, end time and voice URL
 * are filled in later through setters, and only the session is read back here.
 */
package unnamed;

public final class ChatMessageRequest extends PayloadHolder {
   private long endTime;
   private String key2;
   private StringMap session;
   private long startTime;
   private int type;
   private String voiceUrl;

   public ChatMessageRequest(StringMap session, int type, String key2, byte[] data) {
      this.session = session;
      this.type = type;
      this.key2 = key2;
      this.data = data;
   }

   public final StringMap getSession() {
      return this.session;
   }

   public final void setEndTime(long endTime) {
      this.endTime = endTime;
   }

   public final void setStartTime(long startTime) {
      this.startTime = startTime;
   }

   public final void setVoiceUrl(String voiceUrl) {
      this.voiceUrl = voiceUrl;
   }
}
