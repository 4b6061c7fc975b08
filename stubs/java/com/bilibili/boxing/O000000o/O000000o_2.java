// Stand-in for Boxing's IBoxingCallback interface, under the app's short names.
package com.bilibili.boxing.O000000o;

public interface O000000o_2 {
    /** onFail */
    void O000000o(Throwable t);
    /** onSuccess */
    void O000000o();
}
