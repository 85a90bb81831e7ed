package app.di;

import android.util.Base64;

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.RequestSigner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the one element of the Set&lt;RequestSigner&gt; that the network client hands to its log
 * masker: for an octet-stream (protobuf) body it gives the text the network log shows, the URL, the
 * body's size and the body in Base64.
 */
public final class NetworkModule_ProvideRequestSignerFactory implements Factory<RequestSigner> {
    private static final NetworkModule_ProvideRequestSignerFactory INSTANCE = new NetworkModule_ProvideRequestSignerFactory();

    @Override
    public RequestSigner get() {
        return provideRequestSigner();
    }

    public static NetworkModule_ProvideRequestSignerFactory create() {
        return INSTANCE;
    }

    public static RequestSigner provideRequestSigner() {
        return Preconditions.checkNotNullFromProvides(new RequestSigner() {
            @Override
            public String sign(String url, byte[] byteArray) {
                return url + " (" + byteArray.length + " bytes): " + Base64.encodeToString(byteArray, Base64.NO_WRAP);
            }
        });
    }
}
