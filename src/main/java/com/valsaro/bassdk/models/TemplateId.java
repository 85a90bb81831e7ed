package com.valsaro.bassdk.models;

/**
 * E-mail templates the biometric service sends after a biometric template is created, changed
 * or deleted; the name is what the e-mail request carries.
 */
public enum TemplateId {
    BIO_AUTH_CREATION,
    BIO_AUTH_CHANGE,
    BIO_AUTH_DELETE,
    FACE_AUTH_CREATION,
    FACE_AUTH_CHANGE,
    FACE_AUTH_DELETE;

    public static TemplateId getBioTemplateCreation() {
        return BIO_AUTH_CREATION;
    }

    public static TemplateId getBioTemplateChange() {
        return BIO_AUTH_CHANGE;
    }

    public static TemplateId getBioTemplateDelete() {
        return BIO_AUTH_DELETE;
    }
}
