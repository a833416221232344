package com.meldelia.model;

import java.util.ArrayList;

/**
 * The reply to the product catalogue request: the server's status, its message and the products.
 */
public class ProductShowListDelete {
    String success;
    String message;
    ArrayList<ProductShowList> result;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ProductShowList> getResult() {
        return result;
    }
}
