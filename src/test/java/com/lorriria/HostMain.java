/*
 * Runs AppHost through JUnitCore, with the preinstrumented jars turned off first, prints each
 * failure's header and trace to stderr, and exits with 0 on success or 1 otherwise.
 */
package com.lorriria;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Plain main(): runs the app under Robolectric without surefire (see AppHost). */
public final class HostMain {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
