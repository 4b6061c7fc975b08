package com.rallenex.tecsa.utils;

import O00000o0.O00000Oo.O000000o_2;

public class LogInterceptor implements O000000o_2.O00000Oo_2 {

    private StringBuffer buffer = new StringBuffer();

    // Collects one request/response exchange and logs it as a whole
    @Override
    public void O000000o(String str) {
        if (str.startsWith("--> POST")) {
            this.buffer.setLength(0);
        }
        if ((str.startsWith("{") && str.endsWith("}")) || (str.startsWith("[") && str.endsWith("]"))) {
            str = JsonFormatter.format(str.replaceAll("\r|\n|\t*", ""));
        }
        this.buffer.append(str.concat("\n"));
        if (str.startsWith("<-- END HTTP")) {
            Logger.logDebug(this.buffer.toString());
            this.buffer.setLength(0);
        }
    }

}
