/*
 * Plain data holder for a product and its company mapping: identifiers, name, description, image,
 * amounts and bonus fields, all kept as strings, plus a boolean selection flag. Its getters and
 * setters only store and return values.
 */
package com.meldelia.model;

public class Product {
    String company_product_map_id;
    public String getIsVisibleReward() {
        return isVisibleReward;
    }

    public void setIsVisibleReward(String isVisibleReward) {
        this.isVisibleReward = isVisibleReward;
    }

    /**
     * Stored as a String rather than a boolean, so its text is returned exactly as it was set.
     */
    String isVisibleReward;
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A primitive boolean, so it reads false until setSelected is called, while the String fields
     * start as null.
     */
    boolean selected;

    public String getCompany_product_map_id() {
        return company_product_map_id;
    }

    public void setCompany_product_map_id(String company_product_map_id) {
        this.company_product_map_id = company_product_map_id;
    }

    String company_id;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    String product_id;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    String product_name;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The field name is capitalized, so the lowercase parameter of setImage does not shadow it and
     * the assignment needs no this prefix.
     */
    String Image;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Amounts are held as text, so any arithmetic or comparison needs the caller to parse them,
     * and an amount that was never set is null.
     */
    String converted_customer_amount;

    public String getConverted_customer_amount() {
        return converted_customer_amount;
    }

    public void setConverted_customer_amount(String converted_customer_amount) {
        this.converted_customer_amount = converted_customer_amount;
    }

    String converted_opportunity_amount;

    public String getConverted_opportunity_amount() {
        return converted_opportunity_amount;
    }

    public void setConverted_opportunity_amount(String converted_opportunity_amount) {
        this.converted_opportunity_amount = converted_opportunity_amount;
    }

    String bonus_amount;

    public String getBonus_amount() {
        return bonus_amount;
    }

    public void setBonus_amount(String bonus_amount) {
        this.bonus_amount = bonus_amount;
    }

    /**
     * Eligibility is also text and is returned unchanged; no check on its values is made here.
     */
    String bonus_eligibility;

    public String getBonus_eligibility() {
        return bonus_eligibility;
    }

    public void setBonus_eligibility(String bonus_eligibility) {
        this.bonus_eligibility = bonus_eligibility;
    }
}
