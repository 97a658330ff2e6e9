/*
 * Keeps the English and Indonesian title and text side by side, so one object serves either
 * language and the getters choose by an int. It is Serializable so NewsFragment can hand it to
 * NewsDetailFragment in a Bundle.
 */
package com.bridelia.zooapp.model;

import java.io.Serializable;

/**
 * A news item in both languages. The language is 0 for English and 1 for Indonesian; any other
 * value gives English.
 */
public class News implements Serializable {

    private String mDate, mTitleEng, mTitleInd, mTextEng, mTextInd;

    public News(String date, String titleEng, String titleInd, String textEng, String textInd) {
        mDate = date;
        mTitleEng = titleEng;
        mTitleInd = titleInd;
        mTextEng = textEng;
        mTextInd = textInd;
    }

    public String getDate() {
        return mDate;
    }

    public String getTitle(int language) {
        return language == 1 ? mTitleInd : mTitleEng;
    }

    public String getText(int language) {
        return language == 1 ? mTextInd : mTextEng;
    }
}
