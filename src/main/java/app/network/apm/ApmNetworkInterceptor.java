/*
 * Records each OkHttp call into an APMNetworkLogWrapper. intercept hands off to interceptRequest,
 * which fills the wrapper from the request and a header map before proceeding, then times
 * chain.proceed and goes to logRequestFailure or logResponse. Both paths also run logRequestBody,
 * which captures the request body after the call has run. Header maps use lowercased keys. The
 * x-apollo-operation-name header decides whether the response body is buffered and, when network
 * logging is also enabled, checked for GraphQL errors. Failures inside the logging are reported
 * and swallowed rather than passed to the caller, while an IOException from the call itself is
 * recorded and rethrown.
 */
package app.network.apm;

import com.instabug.apm.networkinterception.APMNetworkLogWrapper;

import ui.AgeGateRangeFragmentDirections;
import ui.MapSerializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import instabug.AllThingsMapper;

import network2.NetworkInterceptors;

import flags.NetworkLoggingFlag;

import logging.DebugLog;

import okio.Buffer;

public class ApmNetworkInterceptor implements Interceptor {
    private static final String TAG = "InstabugAPMOkhttpInterceptor";
    /**
     * Keys into the lowercased header maps built by getRequestHeaders and getResponseHeaders, so
     * lookups match whatever case the server or caller used.
     */
    private static final String KEY_CONTENT_TYPE = "content-type";
    private static final String KEY_CONTENT_LENGTH = "content-length";
    private static final String ERROR_KEY_GRAPHQL = "GraphQLError";
    private static final String GRAPHQL_OPERATION_NAME_HEADER = "x-apollo-operation-name";
    private static final String GRAPHQL_ERRORS_KEY = "errors";
    /**
     * Points at the wrapper of the most recently started request and is overwritten by every call
     * to interceptRequest.
     */
    APMNetworkLogWrapper logWrapper;

    /**
     * Use a {@link APMNetworkLogWrapper} to keep track of this request's information.
     * Proceed the request/response then populate the remaining info.
     *
     * @param chain the interceptor chain
     * @return a {@link Response} the actual response from the server.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return interceptRequest(chain);
    }

    /**
     * The wrapper and requestHeaders stay null if setup throws before they are assigned, so every
     * later helper checks for null. The call itself still proceeds because setup errors are caught
     * and reported here.
     */
    private Response interceptRequest(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        Map<String, String> requestHeaders = null;
        APMNetworkLogWrapper wrapper = null;
        boolean isGraphQl = false;

        try {
            wrapper = new APMNetworkLogWrapper();
            logWrapper = wrapper;
            AgeGateRangeFragmentDirections.log(TAG, "populate network request started");
            // The value passed is the wall-clock start time in microseconds, e.g. 2,000 ms becomes
            // 2,000,000.
            wrapper.K(System.currentTimeMillis() * 1000L);
            RequestBody requestBody = request.body();
            wrapper.y(request.method());
            wrapper.M(request.url().toString());
            requestHeaders = getRequestHeaders(request, requestBody);
            // isGraphQl needs both the operation-name header and an enabled NetworkLoggingFlag,
            // but hasOperationName alone later decides whether the response body is buffered.
            isGraphQl = shouldCaptureGraphQl(requestHeaders);
            if (isGraphQl) {
                wrapper.w(getOperationName(requestHeaders));
            }
            wrapper.C(MapSerializer.serialize(requestHeaders).toString());
            wrapper.B(requestHeaders.get(KEY_CONTENT_TYPE));

            // String.replace is a literal replacement, not a regex, so dollar signs in the URL
            // cannot disturb the substitution.
            DebugLog.log("Request [$method] $url has started."
                    .replace("$method", request.method())
                    .replace("$url", request.url().toString()));

        } catch (Exception e) {
            reportInterceptorError(e);
        }
        /*
         * Keep doing the actual request.
         */
        Response response;
        // nanoTime is read right before proceed, so the recorded duration covers only the call and
        // not the setup above. It is monotonic, unlike the wall-clock value used for the start
        // time.
        long startTime = System.nanoTime();
        try {
            response = chain.proceed(request);
            // The request body is captured after proceed on both the success and the failure path.
            logRequestBody(wrapper, request);
        } catch (IOException e) {
            /*
             * If a problem occurred. Catch the thrown IOException to record it and re-throw it.
             */
            logRequestBody(wrapper, request);
            logRequestFailure(wrapper, e, startTime);
            // Rethrowing the same IOException leaves the caller's failure handling unchanged once
            // the failure is logged.
            throw e;
        }
        /*
         * The request succeeded, record the response:
         */
        logResponse(wrapper, requestHeaders, isGraphQl, response, startTime);
        /*
         * Return the response object from the server:
         */
        return response;
    }

