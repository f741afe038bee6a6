// Stand-in for the Meizu push SDK's ThreadFactoryBuilder (not served): hands on to Guava's.
package com.meizu.cloud.pushsdk.executor;

import java.util.concurrent.ThreadFactory;

public class ThreadFactoryBuilder {
    private final com.google.common.util.concurrent.ThreadFactoryBuilder builder =
        new com.google.common.util.concurrent.ThreadFactoryBuilder();

    /** The format takes the thread's number, as in "pool-%d". */
    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        builder.setNameFormat(nameFormat);
        return this;
    }

    public ThreadFactoryBuilder setPriority(int priority) {
        builder.setPriority(priority);
        return this;
    }

    public ThreadFactory build() {
        return builder.build();
    }
}
