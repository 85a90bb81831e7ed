/*
 * Holds show or hide flags for the parts of a screen, skipped and completed state, and optional
 * custom text, and carries them across a Parcel. Every visibility flag defaults to true, the two
 * state flags default to false, and customDetails starts null. writeToParcel and the Parcel
 * constructor must keep the same order: seven flag bytes, then customDetails, three more bytes,
 * and a six-element boolean array for the sign-in form's parts. Setters cover seven flags plus
 * customDetails; the remaining flags are set through their public fields.
 */
package com.valsaro.nalactivitysdk.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NalView implements Parcelable {

    public boolean headerShown = true;
    public boolean footerShown = true;
    public boolean titleShown = true;
    public boolean descriptionShown = true;
    public boolean buttonShown = true;
    public boolean linkShown = true;
    public boolean logoShown = true;
    /**
     * Null unless set; writeParcelable and readParcelable carry a null through unchanged.
     */
    public UserCustomDetails customDetails;
    public boolean helpShown = true;
    /**
     * These two record state rather than visibility, so they start false.
     */
    public boolean skipped = false;
    public boolean completed = false;
    /**
     * Parts of the sign-in form that no other flag names; shown by default like the rest.
     */
    public boolean userNameVisible = true;
    public boolean greetingVisible = true;
    public boolean signUpVisible = true;
    public boolean alternateLoginVisible = true;
    public boolean notMeVisible = true;
    public boolean stayLoggedInVisible = true;

    // defaults come from the field initializers
    public NalView() {
    }

    public UserCustomDetails getCustomDetails() {
        return customDetails;
    }

    public boolean isLogoShown() {
        return logoShown;
    }

    public boolean isHelpShown() {
        return helpShown;
    }

    public boolean isTitleShown() {
        return titleShown;
    }

    public boolean isDescriptionShown() {
        return descriptionShown;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public boolean isLinkShown() {
        return linkShown;
    }

    public boolean isHeaderShown() {
        return headerShown;
    }

    public boolean isButtonShown() {
        return buttonShown;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isFooterShown() {
        return footerShown;
    }

    // The sign-in form's parts: the banner is the header, the initials take the logo's place.
    public boolean isBannerVisible() {
        return headerShown;
    }

    /**
     * Reads the same field as isFooterShown, so setFooterShown changes both results.
     */
    public boolean isFooterVisible() {
        return footerShown;
    }

    public boolean isInitialsVisible() {
        return logoShown;
    }

    public boolean isUserNameVisible() {
        return userNameVisible;
    }

    public boolean isGreetingVisible() {
        return greetingVisible;
    }

    public boolean isSignUpVisible() {
        return signUpVisible;
    }

    public boolean isAlternateLoginVisible() {
        return alternateLoginVisible;
    }

    public boolean isNotMeVisible() {
        return notMeVisible;
    }

    public boolean isStayLoggedInVisible() {
        return stayLoggedInVisible;
    }


    public void setLogoShown(boolean logoShown) {
        this.logoShown = logoShown;
    }

    public void setTitleShown(boolean titleShown) {
        this.titleShown = titleShown;
    }

    public void setDescriptionShown(boolean descriptionShown) {
        this.descriptionShown = descriptionShown;
    }

    public void setLinkShown(boolean linkShown) {
        this.linkShown = linkShown;
    }

    public void setHeaderShown(boolean headerShown) {
        this.headerShown = headerShown;
    }

    public void setButtonShown(boolean buttonShown) {
        this.buttonShown = buttonShown;
    }

    public void setFooterShown(boolean footerShown) {
        this.footerShown = footerShown;
    }

    public void setCustomDetails(UserCustomDetails customDetails) {
        this.customDetails = customDetails;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes one byte, 1 or 0; the constructor reads any non-zero byte as true.
        dest.writeByte((byte) (this.headerShown ? 1 : 0));
        dest.writeByte((byte) (this.footerShown ? 1 : 0));
        dest.writeByte((byte) (this.titleShown ? 1 : 0));
        dest.writeByte((byte) (this.descriptionShown ? 1 : 0));
        dest.writeByte((byte) (this.buttonShown ? 1 : 0));
        dest.writeByte((byte) (this.linkShown ? 1 : 0));
        dest.writeByte((byte) (this.logoShown ? 1 : 0));
        // Written between logoShown and helpShown, so the reader must read it in exactly this
        // slot.
        dest.writeParcelable(this.customDetails, flags);
        dest.writeByte((byte) (this.helpShown ? 1 : 0));
        dest.writeByte((byte) (this.skipped ? 1 : 0));
        dest.writeByte((byte) (this.completed ? 1 : 0));
        // The six sign-in flags go out as one array in the order the constructor unpacks them,
        // from index 0 userNameVisible to index 5 stayLoggedInVisible.
        dest.writeBooleanArray(new boolean[] {userNameVisible, greetingVisible, signUpVisible, alternateLoginVisible,
                notMeVisible, stayLoggedInVisible});
    }

    /**
     * Reads fields in write order; reordering either side shifts every later read onto the wrong
     * field.
     */
    public NalView(Parcel in) {
        this.headerShown = in.readByte() != 0;
        this.footerShown = in.readByte() != 0;
        this.titleShown = in.readByte() != 0;
        this.descriptionShown = in.readByte() != 0;
        this.buttonShown = in.readByte() != 0;
        this.linkShown = in.readByte() != 0;
        this.logoShown = in.readByte() != 0;
        // Passes UserCustomDetails' class loader so the nested Parcelable class can be resolved.
        this.customDetails = in.readParcelable(UserCustomDetails.class.getClassLoader());
        this.helpShown = in.readByte() != 0;
        this.skipped = in.readByte() != 0;
        this.completed = in.readByte() != 0;
        // createBooleanArray reads back the length writeBooleanArray stored, 6 for data written by
        // this class, so indices 0 to 5 are present.
        boolean[] parts = in.createBooleanArray();
        this.userNameVisible = parts[0];
        this.greetingVisible = parts[1];
        this.signUpVisible = parts[2];
        this.alternateLoginVisible = parts[3];
        this.notMeVisible = parts[4];
        this.stayLoggedInVisible = parts[5];
    }

    /**
     * Android looks up this static CREATOR to rebuild a NalView or an array of them from a Parcel.
     */
    public static final Creator<NalView> CREATOR = new Creator<NalView>() {
        @Override
        public NalView createFromParcel(Parcel source) {
            return new NalView(source);
        }

        @Override
        public NalView[] newArray(int size) {
            return new NalView[size];
        }
    };
}
