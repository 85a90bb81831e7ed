package com.valsaro.profilesdk;

/**
 * Constant layout ids, fixed once when the class is loaded.
 */
public final class LayoutIds {
    public static final int pushBioLayoutId;
    public static final int pushPinLayoutId;

    static {
        pushBioLayoutId = 2131558485;
        pushPinLayoutId = 2131558819;
    }
}
