/*
 * AppEvent whose only member is a URL field set through setUrl.
 */
package unnamed;

public class UrlHolder implements AppEvent {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