    private void logRequestFailure(APMNetworkLogWrapper wrapper, IOException e, long startTime) {
        if (wrapper == null)
            return;
        try {
            long endTime = System.nanoTime();
            // Duration is truncated to whole milliseconds, e.g. 250,400,000 ns becomes 250.
            wrapper.L(TimeUnit.NANOSECONDS.toMillis(endTime - startTime));
            wrapper.v(e.getClass().getSimpleName());
            // 0 is passed here where logResponse passes the HTTP status, because a failed call has
            // no response code.
            wrapper.F(0);
            wrapper.q(e, NetworkInterceptors.getOkHttpInterceptor());
            AgeGateRangeFragmentDirections.error(TAG, "Failed to proceed request", e);
        } catch (Exception ex) {
            reportInterceptorError(ex);
        }
    }

    private void logRequestBody(APMNetworkLogWrapper wrapper, Request request) {
        try {
            RequestBody requestBody = request.body();
            // A GET or any other request without a body has a null body and is skipped.
            if (wrapper != null && requestBody != null) {
                wrapper.A(requestBody.contentLength());
                wrapper.z(getRequestBody(requestBody));
            }
        } catch (Exception e) {
            AgeGateRangeFragmentDirections.error(TAG, "Failed to handle Request body", e);
        }
    }

    /**
     * Runs only after proceed succeeded. It records the timing, the status and the response
     * headers, optionally the body, and then the insertion call at the end.
     */
    private void logResponse(APMNetworkLogWrapper wrapper, Map<String, String> requestHeaders, boolean isGraphQl, Response response, long startTime) {
        if (wrapper == null || response == null)
            return;
        try {
            long endTime = System.nanoTime();
            wrapper.L(TimeUnit.NANOSECONDS.toMillis(endTime - startTime));
            wrapper.F(response.code());
            if (response.code() > 0) {
                wrapper.v(null);
            }
            Map<String, String> headers = getResponseHeaders(response);
            wrapper.H(MapSerializer.serialize(headers).toString());
            wrapper.G(headers.get(KEY_CONTENT_TYPE));
            String contentLength = headers.get(KEY_CONTENT_LENGTH);
            // The header is absent for some responses, e.g. chunked ones, and is then skipped. A
            // non-numeric value makes parseLong throw, and the outer catch reports it, which skips
            // the insertion below.
            if (contentLength != null) {
                wrapper.E(Long.parseLong(contentLength));
            }
            // The inner try keeps body-capture failures from skipping the insertion call at the
            // end. This covers OutOfMemoryError, which is an Error rather than an Exception and so
            // gets its own catch.
            try {
                if (hasOperationName(requestHeaders)) {
                    // BodyBuffer peeks at up to 1MB plus one byte without consuming the response,
                    // so the app can still read the body. The buffered size then replaces the
                    // header length passed to E above.
                    BodyBuffer bodyBuffer = new BodyBuffer(response);
                    wrapper.E(bodyBuffer.getSize());
                    String body = bodyBuffer.getBody();
                    wrapper.D(body);
                    if (isGraphQl) {
                        String error = getGraphQlError(body);
                        if (error != null) {
                            wrapper.I(error);
                        }
                    }
                }
            } catch (OutOfMemoryError e) {
                AllThingsMapper.reportError(e, "Not enough memory for saving response");
                AgeGateRangeFragmentDirections.error(TAG, "Not enough memory for saving response", e);
            } catch (Exception e) {
                AgeGateRangeFragmentDirections.error(TAG, "Failed to get response body", e);
            }
            AgeGateRangeFragmentDirections.log(TAG, "inserting network log");
            // q receives null here, where logRequestFailure passes the IOException.
            wrapper.q(null, NetworkInterceptors.getOkHttpInterceptor());

        } catch (Exception e) {
            reportInterceptorError(e);
        }
    }

