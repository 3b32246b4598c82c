/*
 * Runnable that keeps the list given to create and passes it to ListHandler.handleList each time
 * it runs.
 */
package unnamed;

import java.util.List;

final class ListCallRunnable
  implements Runnable
{
  private final List list;

  private ListCallRunnable(List paramList)
  {
    this.list = paramList;
  }

  public static Runnable create(List paramList)
  {
    return new ListCallRunnable(paramList);
  }

  @Override
  public void run()
  {
    ListHandler.handleList(this.list);
  }
}
