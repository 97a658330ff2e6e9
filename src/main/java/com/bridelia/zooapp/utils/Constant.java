/*
 * Static lookup data shared by the app, read directly and never instantiated.
 */
package com.bridelia.zooapp.utils;

public class Constant {

    /**
     * Ids of the animals that have a sound_<id> file in res/raw.
     */
    public static final int[] ANIMAL_ID_SOUND = {11001};
}
