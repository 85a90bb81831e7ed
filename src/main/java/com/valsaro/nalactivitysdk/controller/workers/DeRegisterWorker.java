/*
 * Runs a one-shot background deregistration as an RxWorker: it fetches a DAT, finds a uuid, calls
 * deregisterBio and finishes with Result.success. The controllers and user info come from static
 * fields shared by every instance, and they must be set before the worker runs, because createWork
 * dereferences them without checks. Options arrive in the worker's input Data. Logging and result
 * mapping are handed to the small Consumer and Function classes in this package.
 */
package com.valsaro.nalactivitysdk.controller.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.ras.model.UserInfo;

import contracts.NalDatController;

import nal.NalController;

import basmodel.DeregisterResponse;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class DeRegisterWorker extends RxWorker {

    public static NalController nalController;
    public static NalDatController datController;
    public static UserInfo userInfo;

    public DeRegisterWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Single<Result> createWork() {

        Data inputData = getInputData();
        // SEND_EMAIL defaults to false when absent, while EMAIL_TEMPLATE_ID comes back null when
        // absent.
        boolean isSendEmail = inputData.getBoolean("SEND_EMAIL", false);
        String templateId = inputData.getString("EMAIL_TEMPLATE_ID");

        // Only the first DAT is used. Any error from the DAT, the uuid lookup or deregistration is
        // logged, replaced by an empty DeregisterResponse and reported as success.
        return Single.wrap(datController.getDat()
                .take(1)
                .map(new DatValueExtractor())
                .doOnNext(new DatLogger())
                .doOnError(new DatErrorLogger())
                .flatMap(new Function<String, Observable<DeregisterResponse>>() {
                    @Override
                    public Observable<DeregisterResponse> apply(String dat) throws Exception {
                        getApplicationContext();
                        String uuidToDeregister;
                        // fall back through the uuid sources in turn
                        try {
                            uuidToDeregister = nalController.getUuid();
                        } catch (ASDKException ignore) {
                            // Reached only on ASDKException; any other exception from getUuid
                            // skips both fallbacks and fails the chain.
                            try {
                                uuidToDeregister = nalController.getAuthCode(getApplicationContext()).getUuid();
                            } catch (ASDKException ignoreManually) {
                                // Last source: an ASDKException thrown here is not caught and
                                // fails the chain like any other error.
                                uuidToDeregister = nalController.getAccessToken(getApplicationContext()).getUuid();
                            }
                        }
                        // An error thrown here or emitted by deregisterBio reaches
                        // DeregisterErrorLogger. A DAT error passes both DatErrorLogger and
                        // DeregisterErrorLogger, so it is logged under each prefix. If no response
                        // is emitted, firstOrError fails with NoSuchElementException after the
                        // loggers, so that case is not logged but still ends as success.
                        return nalController.deregisterBio(dat, userInfo, uuidToDeregister, isSendEmail, TemplateId.valueOf(templateId));
                    }
                })
                .doOnNext(new DeregisterResponseLogger())
                .doOnError(new DeregisterErrorLogger()).firstOrError())
                .onErrorReturn(new ResultErrorMapper())
                .map(new ResultSuccessMapper());
    }
}
