/*
 * Holder for an HTTP response's URL, its Apache HttpClient Header list and a success flag; only
 * the URL has a setter.
 */
package unnamed;

import java.util.List;

import org.apache.http.Header;

public final class HttpResponseInfo
{
  private String url;
  private List<Header> headers;
  private boolean success;

  public final String getUrl()
  {
    return this.url;
  }

  public final void setUrl(String paramString)
  {
    this.url = paramString;
  }

  public final List<Header> getHeaders()
  {
    // Returns the stored list itself, so callers share it.
    return this.headers;
  }

  public final boolean isSuccess()
  {
    return this.success;
  }
}
