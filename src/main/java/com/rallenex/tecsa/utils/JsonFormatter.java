package com.rallenex.tecsa.utils;

public class JsonFormatter {

    // Pretty-prints JSON text with one tab per nesting level, leaving string values as they are
    public static String format(String json) {
        if (json == null || "".equals(json)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        char previous = '\u0000';
        int level = 0;
        boolean inString = false;
        int i = 0;
        while (i < json.length()) {
            char current = json.charAt(i);
            if (current == '"' && previous != '\\') {
                inString = !inString;
            }
            // Inside a string every character is copied as it is
            switch (inString ? '"' : current) {
                case '[':
                case '{':
                    stringBuilder.append(current);
                    stringBuilder.append('\n');
                    level++;
                    appendIndent(stringBuilder, level);
                    break;
                case ']':
                case '}':
                    stringBuilder.append('\n');
                    level--;
                    appendIndent(stringBuilder, level);
                    stringBuilder.append(current);
                    break;
                case ',':
                    stringBuilder.append(current);
                    if (previous != '\\') {
                        stringBuilder.append('\n');
                        appendIndent(stringBuilder, level);
                        break;
                    }
                    break;
                default:
                    stringBuilder.append(current);
                    break;
            }
            i++;
            // an escaped backslash escapes nothing after it
            previous = previous == '\\' && current == '\\' ? '\u0000' : current;
        }
        return stringBuilder.toString();
    }


    private static void appendIndent(StringBuilder stringBuilder, int level) {
        for (int i = 0; i < level; i++) {
            stringBuilder.append('\t');
        }
    }

}
