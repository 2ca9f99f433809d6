/*
 * Property for float values whose final boxed setter unboxes into the abstract primitive
 * setFloatValue, so subclasses only implement the primitive form.
 */
package app.property;

public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public abstract void setFloatValue(T object, float duplicateValue);

    @Override
    public final void setValue(T object, Float duplicateValue) {
        // A null value cannot be unboxed and throws NullPointerException here.
        setFloatValue(object, duplicateValue.floatValue());
    }
}
