/*
 * Abstract KeyedItem base that pairs a String key with an untyped value.
 */
package unnamed;

public abstract class KeyedValue implements KeyedItem {

  protected String key;
  protected Object value;

  public KeyedValue(String key, Object value) {
    this.key   = key;
    this.value = value;
  }

}
