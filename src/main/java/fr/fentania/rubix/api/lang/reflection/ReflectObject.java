package fr.fentania.rubix.api.lang.reflection;

import java.lang.reflect.Field;

/**
 * Reads and replaces fields of a wrapped object, private and final ones included.
 */
public class ReflectObject {

    private Object object;

    public ReflectObject(Object object) {
        this.object = object;
    }

    /**
     * Gets the value of a field declared by the object's class or one of its superclasses.
     *
     * @param name field name
     * @return the value
     */
    public Object getField(String name) {
        return getField(name, Object.class);
    }

    /**
     * Gets the value of a field declared by the object's class or one of its superclasses.
     *
     * @param name field name
     * @param type expected type of the value
     * @return the value
     */
    public <T> T getField(String name, Class<T> type) {
        for (Class<?> owner = object.getClass(); owner != null; owner = owner.getSuperclass()) {
            try {
                return type.cast(access(owner, name).get(object));
            } catch (NoSuchFieldException ignored) {
                // declared higher up
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + object.getClass().getName());
    }

    /**
     * Replaces a field declared by the object's class; a static field is replaced for the class.
     *
     * @param name  field name
     * @param value new value
     */
    public void setStaticField(String name, Object value) {
        set(object.getClass(), name, value);
    }

    /**
     * Replaces a field declared by the superclass of the object's class.
     *
     * @param name  field name
     * @param value new value
     */
    public void setStaticParentField(String name, Object value) {
        set(object.getClass().getSuperclass(), name, value);
    }

    private void set(Class<?> owner, String name, Object value) {
        try {
            access(owner, name).set(object, value);
        } catch (NoSuchFieldException | IllegalAccessException ex) {
            throw new IllegalArgumentException("Field " + name + " of " + owner.getName() + " can't be set", ex);
        }
    }

    private static Field access(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
