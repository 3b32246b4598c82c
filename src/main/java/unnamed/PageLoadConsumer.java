/*
 * Adapts an Action2 callback to a ResultHandler by casting its two arguments to an Integer and a
 * String before passing them on.
 */
package unnamed;

final class PageLoadConsumer implements Action2 {
  private final ResultHandler target;

  private PageLoadConsumer(ResultHandler target) {
    this.target = target;
  }

  public static Action2 create(ResultHandler target){
      return new PageLoadConsumer( target );
}

  @Override
  public void accept(Object number, Object text) {
    target.handleResult( (java.lang.Integer) number, (java.lang.String) text );
  }
}
