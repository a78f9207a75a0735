/*
 * Checks that events sent through UMengUtil after a full activity start reach UMeng's local
 * database once the activity pauses, by reading that database directly.
 */
package com.fenlalia.egg.utils;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Analytics through the real UMeng package, as the start sets it up.
 */
@RunWith(RobolectricTestRunner.class)
public class UMengUtilTest {
    /**
     * Returns the __e column of every __et row, or an empty list while the file does not exist
     * yet; the database is opened read-only and closed even if the query fails.
     */
    private static List<String> storedEventIds(File db) {
        List<String> ids = new ArrayList<>();
        if (!db.exists()) {
            return ids;
        }
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = database.rawQuery("SELECT __e FROM __et", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            database.close();
        }
        return ids;
    }

    @Test
    public void eventsReachUMengStoreWhenTheGamePauses() throws Exception {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();

        UMengUtil.onEvent("level_start", "", "");
        UMengUtil.onEvent("buy", "gold", "x");
        UMengUtil.onEventObject("share", "wechat");
        controller.pause();

        // UMeng writes its store on a worker thread of its own.
        List<String> expected = List.of("level_start", "buy", "share");
        File db = controller.get().getDatabasePath("ua.db");
        List<String> stored = storedEventIds(db);
        // Polls up to 100 times at 100 ms, about ten seconds, until all three ids are stored;
        // containsAll ignores order and any other rows.
        for (int i = 0; i < 100 && !stored.containsAll(expected); i++) {
            Thread.sleep(100);
            stored = storedEventIds(db);
        }
        // On failure the message lists the ids that were stored.
        assertTrue(stored.toString(), stored.containsAll(expected));
    }
}
