package com.qf.vehicle;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Test helper: sets public fields by name and compares two objects field by field. */
public final class Fields {
    /** Sets name/value pairs; numbers are narrowed to the field's type. */
    public static <T> T set(T o, Object... kv) {
        try {
            for (int i = 0; i < kv.length; i += 2) {
                Field f = o.getClass().getField((String) kv[i]);
                Object v = kv[i + 1];
                Class<?> t = f.getType();
                if (v instanceof Number) {
                    Number n = (Number) v;
                    v = t == byte.class ? (Object) n.byteValue() : t == short.class ? (Object) n.shortValue()
                            : t == float.class ? (Object) n.floatValue() : t == long.class ? (Object) n.longValue()
                            : t == double.class ? (Object) n.doubleValue() : (Object) n.intValue();
                }
                f.set(o, v);
            }
            return o;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Asserts every instance field of a and b is equal, listing the ones that differ. */
    public static void assertFields(Object a, Object b) {
        List<String> diff = new ArrayList<>();
        try {
            for (Field f : a.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                if (!Objects.deepEquals(f.get(a), f.get(b))) diff.add(f.getName() + " " + f.get(a) + "->" + f.get(b));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertEquals(a.getClass().getSimpleName(), "[]", diff.toString());
    }
}
