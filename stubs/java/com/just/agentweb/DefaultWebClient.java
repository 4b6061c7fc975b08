// Stand-in for AgentWeb's DefaultWebClient under the names the app was built against.
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() { }

    /** How links to other apps are opened (stored by the builder, no effect). */
    public enum OpenOtherPageWays { ASK }
}
