/*
 * Property for int values whose final boxed setter unboxes into the abstract primitive
 * setIntValue, so subclasses implement only that.
 */
package app.property;

public abstract class IntProperty<T> extends Property<T, Integer> {

    public IntProperty(String name) {
        super(Integer.class, name);
    }

    public abstract void setIntValue(T object, int duplicateValue);

    @Override
    public final void setValue(T object, Integer duplicateValue) {
        setIntValue(object, duplicateValue.intValue());
    }
}
