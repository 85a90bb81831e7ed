package com.valsaro.bassdk.models;

/**
 * E-mail templates the biometric service sends after a biometric template is created, changed
 * or deleted; the name is what the e-mail request carries.
 */
public enum TemplateId {
    BIO_TEMPLATE_CREATION,
    BIO_TEMPLATE_CHANGE,
    BIO_TEMPLATE_DELETE;

    public static TemplateId getBioTemplateCreation() {
        return BIO_TEMPLATE_CREATION;
    }

    public static TemplateId getBioTemplateChange() {
        return BIO_TEMPLATE_CHANGE;
    }

    public static TemplateId getBioTemplateDelete() {
        return BIO_TEMPLATE_DELETE;
    }
}
