/*
 * Stores one value and calls the subclass hook after every setValue, including the constructor's
 * call, which runs before any subclass field initializer. clear skips the hook.
 */
package unnamed;

/**
 * 持有唯一对象，值改变时进行相应的处理
 */
public abstract class ValueHolder<V> {

    private V value;

    protected ValueHolder(V value) {
        setValue(value);
    }

    public void setValue(V value) {
        this.value = value;
        onValueChanged();
    }

    protected V getValue() {
        return value;
    }

    protected void clear() {
        value = null;
    }

    protected abstract void onValueChanged();
}
