// Replacement for the Firebase Realtime Database (not served): the stored form of values and the
// conversions to and from it. A stored value is null, a String, a Boolean, a Long, a Double or a
// node: a Map from child key to stored value, in key order (integer keys first, by number), never
// empty. Objects are stored by their public getters and fields and read back through their public
// setters and fields, with a no-argument constructor.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class Values {
    private Values() {
    }

    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long ia = asIndex(a);
        Long ib = asIndex(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private static Long asIndex(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) {
            return null;
        }
        long n = Long.parseLong(key);
        return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE ? n : null;
    }

    static Map<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        if (path != null) {
            for (String s : path.split("/")) {
                if (!s.isEmpty()) {
                    segments.add(s);
                }
            }
        }
        return segments;
    }

    /** The stored value under path below value, or null. */
    static Object get(Object value, List<String> path) {
        for (String key : path) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    /** Returns the new root after storing value (already in stored form) at path. */
    @SuppressWarnings("unchecked")
    static Object set(Object root, List<String> path, Object value) {
        if (path.isEmpty()) {
            return value;
        }
        Map<String, Object> node = root instanceof Map ? (Map<String, Object>) root : newNode();
        String key = path.get(0);
        Object child = set(node.get(key), path.subList(1, path.size()), value);
        if (child == null) {
            node.remove(key);
        } else {
            node.put(key, child);
        }
        return node.isEmpty() ? null : node;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> node = newNode();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
            node.put(e.getKey(), copy(e.getValue()));
        }
        return node;
    }

    /** A stored value as plain Java objects: a node becomes a new HashMap. */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
            map.put(e.getKey(), toPlain(e.getValue()));
        }
        return map;
    }

    // ---- objects and JSON to stored form ----

    static Object fromObject(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean) {
            return o;
        }
        if (o instanceof Number) {
            return number((Number) o);
        }
        if (o instanceof Character || o instanceof Enum) {
            return o instanceof Enum ? ((Enum<?>) o).name() : o.toString();
        }
        if (o == JSONObject.NULL) {
            return null;
        }
        Map<String, Object> node = newNode();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                put(node, String.valueOf(e.getKey()), fromObject(e.getValue()));
            }
        } else if (o instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) o) {
                put(node, String.valueOf(i++), fromObject(item));
            }
        } else if (o instanceof JSONObject) {
            JSONObject json = (JSONObject) o;
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                put(node, key, fromObject(json.opt(key)));
            }
        } else if (o instanceof JSONArray) {
            JSONArray json = (JSONArray) o;
            for (int i = 0; i < json.length(); i++) {
                put(node, String.valueOf(i), fromObject(json.opt(i)));
            }
        } else if (o.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        } else {
            for (Field f : o.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    try {
                        put(node, f.getName(), fromObject(f.get(o)));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException("Can't read field " + f.getName(), e);
                    }
                }
            }
            for (Method m : o.getClass().getMethods()) {
                boolean flag = m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class;
                String name = flag && propertyName(m.getName(), "is") != null ? propertyName(m.getName(), "is") : propertyName(m.getName(), "get");
                if (name != null && m.getParameterCount() == 0 && !Modifier.isStatic(m.getModifiers())
                        && m.getDeclaringClass() != Object.class && m.getReturnType() != void.class) {
                    try {
                        put(node, name, fromObject(m.invoke(o)));
                    } catch (ReflectiveOperationException e) {
                        throw new DatabaseException("Can't read property " + name, e);
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        if (value != null) {
            node.put(key, value);
        } else {
            node.remove(key);
        }
    }

    private static Object number(Number n) {
        if (n instanceof Double || n instanceof Float || n instanceof java.math.BigDecimal) {
            double d = n.doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0e15) {
                return (long) d;
            }
            return d;
        }
        return n.longValue();
    }

    /** "getCoins" with prefix "get" gives "coins"; a name without the prefix gives null. */
    private static String propertyName(String methodName, String prefix) {
        if (!methodName.startsWith(prefix) || methodName.length() == prefix.length()) {
            return null;
        }
        String rest = methodName.substring(prefix.length());
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    // ---- stored form to classes ----

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        return (T) convert(value, (Type) type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        Class<?> cls;
        Type[] args = null;
        if (type instanceof ParameterizedType) {
            cls = (Class<?>) ((ParameterizedType) type).getRawType();
            args = ((ParameterizedType) type).getActualTypeArguments();
        } else if (type instanceof Class) {
            cls = (Class<?>) type;
        } else {
            cls = Object.class;
        }
        if (cls == Object.class) {
            return toPlain(value);
        }
        if (cls == String.class) {
            if (value instanceof String) {
                return value;
            }
            throw mismatch(value, cls);
        }
        if (cls == Boolean.class || cls == boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            throw mismatch(value, cls);
        }
        if (cls.isPrimitive() || Number.class.isAssignableFrom(cls)) {
            if (!(value instanceof Number)) {
                throw mismatch(value, cls);
            }
            Number n = (Number) value;
            if (cls == int.class || cls == Integer.class) {
                if (n.doubleValue() < Integer.MIN_VALUE || n.doubleValue() > Integer.MAX_VALUE) {
                    throw new DatabaseException("Numeric value out of 32-bit integer range: " + n);
                }
                return n.intValue();
            }
            if (cls == long.class || cls == Long.class) {
                return n.longValue();
            }
            if (cls == double.class || cls == Double.class) {
                return n.doubleValue();
            }
            if (cls == float.class || cls == Float.class) {
                return n.floatValue();
            }
            throw mismatch(value, cls);
        }
        if (cls.isEnum()) {
            if (value instanceof String) {
                return Enum.valueOf((Class) cls, (String) value);
            }
            throw mismatch(value, cls);
        }
        if (!(value instanceof Map)) {
            throw mismatch(value, cls);
        }
        Map<String, Object> node = (Map<String, Object>) value;
        if (Map.class.isAssignableFrom(cls)) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> e : node.entrySet()) {
                map.put(e.getKey(), convert(e.getValue(), args != null ? args[1] : Object.class));
            }
            return map;
        }
        if (List.class.isAssignableFrom(cls) || cls == Collection.class) {
            List<Object> list = new ArrayList<>();
            for (Object item : node.values()) {
                list.add(convert(item, args != null ? args[0] : Object.class));
            }
            return list;
        }
        return toBean(node, cls);
    }

    private static Object toBean(Map<String, Object> node, Class<?> cls) {
        Object bean;
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + cls.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + cls.getName(), e);
        }
        for (Map.Entry<String, Object> e : node.entrySet()) {
            String key = e.getKey();
            try {
                Method setter = setter(cls, key);
                if (setter != null) {
                    setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = cls.getField(key);
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    Object v = convert(e.getValue(), field.getGenericType());
                    if (v != null || !field.getType().isPrimitive()) {
                        field.set(bean, v);
                    }
                }
            } catch (NoSuchFieldException ignored) {
                // A stored key without a field or setter is skipped.
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set " + key + " on " + cls.getName(), ex);
            }
        }
        return bean;
    }

    private static Method setter(Class<?> cls, String key) {
        for (Method m : cls.getMethods()) {
            if (m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())
                    && key.equals(propertyName(m.getName(), "set"))) {
                return m;
            }
        }
        return null;
    }

    private static DatabaseException mismatch(Object value, Class<?> cls) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + cls.getName());
    }

    // ---- queries ----

    /** Order of values as a query sorts them: null, false, true, numbers, strings, nodes. */
    static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return 1;
        }
        if (v instanceof Number) {
            return 2;
        }
        if (v instanceof String) {
            return 3;
        }
        return 4;
    }
}
