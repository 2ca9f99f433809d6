/*
 * Named accessor for a value of type V on objects of type T; it is read-only unless a subclass
 * overrides setValue.
 */
package app.property;

public abstract class Property<T, V> {
    private final String name;

    public Property(Class<V> type, String name) {
        this.name = name;
    }

    public abstract V getValue(T object);

    public void setValue(T object, V dupicateValue) {
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }

    public String getName() {
        return this.name;
    }
}
