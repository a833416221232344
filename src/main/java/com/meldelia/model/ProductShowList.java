package com.meldelia.model;

/**
 * One product of the company's catalogue as the server sends it: name, image link, description.
 */
public class ProductShowList {
    String product_name;
    String image;
    String description;

    public String getProduct_name() {
        return product_name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
