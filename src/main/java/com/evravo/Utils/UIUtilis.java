package com.evravo.Utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class UIUtilis {

    /**
     * Lay the list out as a grid of the given number of columns
     *
     * @return the width of one cell, in pixels
     */
    public static int setUpRecyclerView(Context context, RecyclerView recyclerView, int columns) {

        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        // Integer division drops the remainder: 1080 px over 2 columns gives 540, and over 7
        // columns gives 154 with 2 px left. Columns must be at least 1.
        return context.getResources().getDisplayMetrics().widthPixels / columns;
    }
}
