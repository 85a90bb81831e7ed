// Stand-in for the DorroTro FIDO UAF biometric client SDK (vendor binary, served by no registry).
// Plain stand-in written from its callers (com.valsaro.bassdk.dorrotro.DorroTro, bas/auth, the
// fingerprint UI under com.dorrotro.android.client.asm.authui): only the members they call.
package com.dorrotro.android.client.appsdk;

public enum ProtocolType {
    UAF
}
