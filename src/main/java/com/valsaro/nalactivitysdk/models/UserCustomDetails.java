/*
 * Holds several spannable texts, a plain tertiary string, a not-me text holder and an enabled
 * flag, and carries them across a Parcel. The main constructor first gives footerText, label,
 * secondaryText, enabled and notMeDetails non-null defaults, then replaces each default only when
 * its argument is non-null. primaryText has no default, so it stays null when none is given. The
 * Parcel constructor reads fields back in writeToParcel's order and wraps each text in a new
 * SpannableStringBuilder.
 */
package com.valsaro.nalactivitysdk.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

public class UserCustomDetails implements Parcelable {

    public SpannableStringBuilder footerText;
    public SpannableStringBuilder label;
    public SpannableStringBuilder secondaryText;
    public boolean enabled;
    public String tertiaryText;
    public UserNotMeCustomNal notMeDetails;
    public SpannableStringBuilder primaryText;

    public UserCustomDetails(SpannableStringBuilder footerText, SpannableStringBuilder label, SpannableStringBuilder secondaryText, String tertiaryText, Boolean enabled, UserNotMeCustomNal notMeDetails, SpannableStringBuilder primaryText) {
        SpannableStringBuilder empty = new SpannableStringBuilder("");
        this.footerText = empty;
        this.label = new SpannableStringBuilder("");
        this.secondaryText = new SpannableStringBuilder("");
        this.tertiaryText = tertiaryText;
        this.enabled = false;
        // A null notMeDetails argument leaves this empty-text holder in place, so objects built
        // here never hold a null notMeDetails.
        this.notMeDetails = new UserNotMeCustomNal(new SpannableStringBuilder(""));

        if (footerText != null) {
            this.footerText = footerText;
        }

        if (label != null) {
            this.label = label;
        }

        if (secondaryText != null) {
            this.secondaryText = secondaryText;
        }

        // enabled becomes true only for Boolean.TRUE; null and false both leave it false, and
        // checking for null first avoids unboxing a null.
        if (enabled != null && enabled) {
            this.enabled = enabled;
        }

        if (tertiaryText != null) {
            this.tertiaryText = tertiaryText;
        }

        if (notMeDetails != null) {
            this.notMeDetails = notMeDetails;
        }

        if (primaryText != null) {
            // With no default, a null argument leaves primaryText null, and writeToParcel then
            // writes that null.
            this.primaryText = primaryText;
        }
    }

    public SpannableStringBuilder getFooterText() {
        return primaryText;
    }

    public String getLabel() {
        return tertiaryText;
    }

    public SpannableStringBuilder getSecondaryText() {
        return label;
    }

    public SpannableStringBuilder getPrimaryText() {
        return footerText;
    }

    public SpannableStringBuilder getTertiaryText() {
        return secondaryText;
    }

    public UserNotMeCustomNal getNotMeDetails() {
        return notMeDetails;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // TextUtils.writeToParcel also writes the text's parcelable spans, and the reader rebuilds
        // each sequence with TextUtils.CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(this.footerText, dest, flags);
        TextUtils.writeToParcel(this.label, dest, flags);
        TextUtils.writeToParcel(this.secondaryText, dest, flags);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeString(this.tertiaryText);
        dest.writeParcelable(this.notMeDetails, flags);
        TextUtils.writeToParcel(this.primaryText, dest, flags);
    }

    public UserCustomDetails(Parcel in) {
        // Copying a null into a new SpannableStringBuilder would throw, so these three reads rely
        // on the texts being non-null when written, as the main constructor leaves them.
        this.footerText = new SpannableStringBuilder(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
        this.label = new SpannableStringBuilder(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
        this.secondaryText = new SpannableStringBuilder(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
        this.enabled = in.readByte() != 0;
        this.tertiaryText = in.readString();
        this.notMeDetails = in.readParcelable(UserNotMeCustomNal.class.getClassLoader());
        // the primary text may have been written as null
        CharSequence primary = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.primaryText = primary != null ? new SpannableStringBuilder(primary) : null;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<UserCustomDetails> CREATOR = new Creator<UserCustomDetails>() {
        @Override
        public UserCustomDetails createFromParcel(Parcel source) {
            return new UserCustomDetails(source);
        }

        @Override
        public UserCustomDetails[] newArray(int size) {
            return new UserCustomDetails[size];
        }
    };
}
