/*
 * Serializable record of one animal in one language, as selectAnimal reads it: the id, the
 * localised name and description, and the thumbnail drawable's name. Being Serializable lets it
 * travel inside AnimalCollection through fragment arguments.
 */
package com.bridelia.zooapp.model;

import java.io.Serializable;

public class Animal implements Serializable {

    private String mAnimalId, mName, mDescription, mThumbImage;

    public Animal(String animalId, String name, String description, String thumbImage) {
        mAnimalId = animalId;
        mName = name;
        mDescription = description;
        mThumbImage = thumbImage;
    }

    public String getAnimalId() {
        return mAnimalId;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * The name of the animal's thumbnail drawable, for Util.getResId.
     */
    public String getAnimal_ThumbImage() {
        return mThumbImage;
    }
}
