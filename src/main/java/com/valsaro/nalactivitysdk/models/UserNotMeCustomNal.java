/*
 * Wraps one spannable text and carries it across a Parcel. The main constructor puts an empty
 * builder in place of a null argument, so text starts non-null.
 */
package com.valsaro.nalactivitysdk.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

public class UserNotMeCustomNal implements Parcelable{

    public SpannableStringBuilder text;

    public UserNotMeCustomNal(SpannableStringBuilder text){
        this.text = new SpannableStringBuilder("");

        if(text != null){
            this.text = text;
        }
    }

    public SpannableStringBuilder getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(this.text, dest, flags);
    }

    public UserNotMeCustomNal(Parcel in) {
        // Copying the decoded text into a new builder would throw on null, so this relies on text
        // being non-null when it was written.
        this.text = new SpannableStringBuilder(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
    }

    public static final Creator<UserNotMeCustomNal> CREATOR = new Creator<UserNotMeCustomNal>() {
        @Override
        public UserNotMeCustomNal createFromParcel(Parcel source) {
            return new UserNotMeCustomNal(source);
        }

        @Override
        public UserNotMeCustomNal[] newArray(int size) {
            return new UserNotMeCustomNal[size];
        }
    };
}
