/*
 * Abstract class with no members; it cannot be instantiated and declares nothing.
 */
package app.util;

public abstract class ReservedHolder {
}
