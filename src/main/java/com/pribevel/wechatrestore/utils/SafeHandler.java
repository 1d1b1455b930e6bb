/*
 * Runs a supplier on a new thread, then posts its result to a consumer on the main looper. Call
 * beginOnMulti first and start() the returned thread yourself.
 */
package com.pribevel.wechatrestore.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class SafeHandler extends Handler {

    private Supplier<Object> work;

    public SafeHandler() { super(Looper.getMainLooper()); }

    public SafeHandler newChainRunBuilder() { return new SafeHandler(); }

    public SafeHandler beginOnMulti(Supplier<Object> work) { this.work = work; return this; }

    /**
     * work is read when the thread runs, so resetting it before start() changes the job.
     */
    public Thread continueOnUI(Consumer<Object> step) {
        return new Thread(() -> {
            Object result = work.get();
            post(() -> step.accept(result));
        });
    }
}
