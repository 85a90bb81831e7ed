/*
 * Runs a two-round EAP-AKA token exchange for the first subscription the app holds carrier
 * privileges for, and returns every collected subscription entry. call first gathers
 * CarrierTokenInfo entries from the telephony services. It then sends an identity built from the
 * first entry's IMSI to the environment's SitSes endpoint, answers the returned challenge through
 * the SIM via IccRepository, and sends that answer in a second request. The shared
 * tokenServiceClient and the value kept from the first request link the two round trips, so their
 * order is fixed. Failures inside the exchange are rethrown as ASDKException.
 */
package app.galvarel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.telephony.UiccCardInfo
import androidx.core.content.ContextCompat
import asdkcore.ASDKExceptionFactory
import carriermodel.CarrierTokenInfo
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.datsdk.helperlib.sit.eap.EapAkaCommon
import com.valsaro.datsdk.helperlib.sit.http.AkaTokenRequestWith3GppAuth
import com.valsaro.datsdk.helperlib.sit.http.AkaTokenResponseWith3GppAuth
import com.valsaro.datsdk.helperlib.sit.http.AkaTokenServiceClient
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.networkhandler.operations.NetworkCallable

class CarrierAkaCallable(val context: Context) : NetworkCallable<ArrayList<CarrierTokenInfo>>() {
    /**
     * Used for both server-response checks, and as the fallback text when a wrapped exception has
     * no message.
     */
    val errorMessage = "Failed to get a successful response from the server."

    @Throws(ASDKException::class)
    override fun call(): ArrayList<CarrierTokenInfo> {
        val carrierTokenInfoList = collectCarrierTokenInfos(context)
        // With no carrier privileges the list is empty; if report returns instead of throwing,
        // get(0) below throws and the outer catch turns that into an ASDKException.
        if (carrierTokenInfoList.isEmpty()) {
            AsdkLog.e("Device does not have carrier privileges")
            val ex = ExceptionCode.NO_CARRIER_PRIVILEGES
            ASDKExceptionFactory.getInstance().report(ex, ex.errorDescription)
        }
        val xid = DeviceInfo.getDeviceId(context)
        try {
            // Only the first entry is authenticated: with two active SIMs, only the subscription
            // listed first gets an EAP response, though both entries are returned.
            val tokenInfo: CarrierTokenInfo = carrierTokenInfoList.get(0)
            val imsi = tokenInfo.imsi
            // The identity built from the IMSI is used three times: in both requests and, as UTF-8
            // bytes, in the key computation below.
            val identity = DeviceIdentifiers.buildEapIdentity(imsi)
            val environmentSesEndpoint = EnvironmentEndpoint(
                EnvironmentSdkImpl.getEnvironmentConfig(RunTimeVariables.getInstance().environment, "SitSes")
            )
            val tokenServiceClient = AkaTokenServiceClient(environmentSesEndpoint.url)
            AsdkLog.d("Req: Url: " + environmentSesEndpoint.url)
            // First round trip: the server answers with the EAP-AKA challenge
            val firstRequest = AkaTokenRequestWith3GppAuth(xid, identity)
            // Taken from the first request before it is sent, so the second request can carry it.
            val previousMessageId = firstRequest.d()
            // The client is flagged as a first attempt only for this round, and the flag is
            // cleared before the second request.
            tokenServiceClient.setFirstAttempt(true)
            val firstResponse = tokenServiceClient.execute(firstRequest) as AkaTokenResponseWith3GppAuth
            // The response must pass both checks before its challenge is read; each failed check
            // throws at once, so the SIM is never touched for a rejected response.
            if (!firstResponse.g()) {
                AsdkLog.d(errorMessage)
                throw ASDKExceptionFactory.getInstance().create(message = errorMessage)
            }
            if (!firstResponse.d(firstRequest)) {
                throw ASDKExceptionFactory.getInstance().create(message = "wrong message id")
            }
            // Stays null on every path that does not reach a successful SIM result (no challenge,
            // an unparsable challenge or a null simAuth), which leads to the Aka failure thrown in
            // the second round.
            var iccChallengeResponse: kotlin.String? = null
            val akaChallenge = firstResponse.e().b()
            if (akaChallenge != null) {
                // An unavailable card aborts the exchange before the challenge is parsed.
                val iccRepository = IccRepository(context, tokenInfo.iccid)
                if (!iccRepository.isIccAvailable) {
                    throw ASDKExceptionFactory.getInstance().create(message = "Icc failure")
                }
                val parsed = EapAkaRequest.parse(akaChallenge)
                if (parsed != null) {
                    // A SecurityException from the SIM call is passed through the exception
                    // factory before it leaves this block.
                    val simAuth = try {
                        iccRepository.getSimAuth(parsed.rand)
                    } catch (e: SecurityException) {
                        throw ASDKExceptionFactory.getInstance().wrapSecurity(e, e.message)
                    }
                    if (simAuth != null) {
                        // A successful result builds the response, and a sync failure throws Aka
                        // retry; any other result leaves iccChallengeResponse null.
                        if (simAuth.isSuccess) {
                            // These buffers are passed to EapAkaCommon.a; of them, only k_aut is
                            // read afterwards in this method.
                            val k_encr = ByteArray(16)
                            val k_aut = ByteArray(16)
                            val msk = ByteArray(64)
                            val emsk = ByteArray(64)
                            val mkInput = identity.toByteArray(Charsets.UTF_8)
                            val mk = EapAkaCommon.c(mkInput, simAuth.ik, simAuth.ck)
                            AsdkLog.d("MK derived")
                            EapAkaCommon.a(mk, k_encr, k_aut, msk, emsk)
                            AsdkLog.d("K_AUT derived")
                            val akaChallengeB = akaChallenge.toByteArray(charset = Charsets.UTF_8)
                            val akaMac = parsed.mac.toByteArray(charset = Charsets.UTF_8)
                            // The result of EapAkaCommon.d over k_aut, the challenge string and
                            // its mac field, both encoded as UTF-8, decides whether the exchange
                            // continues; false throws Aka failure before any response is built.
                            val isSerMacValid = EapAkaCommon.d(k_aut, akaChallengeB, akaMac)
                            AsdkLog.d("isServerMacValid: $isSerMacValid")
                            if (!isSerMacValid) {
                                throw ASDKExceptionFactory.getInstance().create(message = "Aka failure")
                            }
                            // The value given to EapResponseBuilder comes from k_aut, the SIM's
                            // rand and the parsed identifier, and the same rand and identifier
                            // also go into the response.
                            val eapResMAC = EapAkaCommon.b(k_aut, simAuth.rand, parsed.identifier)
                            AsdkLog.d("MAC (hex): " + PushServiceProvider.toHex(eapResMAC))
                            AsdkLog.d("Creating the EAP response...")
                            iccChallengeResponse = EapResponseBuilder.build(simAuth.rand, eapResMAC, parsed.identifier)
                        } else if (simAuth.isSyncFailure) {
                            throw ASDKExceptionFactory.getInstance().create(message = "Aka retry")
                        }
                    }
                }
            }
            // The inner catch only logs and rethrows, so the exception still reaches the outer
            // catch and is logged a second time.
            try {
                AsdkLog.d("iccChallengeResponse: $iccChallengeResponse")
                if (iccChallengeResponse == null) {
                    throw ASDKExceptionFactory.getInstance().create(message = "Aka failure")
                }
                // Second round trip: send the SIM's answer to the challenge
                val secondRequest = AkaTokenRequestWith3GppAuth(xid, identity, iccChallengeResponse, previousMessageId)
                AsdkLog.d("prev messageId: $previousMessageId current messageId: " + secondRequest.c().c())
                tokenServiceClient.setFirstAttempt(false)
                val secondResponse = tokenServiceClient.execute(secondRequest) as AkaTokenResponseWith3GppAuth
                if (!secondResponse.f()) {
                    AsdkLog.d(errorMessage)
                    throw ASDKExceptionFactory.getInstance().create(message = errorMessage)
                }
                if (!secondResponse.d(secondRequest)) {
                    throw ASDKExceptionFactory.getInstance().create()
                }
                // Reached only after both second-response checks pass; the value is stored on the
                // first entry, which is the same object held in the returned list.
                tokenInfo.setEapResponse(secondResponse.e().c())
            } catch (e: Exception) {
                AsdkLog.e(e)
                throw e
            }
        } catch (e: Exception) {
            AsdkLog.e(e)
            // Exceptions that are not ASDK ones, such as an IndexOutOfBoundsException from an
            // empty list, are rewrapped with their own message, or with errorMessage when that is
            // null.
            throw e as? ASDKException ?: ASDKExceptionFactory.getInstance().create(message = e.message ?: errorMessage)
        }
        AsdkLog.i("carrierTokenInfoList : $carrierTokenInfoList")
        return carrierTokenInfoList
    }

