/*
 * A single-method converter from FROM to TO that can be written as a lambda.
 */
package converters

fun interface Converter<FROM, TO> {
    fun convert(from: FROM): TO
}
