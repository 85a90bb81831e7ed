package app.galvarel;

/**
 * Operation with no behavior of its own.
 */

public final class NoOpOperation extends BaseOperation2 {
}
