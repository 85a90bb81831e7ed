package app.geo

/**
 * The age bands the app sorts a tracker's young users into: children (under 13, the age the
 * parental-consent terms cover) and teens (13 to 17). Both ends of each band are inclusive.
 */
object AgeLimits {

    /** One inclusive age band. */
    class AgeRange(val minAge: Int, val maxAge: Int) {
        val min: Int
            get() = minAge
        val max: Int
            get() = maxAge

        fun minAge(): Int = minAge
        fun maxAge(): Int = maxAge

        fun toIntRange(): IntRange = minAge..maxAge
    }

    private val CHILD = AgeRange(0, 12)
    private val TEEN = AgeRange(13, 17)

    /** Children: the band that needs parental consent. */
    fun getFirstAgeRange(): IntRange = CHILD.toIntRange()

    /** Teens. */
    fun getSecondAgeRange(): IntRange = TEEN.toIntRange()

    /** The band whose users get the parental-consent terms and a child account. */
    fun current(): AgeRange = CHILD

    fun ageRange(): AgeRange = CHILD

    fun forRegionOne(): AgeRange = CHILD

    fun forRegionTwo(): AgeRange = TEEN

    fun stepOneLimits(): AgeRange = CHILD

    fun stepTwoLimits(): AgeRange = TEEN
}
