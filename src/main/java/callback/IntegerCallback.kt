package callback

/**
 * A one-argument function: the call wrappers implement invoke(T) and are handed to a ResponseStrategy.
 */
typealias IntegerCallback<T, R> = (T) -> R
