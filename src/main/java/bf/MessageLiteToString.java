/*
 * Renders a message as indented text by reflection. reflectivePrintWithIndent scans the message
 * class's declared methods, picks the getters that count as fields, and hands each value to
 * printField. printField expands lists and maps into one entry per element and converts field
 * names to snake_case. It quotes strings and g values escaped by TextFormatEscaper, and recurses
 * into nested a0_2 messages two spaces deeper. indent writes leading spaces from the shared
 * INDENT_BUFFER in chunks of at most 80.
 */
package bf;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MessageLiteToString {
    /**
     * Shared run of 80 spaces, filled once when the class loads and read by indent().
     */
    public static final char[] INDENT_BUFFER;

    static {
        char[] spaces = new char[80];
        INDENT_BUFFER = spaces;
        Arrays.fill(spaces, ' ');
    }

    /**
     * Appends indentLength spaces in slices of the 80-space buffer, so 170 is written as 80, 80
     * and 10; zero or a negative length appends nothing.
     */
    public static void indent(int indentLength, StringBuilder str) {
        while (indentLength > 0) {
            int indentChars = indentLength > 80 ? 80 : indentLength;
            str.append(INDENT_BUFFER, 0, indentChars);
            indentLength -= indentChars;
        }
    }

    /**
     * Each call writes a newline, the indentation and the name before the value, so a message's
     * output starts with a line break and gets no trailing newline.
     */
    public static void printField(StringBuilder str, int indentSize, String fieldName, Object value) {
        // A list prints as repeated entries under the same field name, one per element, and an
        // empty list prints nothing.
        if (value instanceof List) {
            for (Object element : (List) value) {
                printField(str, indentSize, fieldName, element);
            }
            return;
        }
        // Each map entry is passed back in on its own, reaches the Map.Entry branch below, and
        // prints as a nested key and value block.
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                printField(str, indentSize, fieldName, entry);
            }
            return;
        }
        str.append('\n');
        indent(indentSize, str);
        // An empty name is written unchanged; otherwise each upper-case letter is lowered and,
        // after the first character, gets an underscore before it, so fooBarBaz becomes
        // foo_bar_baz and URLValue becomes u_r_l_value.
        if (!fieldName.isEmpty()) {
            // camelCase to snake_case
            StringBuilder sb = new StringBuilder();
            sb.append(Character.toLowerCase(fieldName.charAt(0)));
            for (int i = 1; i < fieldName.length(); i++) {
                char c = fieldName.charAt(i);
                if (Character.isUpperCase(c)) {
                    sb.append("_");
                }
                sb.append(Character.toLowerCase(c));
            }
            fieldName = sb.toString();
        }
        str.append(fieldName);
        // Strings are turned into bytes with d0_2.a as the charset and wrapped in g.f_2, so they
        // go through the same byte escaping as g values.
        if (value instanceof String) {
            str.append(": \"");
            String s = (String) value;
            str.append(TextFormatEscaper.escapeBytes(new g.f_2(s.getBytes(d0_2.a))));
            str.append('\"');
            return;
        } else if (value instanceof g) {
            str.append(": \"");
            str.append(TextFormatEscaper.escapeBytes((g) value));
            str.append('\"');
            return;
        } else if (value instanceof a0_2) {
            str.append(" {");
            reflectivePrintWithIndent((a0_2) value, str, indentSize + 2);
            str.append("\n");
            indent(indentSize, str);
            str.append("}");
            return;
        } else if (value instanceof Map.Entry) {
            str.append(" {");
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            printField(str, indentSize + 2, "key", entry.getKey());
            printField(str, indentSize + 2, "value", entry.getValue());
            str.append("\n");
            indent(indentSize, str);
            str.append("}");
            return;
        } else {
            str.append(": ");
            str.append(value);
        }
    }

    /**
     * Non-static methods are sorted by name prefix. Setters are recorded by name alone, whatever
     * their visibility or parameters, while has and get methods must be public and take no
     * arguments. Getters sit in a TreeMap, so fields print in alphabetical getter-name order
     * rather than declaration order.
     */
    public static void reflectivePrintWithIndent(x0_2 message, StringBuilder str, int indentSize) {
        HashSet<String> nameNoHasMessageSet = new HashSet<>();
        HashMap<String, Method> hasMethodList = new HashMap<>();
        TreeMap<String, Method> getMethodList = new TreeMap<>();
        for (Method psMethod : message.getClass().getDeclaredMethods()) {
            int modifier = psMethod.getModifiers();
            if (Modifier.isStatic(modifier)) {
                continue;
            }
            // Names shorter than three characters cannot start with get, has or set, so they are
            // skipped early.
            if (psMethod.getName().length() < 3) {
                continue;
            }
            if (psMethod.getName().startsWith("set")) {
                nameNoHasMessageSet.add(psMethod.getName());
            } else if (!Modifier.isPublic(psMethod.getModifiers()) || psMethod.getParameterTypes().length != 0) {
                // ignored
            } else if (psMethod.getName().startsWith("has")) {
                hasMethodList.put(psMethod.getName(), psMethod);
            } else if (psMethod.getName().startsWith("get")) {
                getMethodList.put(psMethod.getName(), psMethod);
            }
        }
        for (Map.Entry<String, Method> entry : getMethodList.entrySet()) {
            String baseName = entry.getKey().substring(3);
            Method method = null;
            // A repeated field is found through a getFooList method returning List, and the suffix
            // is dropped, so getTagsList prints as tags entries; getters ending in OrBuilderList
            // and a bare getList are left out.
            if (baseName.endsWith("List") && !baseName.endsWith("OrBuilderList") && !baseName.equals("List")) {
                method = entry.getValue();
                if (method != null && method.getReturnType().equals(List.class)) {
                    printField(str, indentSize, baseName.substring(0, baseName.length() - "List".length()),
                            a0_2.u(method, message));
                    continue;
                }
            }
            // A map field needs a public getFooMap returning Map that is not marked Deprecated,
            // and getLabelsMap prints under labels.
            if (baseName.endsWith("Map") && !baseName.equals("Map")) {
                method = entry.getValue();
                if (method != null &&
                        method.getReturnType().equals(Map.class) &&
                        !method.isAnnotationPresent(Deprecated.class) &&
                        Modifier.isPublic(method.getModifiers())) {
                    printField(str, indentSize, baseName.substring(0, baseName.length() - "Map".length()),
                            a0_2.u(method, message));
                    continue;
                }
            }
            // From here on, a getter counts as a singular field only when a setter with the same
            // base name exists; others are skipped.
            if (!nameNoHasMessageSet.contains("set" + baseName)) {
                continue;
            }
            // getFooBytes is skipped when getFoo also exists, so the field is not printed both as
            // text and as bytes.
            if (baseName.endsWith("Bytes")) {
                String byteTest = "get" + baseName.substring(0, baseName.length() - "Bytes".length());
                if (getMethodList.containsKey(byteTest)) {
                    continue;
                }
            }
            method = entry.getValue();
            // Presence comes from the matching has method when there is one; otherwise the value
            // prints only when it differs from its type's default.
            Method hasMethod = hasMethodList.get("has" + baseName);
            if (method != null) {
                Object value = a0_2.u(method, message);
                boolean retval = false;
                if (hasMethod == null) {
                    // The defaults are false, integer zero, float or double with all raw bits zero
                    // (so -0.0 counts as set), the empty string, g.b, an x0_2 identical to its own
                    // b_5 result, and an enum with ordinal zero. Any other type, Long included,
                    // never matches and so always prints.
                    boolean defaultValueEquals =
                            (value instanceof Boolean) ? !((Boolean) value) :
                                    ((value instanceof Integer) ? (((Integer) value).intValue() == 0) :
                                            ((value instanceof Float) ? (Float.floatToRawIntBits(((Float) value).floatValue()) == 0) :
                                                    ((value instanceof Double) ? (Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0) :
                                                            ((value instanceof String) ? value.equals("") :
                                                                    ((value instanceof g) ? value.equals(g.b) :
                                                                            ((value instanceof x0_2) ? (value == ((x0_2) value).b_5()) :
                                                                                    ((value instanceof Enum) && ((Enum) value)
                                                                                            .ordinal() == 0)))))));
                    if (!defaultValueEquals) retval = true;
                } else {
                    retval = ((Boolean) a0_2.u(hasMethod, message)).booleanValue();
                }
                if (retval) {
                    printField(str, indentSize, baseName, value);
                }
            }
        }
        // For a0_2.b_2 messages, each entry from the iterator returned by e.k() is printed under
        // the name [0].
        if (message instanceof a0_2.b_2) {
            Iterator<Map.Entry<a0_2.c_2, Object>> iter =
                    ((a0_2.b_2) message).e.k();
            while (iter.hasNext()) {
                Map.Entry<a0_2.c_2, Object> entry = iter.next();
                entry.getKey().getClass();
                printField(str, indentSize, "[0]", entry.getValue());
            }
        }
        // The message is cast to a0_2 here, so a message of any other class makes this line throw
        // ClassCastException.
        e2_2 unknownFields = ((a0_2) message).c;
        if (unknownFields != null) {
            // Entries 0 to a minus 1 of the parallel arrays b and c are printed, each named by its
            // tag shifted right by three bits; tag 42 is printed as field 5.
            for (int i = 0; i < unknownFields.a; i++) {
                int tag = unknownFields.b[i];
                printField(str, indentSize, String.valueOf(tag >>> 3), unknownFields.c[i]);
            }
        }
    }
}
