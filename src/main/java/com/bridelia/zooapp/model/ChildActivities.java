/*
 * Plain holder for the time text and description of one child_activities row, as getNextAttraction
 * builds it.
 */
package com.bridelia.zooapp.model;

/**
 * One of the day's activities at the zoo, such as a feeding or a show.
 */
public class ChildActivities {

    private String mTime, mDescription;

    public ChildActivities(String time, String description) {
        mTime = time;
        mDescription = description;
    }

    public String getTime() {
        return mTime;
    }

    public String getDescription() {
        return mDescription;
    }
}
