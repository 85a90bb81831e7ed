package analytics

/** The properties sent with every analytics event (user id, hardware ids ...). */
class AnalyticsHolder private constructor() {
    private val properties: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    fun getProperties(): MutableMap<String, String> = properties

    companion object {
        @JvmStatic
        val instance: AnalyticsHolder by lazy { AnalyticsHolder() }

        @JvmStatic
        fun attributes(): MutableMap<String, String> = instance.getProperties()
    }
}
