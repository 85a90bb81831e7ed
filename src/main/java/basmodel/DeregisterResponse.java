package basmodel;

/**
 * The outcome of a biometric de-registration at the BAS server. Its callers only log it: its
 * arrival tells them the de-registration went through.
 */
public class DeregisterResponse {
}
