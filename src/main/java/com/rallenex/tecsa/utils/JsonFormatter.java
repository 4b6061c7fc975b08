package com.rallenex.tecsa.utils;

public class JsonFormatter {

    // Pretty-prints JSON text with one tab per nesting level, leaving string values as they are
    public static String format(String str) {
        if (str == null || "".equals(str)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        char c = '\u0000';
        int level = 0;
        boolean inString = false;
        int i = 0;
        while (i < str.length()) {
            char charAt = str.charAt(i);
            if (charAt == '"' && c != '\\') {
                inString = !inString;
            }
            // Inside a string every character is copied as it is
            switch (inString ? '"' : charAt) {
                case '[':
                case '{':
                    stringBuilder.append(charAt);
                    stringBuilder.append('\n');
                    level++;
                    appendIndent(stringBuilder, level);
                    break;
                case ']':
                case '}':
                    stringBuilder.append('\n');
                    level--;
                    appendIndent(stringBuilder, level);
                    stringBuilder.append(charAt);
                    break;
                case ',':
                    stringBuilder.append(charAt);
                    if (c != '\\') {
                        stringBuilder.append('\n');
                        appendIndent(stringBuilder, level);
                        break;
                    }
                    break;
                default:
                    stringBuilder.append(charAt);
                    break;
            }
            i++;
            // an escaped backslash escapes nothing after it
            c = c == '\\' && charAt == '\\' ? '\u0000' : charAt;
        }
        return stringBuilder.toString();
    }


    private static void appendIndent(StringBuilder stringBuilder, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            stringBuilder.append('\t');
        }
    }

}
