// Stand-in for the DorroTro FIDO UAF biometric client SDK (vendor binary, served by no registry).
// Plain stand-in written from its callers (com.valsaro.bassdk.dorrotro.DorroTro, bas/auth, the
// fingerprint UI under com.dorrotro.android.client.asm.authui): only the members they call.
// The stand-in holds one P-256 key pair for the process as its authenticator key: initOperation
// names the operation for the server, and process answers a server message with the message's
// challenge signed by that key (SHA256withECDSA). Its messages for the server are Base64 of their
// JSON, as the callers decode them to log them (BasClient.logDorroTroResponse).
package com.dorrotro.android.client.appsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.Map;

public class AppSDK2 {

    public enum Operation {
        REG("Reg"),
        AUTH("Auth"),
        DELETE_REG("Dereg");

        final String op;

        Operation(String op) {
            this.op = op;
        }
    }

    public static class RPData {
        public Activity callerActivity;
        public boolean checkPolicy;
        public Map<String, String> channelBindings;
    }

    public static class ResponseData {
        public ResultType status;
        public String message;

        ResponseData(ResultType status, String message) {
            this.status = status;
            this.message = message;
        }
    }

    private static KeyPair authenticatorKey;

    private final Context context;
    private IAppSDK client;

    public AppSDK2(Context context) {
        this.context = context;
    }

    public AppSDK2 addAppSDK(IAppSDK client) {
        this.client = client;
        return this;
    }

    public ResponseData initOperation(Operation operation, RPData rpData) {
        if (client == null || operation == null) {
            return new ResponseData(ResultType.FAILURE, null);
        }
        try {
            JSONObject message = new JSONObject();
            message.put("op", operation.op);
            message.put("publicKey", encode(key().getPublic().getEncoded()));
            return new ResponseData(ResultType.SUCCESS, forServer(message));
        } catch (JSONException | GeneralSecurityException e) {
            return new ResponseData(ResultType.FAILURE, e.getMessage());
        }
    }

    public ResponseData process(RPData rpData, String serverMessage) {
        if (client == null || serverMessage == null) {
            return new ResponseData(ResultType.FAILURE, "no message to process");
        }
        try {
            JSONObject request = new JSONObject(serverMessage);
            if (rpData != null && rpData.checkPolicy) {
                // A policy check only confirms the client can answer this message.
                return new ResponseData(ResultType.SUCCESS, null);
            }
            String challenge = request.optString("challenge", "");
            Signature signer = Signature.getInstance("SHA256withECDSA");
            signer.initSign(key().getPrivate());
            signer.update(challenge.getBytes("UTF-8"));
            JSONObject response = new JSONObject();
            response.put("op", request.optString("op", ""));
            response.put("challenge", challenge);
            response.put("publicKey", encode(key().getPublic().getEncoded()));
            response.put("signature", encode(signer.sign()));
            return new ResponseData(ResultType.SUCCESS, forServer(response));
        } catch (Exception e) {
            return new ResponseData(ResultType.FAILURE, e.getMessage());
        }
    }

    private static synchronized KeyPair key() throws GeneralSecurityException {
        if (authenticatorKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            authenticatorKey = generator.generateKeyPair();
        }
        return authenticatorKey;
    }

    private static String forServer(JSONObject message) {
        return Base64.encodeToString(message.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
