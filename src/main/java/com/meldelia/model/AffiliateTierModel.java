package com.meldelia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tier of the user's network: its number, the code that lists its members, how many members
 * it has and what they earned. Parcelable, so the tier screen can hand it to the members screen.
 */
public class AffiliateTierModel implements Parcelable {
    String tier;
    String childcode;
    String count;
    String amount;

    public AffiliateTierModel() {
    }

    protected AffiliateTierModel(Parcel in) {
        tier = in.readString();
        childcode = in.readString();
        count = in.readString();
        amount = in.readString();
    }

    public static final Creator<AffiliateTierModel> CREATOR = new Creator<AffiliateTierModel>() {
        @Override
        public AffiliateTierModel createFromParcel(Parcel in) {
            return new AffiliateTierModel(in);
        }

        @Override
        public AffiliateTierModel[] newArray(int size) {
            return new AffiliateTierModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tier);
        dest.writeString(childcode);
        dest.writeString(count);
        dest.writeString(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getChildcode() {
        return childcode;
    }

    public void setChildcode(String childcode) {
        this.childcode = childcode;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
