package converters

/**
 * Base Converter that defines convertion
 * contract between two generic types
 */
interface BiConverter<Type1, Type2> {
    /**
     * Converts both ways; unlike Converter, it cannot be implemented by a lambda.
     */
    fun toType1(fromType2: Type2): Type1
    fun toType2(fromType1: Type1): Type2
}
