/*
 * Models a partial update of a pet thing as mutable properties, each optional one starting as
 * null. thingId and thingType are lateinit, and equals, hashCode and toString read both, so
 * calling them before both are set throws UninitializedPropertyAccessException. thingType is
 * transient and therefore skipped by Gson, while birthdate is serialized through
 * SimpleDateAdapter.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update

import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.SimpleDateAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.Gender
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Pet
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.activity.ActivityGoals
import java.util.Date

class UpdatePet : UpdateThing() {

    @Transient
    lateinit var thingType: Thing.Type

    override lateinit var thingId: String

    @JsonAdapter(SimpleDateAdapter::class)
    var birthdate: Date? = null

    var breed: String? = null

    /**
     * Gender here is a type of its own, unlike the plain String used for a kid's gender in
     * UpdateKid.
     */
    var gender: Gender? = null

    var goals: ActivityGoals? = null

    var identifyingMarks: String? = null

    var name: String? = null

    var notes: String? = null

    var petType: Pet.Type? = null

    var weight: Float? = null

    /**
     * Checks all eleven properties; thingType takes part even though Gson skips it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UpdatePet) return false

        if (thingId != other.thingId) return false
        if (thingType != other.thingType) return false
        if (notes != other.notes) return false
        if (name != other.name) return false
        if (breed != other.breed) return false
        if (petType != other.petType) return false
        if (birthdate != other.birthdate) return false
        if (gender != other.gender) return false
        if (identifyingMarks != other.identifyingMarks) return false
        // weight is compared as Any?, so this uses Float.equals rather than IEEE comparison. NaN
        // therefore equals NaN, and 0.0f differs from -0.0f, which keeps it consistent with
        // hashCode.
        if ((weight as Any?) != (other.weight as Any?)) return false
        if (goals != other.goals) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash folding follows the equals order, multiplying by 31 at each step.
        var result = thingId.hashCode()
        result = 31 * result + thingType.hashCode()
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (breed?.hashCode() ?: 0)
        result = 31 * result + (petType?.hashCode() ?: 0)
        result = 31 * result + (birthdate?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (identifyingMarks?.hashCode() ?: 0)
        // Float.hashCode is derived from the float's bit pattern, the same basis the equals
        // comparison above relies on; a null weight adds 0.
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (goals?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdatePet(thingId=$thingId, thingType=$thingType, notes=$notes, name=$name, breed=$breed, petType=$petType, birthdate=$birthdate, gender=$gender, identifyingMarks=$identifyingMarks, weight=$weight, goals=$goals)"
    }

}
