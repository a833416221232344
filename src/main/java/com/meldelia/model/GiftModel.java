/*
 * Holds one gift card's display values as plain mutable fields that are filled through setters;
 * only the name and image are read back through getters.
 */
package com.meldelia.model;

/**
 * A digital gift card brand: name, image link and the texts shown with it.
 */
public class GiftModel {
    /**
     * Each field starts as null and changes only through its setter, so a card built without
     * setGiftName returns null from getGiftName.
     */
    String giftName;
    String giftImage;
    String giftDescription;
    String giftShortDescription;
    String giftDis;
    String giftTream;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setGiftDescription(String giftDescription) {
        this.giftDescription = giftDescription;
    }

    public void setGiftShortDescription(String giftShortDescription) {
        this.giftShortDescription = giftShortDescription;
    }

    public void setGiftDis(String giftDis) {
        this.giftDis = giftDis;
    }

    public void setGiftTream(String giftTream) {
        this.giftTream = giftTream;
    }
}
