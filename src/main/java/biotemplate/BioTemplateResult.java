package biotemplate;

/**
 * The outcome of deleting the device's biometric template (the result AsdkImpl.fetchSessionData streams once the
 * template is gone). Its callers read nothing from it: its arrival alone tells them the delete went through.
 */
public final class BioTemplateResult {
}
