/*
 * Home screen that lists the recipe categories in a two-column grid. onCreate sets up the list,
 * then starts a category query whose success callback attaches a CategoriesAdapter. Tapping a
 * category opens RecipesActivity for that category after a short delay and calls showAdsIfReady.
 */
package com.evravo.UI.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.evravo.Analytics.AnalyticScreen;
import com.evravo.Database.CustomCursorLoader;
import com.evravo.R;
import com.evravo.UI.Adapter.CategoriesAdapter;
import com.evravo.Utils.UIUtilis;

/**
 * Home Activity, will been show list of categories
 */
public class MainActivity extends BaseActivity implements CustomCursorLoader.CursorLoaderCallBak,
        CategoriesAdapter.OnItemClickListener {


    private static final int NUMBER_OF_COLUMNS = 2;


    private RecyclerView mRecyclerView;

    private CategoriesAdapter mCategoriesAdapter;

    private int mCellWidth;

    private CustomCursorLoader mCustomCursorLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setScreenName(AnalyticScreen.MAIN_SCREEN);

        setContentView(R.layout.activity_main);

        setUpToolBar();


        setupRecyclerView();


        // CustomCursorLoader casts its context to CursorLoaderCallBak, which this class
        // implements.
        mCustomCursorLoader = new CustomCursorLoader(mContext);
        mCustomCursorLoader.setCursorType(CustomCursorLoader.CursorType.CATEGORIES);
        mCustomCursorLoader.start();
    }


    /**
     * Customize {@link RecyclerView} layout into UI like {@link android.widget.GridView}
     * and keep the width of each cell
     */
    private void setupRecyclerView() {

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The cell width is stored before loading starts, so the adapter built on success can size
        // its cells.
        mCellWidth = UIUtilis.setUpRecyclerView(mContext, mRecyclerView, NUMBER_OF_COLUMNS);
    }


    @Override
    public void onCursorLoaderSuccess(Cursor cursor) {

        // Each success builds a new adapter around the delivered cursor, replacing any earlier
        // one.
        mCategoriesAdapter = new CategoriesAdapter(mContext, cursor, mCellWidth);
        mCategoriesAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mCategoriesAdapter);
    }

    /**
     * An empty result leaves the grid without an adapter.
     */
    @Override
    public void onCursorLoaderFailure() {

    }

    @Override
    public void onItemClick(final String cat) {

        // The category screen opens 350 ms after the tap, through a runnable posted on the list
        // view.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(mContext, RecipesActivity.class);
                intent.putExtra(RecipesActivity.EXTRA_CAT_TITLE, cat);
                startActivity(intent);
                showAdsIfReady();
            }
        }, 350L);


    }
}
