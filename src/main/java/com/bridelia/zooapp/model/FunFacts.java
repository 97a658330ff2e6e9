/*
 * Serializable fun fact about one animal in one language: the animal id, that animal's localised
 * name and the fact text. The thumbnail is not a constructor value and stays 0 until setThumbnail
 * runs.
 */
package com.bridelia.zooapp.model;

import java.io.Serializable;

public class FunFacts implements Serializable {

    private String mAnimalId, mName, mFacts;
    private int mThumbnail;

    public FunFacts(String animalId, String name, String facts) {
        mAnimalId = animalId;
        mName = name;
        mFacts = facts;
    }

    public String getAnimalId() {
        return mAnimalId;
    }

    public String getName() {
        return mName;
    }

    public String getFacts() {
        return mFacts;
    }

    /**
     * A drawable id, 0 while none is set.
     */
    public int getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(int thumbnail) {
        mThumbnail = thumbnail;
    }
}
