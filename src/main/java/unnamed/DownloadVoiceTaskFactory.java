/*
 * Dagger factory for DownloadVoiceTask. Both get and create build a new task on each call and take
 * a fresh NetworkClient from the provider every time; of only wraps the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DownloadVoiceTaskFactory implements Factory {
   private final Provider<NetworkClient> repositoryProvider;

   @Override
   public Object get() {
      return create();
   }

   public DownloadVoiceTaskFactory(Provider<NetworkClient> repositoryProvider) {
      // The assert runs only when Java assertions are enabled; otherwise a null provider is
      // accepted and fails later, inside create.
      assert repositoryProvider != null;

      this.repositoryProvider = repositoryProvider;
   }

   public static Factory<DownloadVoiceTask> of(Provider<NetworkClient> repositoryProvider) {
      return new DownloadVoiceTaskFactory(repositoryProvider);
   }

   public DownloadVoiceTask create() {
      return new DownloadVoiceTask(this.repositoryProvider.get());
   }
}
