/*
 * Declares an empty final class; it holds no state or methods.
 */
package app.di;

public final class PlaceholderRomeoTwo {
}
