/*
 * Wraps one description string and bases equality, hashing and printing on it alone, so instances
 * compare by value.
 */
package com.valsaro.syncuptag.model

class RemoteConfigJson {
    /**
     * Must be assigned before equals, hashCode or toString run, or reading it throws.
     */
    lateinit var description: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteConfigJson) return false
        val json: RemoteConfigJson = other
        if (description != json.description) return false
        return true
    }

    override fun hashCode(): Int {
        return description.hashCode()
    }

    override fun toString(): String {
        return "RemoteConfigJson(description=$description)"
    }
}
