/*
 * Holds one static method with an empty body, so calling it has no effect at run time.
 */
package app.util;

public abstract class OreoGuard {
    public static void ensureOreoApi() {
    }
}
