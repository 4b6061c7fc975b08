/*
 * Buffers the lines of one logged HTTP exchange, re-indents JSON lines with JsonFormatter, and
 * writes the whole exchange as a single debug entry.
 */
package com.rallenex.tecsa.utils;

import O00000o0.O00000Oo.O000000o_2;

public class LogInterceptor implements O000000o_2.O00000Oo_2 {

    private StringBuffer buffer = new StringBuffer();

    // Collects one request/response exchange and logs it as a whole
    @Override
    public void O000000o(String message) {
        // Only a POST start line clears the buffer; other lines accumulate until an end line
        // flushes them.
        if (message.startsWith("--> POST")) {
            this.buffer.setLength(0);
        }
        if ((message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]"))) {
            message = JsonFormatter.format(message.replaceAll("\r|\n|\t*", ""));
        }
        this.buffer.append(message.concat("\n"));
        if (message.startsWith("<-- END HTTP")) {
            Logger.logDebug(this.buffer.toString());
            this.buffer.setLength(0);
        }
    }

}
