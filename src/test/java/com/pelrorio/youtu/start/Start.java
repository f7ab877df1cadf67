package com.pelrorio.youtu.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the program: runs Session under Robolectric, which reads typed actions from standard input.
 */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        if (!result.wasSuccessful()) {
            result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