    /**
     * Builds one CarrierTokenInfo for each usable subscription, or returns an empty list when the
     * app lacks carrier privileges. Any exception thrown here is logged as a warning, and the
     * entries collected up to that point are returned.
     */
    fun collectCarrierTokenInfos(context: Context): ArrayList<CarrierTokenInfo> {
        val carrierTokenInfos = ArrayList<CarrierTokenInfo>()
        try {
            val api = Build.VERSION.SDK_INT
            val telephonyManager = this.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val subscriptionManager = this.context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            if (telephonyManager.hasCarrierPrivileges()) {
                // On API 29 and later with READ_PHONE_STATE granted, each active subscription gets
                // its IMSI, SIM type, slot index and carrier name.
                if (api >= 29 && (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                    val cards: Collection<UiccCardInfo> = telephonyManager.uiccCardsInfo
                    val subscriptionInfoList: Collection<SubscriptionInfo> = subscriptionManager.activeSubscriptionInfoList ?: emptyList()
                    for (list in subscriptionInfoList) {
                        val imsi = telephonyManager.createForSubscriptionId(list.subscriptionId).subscriberId!!
                        val carrierTokenInfo = CarrierTokenInfo(imsi)
                        val newList = ArrayList<UiccCardInfo>()
                        for (info in cards) {
                            if (info.slotIndex == list.simSlotIndex) {
                                newList.add(info)
                            }
                        }
                        // The first card whose slot index matches is used; when no card matches,
                        // newList[0] throws and the catch below ends the loop.
                        val uiccInfo = newList[0]
                        AsdkLog.i("uiccInfo : $uiccInfo")
                        carrierTokenInfo.setSimType(if (uiccInfo.isEuicc) "eSIM" else "SIM")
                        carrierTokenInfo.setSlotIndex(list.simSlotIndex)
                        carrierTokenInfo.setCarrierName(list.carrierName.toString())
                        carrierTokenInfos.add(carrierTokenInfo)
                    }
                } else {
                    // Fallback for older APIs or a missing READ_PHONE_STATE grant: one entry for
                    // the default subscription, with no SIM type or slot set.
                    val imsi = telephonyManager.subscriberId
                    val carrierTokenInfo = CarrierTokenInfo(imsi)
                    val operatorName = telephonyManager.networkOperatorName
                    carrierTokenInfo.setCarrierName(operatorName)
                    carrierTokenInfos.add(carrierTokenInfo)
                }
            }
        } catch (e: Exception) {
            AsdkLog.w(e, e.message)
        }
        AsdkLog.d("carrierTokenInfos : $carrierTokenInfos")
        return carrierTokenInfos
    }
}
