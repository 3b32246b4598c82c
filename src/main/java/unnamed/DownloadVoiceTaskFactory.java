package unnamed;

public final class DownloadVoiceTaskFactory implements czw {
   private final dbk<NetworkClient> repositoryProvider;

   @Override
   public Object b() {
      return create();
   }

   public DownloadVoiceTaskFactory(dbk<NetworkClient> repositoryProvider) {
      // Checked only when assertions are enabled.
      assert repositoryProvider != null;

      this.repositoryProvider = repositoryProvider;
   }

   public static czw<DownloadVoiceTask> of(dbk<NetworkClient> repositoryProvider) {
      return new DownloadVoiceTaskFactory(repositoryProvider);
   }

   /**
    * Resolves the provider on every call, so each call yields a new task with its own pool.
    */
   public DownloadVoiceTask create() {
      return new DownloadVoiceTask(this.repositoryProvider.b());
   }
}
