package com.evravo.Entity;

/**
 * Data model for Ingredient json type
 */
public class Ingredients {

    /**
     * Filled by Gson from the ingredients JSON; only name is shown on screen.
     */
    public String name;
    public String quantity;
    public String unit;

}
