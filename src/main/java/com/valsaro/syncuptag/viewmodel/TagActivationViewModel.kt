/*
 * Sends a tracker invite once the user has accepted terms, and turns the outcome into navigation
 * events. onCoppaAgree and onNonCoppaAgree check termsAccepted: if it is not set they post 1 or 2
 * at once, and if it is set they record coppaFlow and call submitThing. submitThing builds the
 * optional document versions from termsList and calls thingRepository.sendInvite. Success stores
 * the invitation and posts 1 or 2 according to coppaFlow, and failure maps the platform error code
 * to 5, 6 or 7. loading is true while the request runs.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppa
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.PlatformError
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger
import app.data.TrackerRepository
import retrofit2.HttpException
import app.geo.CodeUtils
import app.geo.SingleLiveEvent

class TagActivationViewModel @Inject constructor(app: Application, private val thingRepository: TrackerRepository) : AndroidViewModel(app){

    companion object{

    }

    val navigationEvent = SingleLiveEvent<Int>()

    val tagDetail = ObservableField<TagDeviceDetail>()
    val invitation = ObservableField<Invitation>()
    var countryCode: String? = null
    var languageCode: String? = null
    /**
     * Must be assigned before a submit in which countryCode and languageCode are both non-null;
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var termsList: List<TermsDocument>

    private val disposables = CompositeDisposable()

    var serialNumber = ""
    var termsAccepted = ObservableBoolean(false)

    val loading = ObservableBoolean(false)
    /**
     * Written just before each submitThing and read in onInvitationSuccess to pick the event.
     */
    private var coppaFlow = false

    fun onViewTerms() {
        navigationEvent.postValue(3)
    }

    fun onViewCoppa() {
        navigationEvent.postValue(4)
    }

    fun onCoppaAgree(){
        if(termsAccepted.get()){
            coppaFlow = true
            submitThing()
        }else{
            navigationEvent.postValue(1)
        }
    }

    fun onNonCoppaAgree(){
        if(termsAccepted.get()){
            coppaFlow = false
            submitThing()
        }else{
            navigationEvent.postValue(2)
        }
    }

    private fun submitThing(){
        // A fresh 7-argument code is generated on every submit and sent as the invite's code
        // argument.
        val icn = CodeUtils.generateCode(7)
        loading.set(true)

        // Collects the accepted document versions; only sent when country and language are known
        val termsVersion: TrackerCoppa? = run {
            var icnTermsId: String? = null
            var icnVersion = 0
            var coppaVersion: Int? = null
            var tosVersion = 0
            if (countryCode != null && languageCode != null) {
                icnTermsId = "$countryCode/$languageCode"
                // A type that is absent keeps its default: 0 for ICN and TERMS, and null for
                // COPPA. If a type appears twice, the last one wins. For example, a list of TERMS
                // v3 and ICN v1 gives icnVersion 1, coppaVersion null and tosVersion 3.
                termsList.forEach {
                    when (it.type) {
                        "TERMS" -> tosVersion = it.version
                        "COPPA" -> coppaVersion = it.version
                        "ICN" -> icnVersion = it.version
                    }
                }
                TrackerCoppa(icnTermsId, icnVersion, coppaVersion, tosVersion)
            } else {
                null
            }
        }

        // The request needs a non-empty serial and a tag id and name. Otherwise only loading is
        // reset and no event is posted, so the screen stays where it is.
        if (serialNumber.isNotEmpty() && tagDetail.get()?.id != null && tagDetail.get()?.name != null) {
            val disposable = thingRepository.sendInvite(serialNumber,
                tagDetail.get()?.id!!,
                tagDetail.get()?.name!!,
                icn, Thing.Type.TRACKER,
                termsVersion).subscribe(::onInvitationSuccess) { throwable ->
                onSubmitError(throwable)
            }
            disposables.add(disposable)
        } else {
            loading.set(false)
        }
    }

    private fun onInvitationSuccess(invitation: Invitation){
        loading.set(false)
        this.invitation.set(invitation)
        if(coppaFlow) {
            navigationEvent.postValue(1)
        }else{
            navigationEvent.postValue(2)
        }
    }

    /**
     * Only an HttpException body is parsed as a PlatformError; a parse failure is logged and
     * treated as null. errorCodeText is read with toIntOrNull, so "5046" posts 5, "5047" posts 6,
     * and a null, non-numeric or other code posts 7.
     */
    private fun onSubmitError(throwable: Throwable){
        loading.set(false)
        val err: PlatformError? = when (throwable) {
            is HttpException -> {
                try {
                    val jsonString = throwable.response()?.errorBody()?.string()
                    Gson().fromJson(jsonString, PlatformError::class.java)
                } catch (e:Exception) {
                    Logger.logException(e)
                    null
                }
            }
            else -> null
        }

        val errorCode: Int? = err?.errorCodeText?.toIntOrNull()

        when {
            errorCode == 5046 -> {
                navigationEvent.postValue(5)
            }
            errorCode == 5047 -> {
                navigationEvent.postValue(6)
            }
            else -> {
                navigationEvent.postValue(7)
            }
        }
    }

    /**
     * dispose, unlike clear, also disposes anything added later, which is acceptable here because
     * the ViewModel is finished.
     */
    override fun onCleared() {
        super.onCleared()
        this.disposables.dispose()
    }
}
