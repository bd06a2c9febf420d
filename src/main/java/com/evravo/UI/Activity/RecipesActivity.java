/*
 * Lists the recipes of the category named in the EXTRA_CAT_TITLE extra. They are loaded through
 * CustomCursorLoader into a vertical list backed by RecipesAdapter. The category title sets the
 * toolbar title and filters the query. Tapping a recipe sends its Recipes object to
 * DetailsRecipeActivity after a short delay and calls showAdsIfReady.
 */
package com.evravo.UI.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evravo.Analytics.AnalyticScreen;
import com.evravo.Database.CustomCursorLoader;
import com.evravo.Entity.Recipes;
import com.evravo.R;
import com.evravo.UI.Adapter.RecipesAdapter;

/**
 * Recipes Activity, will been show list of Recipes belong to a category will clicked
 */
public class RecipesActivity extends BaseActivity implements CustomCursorLoader.CursorLoaderCallBak, RecipesAdapter.OnItemClickListener {

    /**
     * Extra key, written by MainActivity, that holds the category title matched against the cat
     * column.
     */
    public static final String EXTRA_CAT_TITLE = "EXTRA_CAT_TITLE";


    private RecyclerView mRecyclerView;

    private RecipesAdapter mRecipesAdapter;
    private CustomCursorLoader mCustomCursorLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenName(AnalyticScreen.RECIPES_SCREEN);
        setContentView(R.layout.activity_recipes);


        setUpToolBar();
        setToolBarBack();
        setupRecyclerView();

        Bundle bundle = getIntent().getExtras();

        // Without extras no query runs and the list stays empty.
        if (bundle != null) {

            // A missing key gives null, which the query then matches as the text "null".
            String catTitle = bundle.getString(EXTRA_CAT_TITLE);
            setToolbarTitle(catTitle);

            mCustomCursorLoader = new CustomCursorLoader(mContext);
            mCustomCursorLoader.setCursorType(CustomCursorLoader.CursorType.RECIPES);
            mCustomCursorLoader.setCategoryTitle(catTitle);
            mCustomCursorLoader.start();
        }


    }

    private void setupRecyclerView() {

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Fixed size tells RecyclerView that item changes do not resize the list itself.
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onCursorLoaderSuccess(Cursor cursor) {

        // Each success replaces the adapter with one built around the delivered cursor.
        mRecipesAdapter = new RecipesAdapter(mContext, cursor);
        mRecipesAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mRecipesAdapter);
    }

    /**
     * A category with no rows leaves the list without an adapter.
     */
    @Override
    public void onCursorLoaderFailure() {

    }


    @Override
    public void OnItemClick(final Recipes recipes) {

        // The details screen opens 350 ms after the tap, through a runnable posted on the list
        // view.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(mContext, DetailsRecipeActivity.class);
                // Recipes is Serializable, so it can travel as an extra under the key that
                // DetailsRecipeActivity reads.
                intent.putExtra(DetailsRecipeActivity.EXTRA_RECIPE, recipes);
                startActivity(intent);
                showAdsIfReady();
            }
        }, 350L);

    }
}
