// Stand-in for FlowLayout's Flow: one tag option (id and text).
package com.dalong.flowlayout;

public abstract class Flow {
    public abstract String getFlowId();

    public abstract String getFlowName();
}