    /**
     * The body's content-type and content-length go in first, then every request header under its
     * lowercased key, so an explicit Content-Type header replaces the body's value. A content
     * length of -1 means unknown and is left out. Repeated keys keep the last value.
     */
    private Map<String, String> getRequestHeaders(Request request, RequestBody requestBody) throws IOException {
        Map<String, String> headers = new HashMap<>();
        if (requestBody != null) {
            if (requestBody.contentType() != null) {
                headers.put(KEY_CONTENT_TYPE, requestBody.contentType().toString());
            }
            if (requestBody.contentLength() != -1) {
                headers.put(KEY_CONTENT_LENGTH, String.valueOf(requestBody.contentLength()));
            }
        }
        Headers requestHeaders = request.headers();
        for (int i = 0; i < requestHeaders.size(); i++) {
            headers.put(requestHeaders.c(i).toLowerCase(), requestHeaders.i(i));
        }
        return headers;
    }

    /**
     * Same lowercasing as getRequestHeaders. When a key repeats, e.g. several Set-Cookie headers,
     * only the last value is kept.
     */
    private Map<String, String> getResponseHeaders(Response response) {
        Map<String, String> headers = new HashMap<>();
        Headers responseHeaders = response.n();
        for (int i = 0; i < responseHeaders.size(); i++) {
            headers.put(responseHeaders.c(i).toLowerCase(), responseHeaders.i(i));
        }
        return headers;
    }

    private boolean hasOperationName(Map<String, String> requestHeaders) {
        if (requestHeaders != null) {
            return requestHeaders.containsKey(GRAPHQL_OPERATION_NAME_HEADER);
        }
        return false;
    }

    private String getOperationName(Map<String, String> requestHeaders) {
        if (requestHeaders != null) {
            return requestHeaders.get(GRAPHQL_OPERATION_NAME_HEADER);
        }
        return null;
    }

    private boolean isNetworkLoggingEnabled() {
        return NetworkLoggingFlag.INSTANCE.isEnabled();
    }

    /**
     * Returns the marker only for a JSON object with a non-empty errors array, e.g.
     * {"errors":[{"message":"x"}]} gives GraphQLError. {"data":{}}, {"errors":[]}, a top-level
     * array or a non-JSON body give null, the last two through the ignored JSONException.
     */
    private String getGraphQlError(String body) {
        try {
            if (body != null) {
                JSONObject jsonObject = new JSONObject(body);
                JSONArray errors = jsonObject.optJSONArray(GRAPHQL_ERRORS_KEY);
                if (errors != null && errors.length() != 0) {
                    return ERROR_KEY_GRAPHQL;
                }
            }
        } catch (JSONException ignored) {
        }
        return null;
    }

    private boolean shouldCaptureGraphQl(Map<String, String> requestHeaders){
        return hasOperationName(requestHeaders) && isNetworkLoggingEnabled();
    }

    /**
     * The nested try stops a failure during reporting from escaping into the request path, falling
     * back to printing the stack trace.
     */
    private void reportInterceptorError(Exception e) {
        try {
            com.instabug.library.diagnostics.a_2.c(e, "Exception while trying to intercept an OkHttp request");
            AgeGateRangeFragmentDirections.error(TAG, "Exception while trying to intercept an OkHttp request", e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns a placeholder instead of the body when either a_2 check fails, passing an empty
     * string when the content type is null. Otherwise the whole body is written into an in-memory
     * Buffer and read back as a string. An IOException yields null, while other exceptions reach
     * the catch in logRequestBody.
     */
    private static String getRequestBody(RequestBody requestBody) {
        try {
            if (com.instabug.library.networkv2.a_2.g(requestBody.contentType() != null ? requestBody.contentType().toString() : "")) {
                return "multipart body was omitted";
            }
            if (!com.instabug.library.networkv2.a_2.a(requestBody.contentLength())) {
                return "body omitted due to its large size > 1MB";
            }
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.j1();
        } catch (IOException e) {
            AgeGateRangeFragmentDirections.error(TAG, "Failed to read request body", e);
        }
        return null;
    }

}
