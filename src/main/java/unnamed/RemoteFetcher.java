/*
 * Contract for sending a BaseRequest and getting its BaseResponse back asynchronously through a
 * Future.
 */
package unnamed;

import java.util.concurrent.Future;

public interface RemoteFetcher {
  Future<BaseResponse> fetch(BaseRequest base);
}
