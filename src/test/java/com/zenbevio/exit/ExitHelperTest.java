/*
 * Runs ExitHelper.exitApp(null) in a child JVM, since exiting the test's own process would end the
 * run. The child's println shows only if exitApp returns.
 */
package com.zenbevio.exit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;

public class ExitHelperTest {
    public static class Child {
        public static void main(String[] args) {
            ExitHelper.exitApp(null);
            System.out.println("still running");
        }
    }

    @Test
    public void exitAppEndsTheProcessWithStatusZero() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Child.class.getName())
                .redirectErrorStream(true).start();
        String output = new String(child.getInputStream().readAllBytes());
        assertEquals(0, child.waitFor());
        assertEquals("", output);
    }
}
