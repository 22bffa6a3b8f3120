package com.selbevik.customization.chargie.model;

import java.io.Serializable;

/**
 * Data class containing the title and the id of an effect.
 */

public class EffectInfo implements Serializable {

    /**
     * Nothing in this class assigns these fields; they are only read through the getters.
     */
    private String title;
    private int id;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
