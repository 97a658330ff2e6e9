/*
 * Pairs an Animal with its fun facts so the detail screen receives both in one serialized
 * argument. The list is kept as given, not copied.
 */
package com.bridelia.zooapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * An animal with its fun facts, both in one language.
 */
public class AnimalCollection implements Serializable {

    private Animal mAnimal;
    private List<FunFacts> mFunFacts;

    public AnimalCollection(Animal animal, List<FunFacts> funFacts) {
        mAnimal = animal;
        mFunFacts = funFacts;
    }

    public Animal getAnimal() {
        return mAnimal;
    }

    public List<FunFacts> getFunFacts() {
        return mFunFacts;
    }
}
