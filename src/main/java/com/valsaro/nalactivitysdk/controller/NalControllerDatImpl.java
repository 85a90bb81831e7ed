package com.valsaro.nalactivitysdk.controller;

import android.content.Context;

import androidx.annotation.Keep;

import com.valsaro.datsdk.DatSdkAgent;
import com.valsaro.datsdk.DatSdkAgentOldImpl;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.ras.model.UserInfo;

import datmodel.AuthResult;

import contracts.NalDatController;

import io.reactivex.Observable;

public class NalControllerDatImpl implements NalDatController {
    public DatSdkAgent datAgent;
    /**
     * If building the agent throws, the error is only logged and datAgent stays null. getDat then
     * emits an error instead of calling the agent.
     */
    @Keep
    public NalControllerDatImpl(Context context, UserInfo userInfo, String datEnvironment) {
        try {
            datAgent = new DatSdkAgentOldImpl.DatAgentBuilder().setEnvironment(datEnvironment).setClientId(userInfo.getClientId()).setTransId(userInfo.getTransId()).setContext(context).build();
        } catch (Exception e) {
            AsdkLog.e(e);
        }
    }

    @Override
    public final Observable<AuthResult> getDat() {
        if (datAgent == null) {
            return Observable.error(new IllegalStateException("DAT agent not initialised"));
        }
        return datAgent.getDatForASDK();
    }
}
