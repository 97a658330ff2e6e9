/*
 * Immutable row of home_banner. The banner number picks its image through
 * Util.getUriImageHomeBanner, and the link is empty when the list was loaded offline.
 */
package com.bridelia.zooapp.model;

/**
 * A cover banner. A tap opens its YouTube link if it has one, else its animal.
 */
public class HomeBanner {

    private int mBannerNo;
    private String mYoutubeLink, mAnimalId;

    public HomeBanner(int bannerNo, String youtubeLink, String animalId) {
        mBannerNo = bannerNo;
        mYoutubeLink = youtubeLink;
        mAnimalId = animalId;
    }

    public int getBannerNo() {
        return mBannerNo;
    }

    public String getYoutubeLink() {
        return mYoutubeLink;
    }

    public String getAnimalId() {
        return mAnimalId;
    }
}
