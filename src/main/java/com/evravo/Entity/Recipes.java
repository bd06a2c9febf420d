/*
 * Serializable recipe row that travels between activities as an intent extra; steps and
 * ingredients hold JSON text.
 */
package com.evravo.Entity;

import java.io.Serializable;

/**
 * Data model for tuple in cursor
 */
public class Recipes implements Serializable {

    public String title;
    public String imgUrl;
    public String cat;
    public String time;
    public String type;
    public String quantity;
    public String steps;
    public String ingredients;

}
