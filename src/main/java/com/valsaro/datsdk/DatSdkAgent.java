package com.valsaro.datsdk;

import datmodel.AuthResult;

import android.content.Context;

import androidx.annotation.Keep;

import com.valsaro.commonssdk.Result;
import com.valsaro.datsdk.networkauth.models.NetworkAuthRequestConfig;
import com.valsaro.datsdk.networkauth.models.NetworkAuthToken;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;

import java.util.HashMap;

import kotlinx.coroutines.flow.Flow;

import io.reactivex.Observable;

/**
 * Allows applications to get DAT (device authenticated token).
 */
@Keep
public interface DatSdkAgent {
    /**
     * This method nullify the current Dats
     */
    void clearDat(Context context);

    /**
     * Disconnects and cancels any network routines being performed.
     */
    void disconnect();

    /**
     * Get current DAT Token if it is already fetched. Or call the DAT Provider to get the DAT token.
     *
     * @return a Observable of {@link AuthResult}
     */
    Observable<AuthResult> getDatToken() throws ASDKException;


    /**
     * Get current DAT Token if it is already fetched. Or call the DAT Provider to get the DAT token.
     *
     * @return a Observable of {@link AuthResult}
     * */
    Observable<AuthResult> getDat();

    /**
     * Get current DAT.
     *
     * @return a String of current DAT
     * @deprecated use {@link #getDat()} instead
     */
    @Deprecated
    String getCurrentDat() throws ASDKException;


    /**
     * Fetch a LDAT token.
     *
     * @return a Observable of {@link AuthResult}
     */
    Observable<AuthResult> getLDat();

    /**
     * Get current LDAT
     *
     * @return a String of current LDAT
     * @deprecated use {@link #getLDat()} instead
     */
    @Deprecated
    String getCurrentLDat() throws ASDKException;

    /**
     * Fetch an Enriched DAT token.
     *
     * @return a Observable of {@link AuthResult}
     */
    Observable<AuthResult> getEnrichedDat();

    /**
     * Get current enriched DAT
     *
     * @return a String of current enriched DAT
     * @deprecated use {@link #getEnrichedDat()} instead
     */
    @Deprecated
    String getCurrentEnrichedDat() throws ASDKException;

    /**
     * Retrieve the Transaction ID.
     *
     * @return a String
     */
    String getTransID() throws ASDKException;

    /**
     * Retrieve the DAT type.
     *
     * @return an integer of the DAT type
     */
    int getDatType() throws ASDKException;

    /**
     * Get AKA DAT token
     *
     * @return a Observable of {@link AuthResult}
     * @suppress
     */
    Observable<AuthResult> getAkaDat();

    /**
     * Get current active AKA string
     *
     * @return a String of active AKA
     * @suppress
     * @deprecated use {@link #getAkaDat()} instead
     */
    @Deprecated
    String getCurrentAka() throws ASDKException;

    /**
     * Get a DAT token for the SDK.
     *
     * @return a Observable of {@link AuthResult}
     * @suppress
     */
    Observable<AuthResult> getDatForASDK();

    /**
     * Get current DAT.
     *
     * @return a String of current DAT
     */
    @Deprecated
    String getCurrentDat(int datType) throws ASDKException;


    /**
     * Fetch an AKA DAT token for network authentication.
     *
     * @param endpoint the network endpoint
     * @param forceDatPrefs whether to force the fetching of a new DAT
     * @suppress
     */
    Observable<AuthResult> fetchAkaDatForNetworkAuth(String endpoint, Boolean forceDatPrefs, HashMap<String, String> networkAuthHashMap);


    /**
     * Get network authentication token
     * @param requestConfig the network authentication request configuration
     * @return Flow of Result containing NetworkAuthToken
     */
    Flow<Result<NetworkAuthToken>> getNetworkAuthenticationToken(NetworkAuthRequestConfig requestConfig);

}
