package data;

import com.google.gson.Gson;

/**
 * Body of the biometric-status e-mail request (EmailAgentImpl, API_SEND_EMAIL): who gets the
 * e-mail, which template, in which language, and the device's biometry. toString gives the JSON
 * that is sent.
 */
public final class EmailRequest {
    private String source;
    private String email;
    private String osVersion;
    private String name;
    private String uuid;
    private String biometryTypes;
    private String templateId;
    private String language;

    public void setSource(String source) {
        this.source = source;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setBiometryTypes(String biometryTypes) {
        this.biometryTypes = biometryTypes;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
