package com.evravo.Utils;

import android.database.Cursor;

public class Utils {

    /**
     * True for a null cursor or one without rows
     */
    public static boolean isCursorEmpty(Cursor cursor) {

        // The null check comes first, so getCount() is never called on a null cursor.
        return cursor == null || cursor.getCount() == 0;
    }
}
