// Stand-in for the Hyphenate helpdesk SDK's ContentFactory: makes the visitor info of a chat.
package com.hyphenate.helpdesk.model;

public class ContentFactory {
    public static VisitorInfo createVisitorInfo(VisitorInfo info) {
        return info != null ? info : new VisitorInfo();
    }
}
