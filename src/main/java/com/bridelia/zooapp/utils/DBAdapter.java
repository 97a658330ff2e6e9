/*
 * Screens get model objects, never cursors. Each query method copies its rows into Animal,
 * FunFacts, News, HomeBanner or ChildActivities and closes the cursor before returning, giving
 * null for a missing row and an empty list for none. getInstance shares one helper per application
 * context. The file is opened, and filled by onCreate on first use, only when a query first asks
 * for it.
 */
package com.bridelia.zooapp.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bridelia.zooapp.model.Animal;
import com.bridelia.zooapp.model.AnimalCollection;
import com.bridelia.zooapp.model.ChildActivities;
import com.bridelia.zooapp.model.FunFacts;
import com.bridelia.zooapp.model.HomeBanner;
import com.bridelia.zooapp.model.News;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The zoo's data in SQLite. The tables and their rows come from assets/zooapp_data.txt when the
 * database is first made.
 */
public class DBAdapter extends SQLiteOpenHelper {

    private static DBAdapter mInstance;

    private Context mContext;

    public static synchronized DBAdapter getInstance(Context context) {
        // One instance for the application; a new application gets its own.
        if (mInstance == null || mInstance.mContext != context.getApplicationContext()) {
            // Only the application context is kept, so the helper never keeps an activity alive.
            mInstance = new DBAdapter(context.getApplicationContext());
        }
        return mInstance;
    }

    private DBAdapter(Context context) {
        // With version 1 and an empty onUpgrade, the asset is read only when zooapp.db does not
        // exist yet.
        super(context, "zooapp.db", null, 1);
        mContext = context;
    }

    /**
     * A line "@table column TYPE|column TYPE" creates a table, and each line after it is a row of
     * that table, its values split by "|".
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    mContext.getAssets().open("zooapp_data.txt"), "UTF-8"));
            String table = null;
            String[] columns = null;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("@")) {
                    // For a header "@news date TEXT|title TEXT", table is news, the statement is
                    // CREATE TABLE news (date TEXT,title TEXT), and columns holds "date TEXT" and
                    // "title TEXT". A header with no space makes indexOf return -1, and substring
                    // throws.
                    table = line.substring(1, line.indexOf(' '));
                    String definition = line.substring(line.indexOf(' ') + 1);
                    db.execSQL("CREATE TABLE " + table + " (" + definition.replace('|', ',') + ")");
                    columns = definition.split("\\|");
                } else if (line.length() > 0) {
                    // The -1 limit keeps trailing empty fields, so "a|" gives two values. Each row
                    // needs at least as many values as its header has columns; extra values are
                    // ignored. A row before any header has no columns.
                    String[] values = line.split("\\|", -1);
                    ContentValues row = new ContentValues();
                    for (int i = 0; i < columns.length; i++) {
                        // The column name is the text before the first space, so "date TEXT" gives
                        // "date". Values are stored as strings and SQLite applies the column's
                        // type.
                        row.put(columns[i].split(" ")[0], values[i]);
                    }
                    db.insert(table, null, row);
                }
            }
            reader.close();
        } catch (IOException e) {
            // onCreate runs inside SQLiteOpenHelper's transaction, so throwing here rolls back
            // every table made so far and the next open starts over.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The day's first activity at or after the hour; after the last one, the day's first.
     */
    public ChildActivities getNextAttraction(int hour) {
        // The key hour < ? is 0 for rows at or after the hour and 1 for earlier ones, so later
        // rows come first and each group is sorted by hour. With rows at 9, 11, 13 and 15, hour 12
        // gives 13 and hour 16 wraps to 9. An empty table gives null.
        Cursor c = getReadableDatabase().rawQuery(
                "SELECT time, description FROM child_activities ORDER BY hour < ?, hour LIMIT 1",
                new String[]{String.valueOf(hour)});
        ChildActivities next = c.moveToFirst() ? new ChildActivities(c.getString(0), c.getString(1)) : null;
        c.close();
        return next;
    }

    public List<HomeBanner> selectHomeBanner(boolean isOnline) {
        List<HomeBanner> banners = new ArrayList<HomeBanner>();
        Cursor c = getReadableDatabase().rawQuery(
                "SELECT banner_no, youtube_link, animal_id FROM home_banner ORDER BY banner_no", null);
        while (c.moveToNext()) {
            // Offline a video cannot play, so the banner opens its animal instead.
            banners.add(new HomeBanner(c.getInt(0), isOnline ? c.getString(1) : "", c.getString(2)));
        }
        c.close();
        return banners;
    }

    /**
     * Newest first.
     */
    public List<News> selectNews() {
        List<News> news = new ArrayList<News>();
        // date sorts as text, so newest-first holds only for fixed-width year-month-day strings.
        Cursor c = getReadableDatabase().rawQuery(
                "SELECT date, title_eng, title_ind, text_eng, text_ind FROM news ORDER BY date DESC", null);
        while (c.moveToNext()) {
            news.add(new News(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
        }
        c.close();
        return news;
    }

    public List<FunFacts> selectRundomFunfactsEng() {
        return selectFunfacts("eng", null);
    }

    public List<FunFacts> selectRundomFunfactsInd() {
        return selectFunfacts("ind", null);
    }

    public Animal selectAnimalWhereAnimalIDEng(String animalId) {
        return selectAnimal("eng", animalId);
    }

    // The shipped data has no part that needs a connection, so isOnline changes nothing here.
    public AnimalCollection getAnimalCollectionEng(String animalId, boolean isOnline) {
        return new AnimalCollection(selectAnimal("eng", animalId), selectFunfacts("eng", animalId));
    }

    public AnimalCollection getAnimalCollectionInd(String animalId, boolean isOnline) {
        return new AnimalCollection(selectAnimal("ind", animalId), selectFunfacts("ind", animalId));
    }

    /**
     * language names the columns, "eng" or "ind". A null animalId gives every animal's facts in
     * random order.
     */
    private List<FunFacts> selectFunfacts(String language, String animalId) {
        // language is spliced into the column names, so it must be a real suffix, such as eng for
        // name_eng and facts_eng. The inner join drops any fact whose animal_id has no animal row.
        String sql = "SELECT f.animal_id, a.name_" + language + ", f.facts_" + language
                + " FROM funfacts f JOIN animal a ON a.animal_id = f.animal_id";
        Cursor c = animalId == null
                ? getReadableDatabase().rawQuery(sql + " ORDER BY RANDOM()", null)
                : getReadableDatabase().rawQuery(sql + " WHERE f.animal_id = ?", new String[]{animalId});
        List<FunFacts> facts = new ArrayList<FunFacts>();
        while (c.moveToNext()) {
            // No thumbnail is set here, so every fact leaves with 0.
            facts.add(new FunFacts(c.getString(0), c.getString(1), c.getString(2)));
        }
        c.close();
        return facts;
    }

    private Animal selectAnimal(String language, String animalId) {
        Cursor c = getReadableDatabase().rawQuery("SELECT animal_id, name_" + language + ", description_"
                + language + ", thumb_image FROM animal WHERE animal_id = ?", new String[]{animalId});
        Animal animal = c.moveToFirst()
                ? new Animal(c.getString(0), c.getString(1), c.getString(2), c.getString(3)) : null;
        c.close();
        return animal;
    }
}
