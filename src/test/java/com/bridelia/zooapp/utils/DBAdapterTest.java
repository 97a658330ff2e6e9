/*
 * Checks what DBAdapter returns from its bundled data under Robolectric: the next scheduled
 * attraction for a given hour, fun facts and animal records in each language, and home banners
 * with or without their video link. All tests read through one adapter field. Two helpers flatten
 * results into a string or a set of names, so each assert compares plain values.
 */
package com.bridelia.zooapp.utils;

import static org.junit.Assert.assertEquals;

import com.bridelia.zooapp.model.AnimalCollection;
import com.bridelia.zooapp.model.ChildActivities;
import com.bridelia.zooapp.model.FunFacts;
import com.bridelia.zooapp.model.HomeBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

    /**
     * getInstance is given the Robolectric application context; the tests only read through the
     * adapter and never write.
     */
    private final DBAdapter mDbAdapter = DBAdapter.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Joins the attraction's time and description with one space, so a single string shows both
     * the chosen slot and which row it was.
     */
    private String next(int hour) {
        ChildActivities next = mDbAdapter.getNextAttraction(hour);
        return next.getTime() + " " + next.getDescription();
    }

    /**
     * A set makes the comparison ignore the order the select methods return rows in, and it
     * collapses repeated names.
     */
    private Set<String> names(List<FunFacts> facts) {
        Set<String> names = new HashSet<String>();
        for (FunFacts f : facts) {
            names.add(f.getName());
        }
        return names;
    }

    @Test
    public void nextAttractionIsTheFirstAtOrAfterTheHour() {
        // Hour 6 is before every slot, so the day's first, 09:00, is chosen. Hour 11 matches its
        // own slot, which shows a slot at the hour itself counts. Hour 16 is past the last slot,
        // and the result wraps round to 09:00.
        assertEquals("09:00 Elephant bath", next(6));
        assertEquals("11:00 Orangutan feeding", next(11));
        assertEquals("13:00 Bird show", next(12));
        assertEquals("09:00 Elephant bath", next(16));
    }

    @Test
    public void eachLanguageQueryGivesThatLanguage() {
        // Each query gives exactly these four animals, named in its own language.
        assertEquals(new HashSet<String>(Arrays.asList("Sumatran Tiger", "Bornean Orangutan",
                "Black-crested Sulawesi Macaque", "Komodo Dragon")), names(mDbAdapter.selectRundomFunfactsEng()));
        assertEquals(new HashSet<String>(Arrays.asList("Harimau Sumatera", "Orangutan Kalimantan",
                "Monyet Hitam Sulawesi", "Komodo")), names(mDbAdapter.selectRundomFunfactsInd()));
        // With true, the collection carries the animal's fun facts, here exactly one, in the same
        // language as the animal.
        AnimalCollection orangutan = mDbAdapter.getAnimalCollectionInd("11014", true);
        assertEquals("Orangutan Kalimantan", orangutan.getAnimal().getName());
        assertEquals(1, orangutan.getFunFacts().size());
        assertEquals("Orangutan membuat sarang daun baru untuk tidur setiap malam.",
                orangutan.getFunFacts().get(0).getFacts());
        assertEquals("A great ape that spends most of its life in the trees of Borneo.",
                mDbAdapter.getAnimalCollectionEng("11014", false).getAnimal().getDescription());
        // The thumbnail name is "thumb_" followed by the animal id.
        assertEquals("thumb_11014", mDbAdapter.selectAnimalWhereAnimalIDEng("11014").getAnimal_ThumbImage());
    }

    @Test
    public void offlineBannersLeaveOutTheirVideo() {
        // The false list keeps all four banners and their animal ids but gives an empty YouTube
        // link, while the true list keeps the link.
        List<HomeBanner> online = mDbAdapter.selectHomeBanner(true);
        List<HomeBanner> offline = mDbAdapter.selectHomeBanner(false);
        assertEquals(4, offline.size());
        assertEquals("www.youtube.com/results?search_query=komodo+dragon", online.get(1).getYoutubeLink());
        assertEquals("", offline.get(1).getYoutubeLink());
        assertEquals("13012", offline.get(1).getAnimalId());
    }
}
