/*
 * Shows one recipe received as a serialized Recipes extra: its title in the toolbar, its image
 * with a loading spinner, its cooking time, and bulleted lists of its steps and ingredients.
 * onCreate reads the extra and then fills each view. The steps and ingredients texts are
 * HTML-unescaped and parsed as JSON, and ingredients may be either objects or plain strings.
 * onResume scrolls back to the top each time the screen returns.
 */
package com.evravo.UI.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.TextView;
import com.evravo.Analytics.AnalyticScreen;
import com.evravo.Entity.Ingredients;
import com.evravo.Entity.Recipes;
import com.evravo.R;
import com.evravo.Utils.ImageLoaderUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Details Recipes will been show list of steps and List of Ingredient
 */
public class DetailsRecipeActivity extends BaseActivity {


    /**
     * Intent extra key that RecipesActivity writes and onCreate reads back.
     */
    public static final String EXTRA_RECIPE = "EXTRA_RECIPE";

    private Recipes mRecipes;


    private ImageView mImageRecipe;

    private TextView mTvTime, mTvSteps, mTvIngredients;

    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;


    private ProgressView mProgressLoadingImage;
    private ScrollView mScrollView;

    /**
     * Parsed ingredient list, taken either from JSON objects or from plain names wrapped as
     * Ingredients with only name set.
     */
    private List<Ingredients> mIngredients;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setScreenName(AnalyticScreen.DETAILS_RECIPES_SCREEN);

        setContentView(R.layout.activity_detials_recipe);


        setUpToolBar();
        setToolBarBack();

        mScrollView = (ScrollView) findViewById(R.id.scrollView);

        // get image loader option from util
        mDisplayImageOptions = ImageLoaderUtil.getDisplayImageOptions();

        Bundle bundle = getIntent().getExtras();

        // Without extras no content is filled in, but mScrollView has already been set, so
        // onResume can still scroll.
        if (bundle != null) {


            mImageLoader = ImageLoader.getInstance();
            // setToolbarTitle reads mRecipes right after this, so the extra must hold a Recipes.
            mRecipes = (Recipes) bundle.getSerializable(EXTRA_RECIPE);


            setToolbarTitle(mRecipes.title);
            // setImageRecipe uses mImageLoader, which is assigned a few lines above.
            setImageRecipe();

            mTvTime = (TextView) findViewById(R.id.tv_recipe_time);
            // A time of "30" shows as the time label, a space, 30, a space, then the minutes
            // label.
            mTvTime.setText(getString(R.string.text_recipe_time) + " " + mRecipes.time + " " + getString(R.string.text_recipe_min));

            mTvSteps = (TextView) findViewById(R.id.tv_recipe_steps);
            mTvIngredients = (TextView) findViewById(R.id.tv_recipe_ingredients);

            // Both setup methods write into the two text views found just above, so those lookups
            // must come first.
            setupSteps();
            setupIngredient();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // fullScroll jumps to the top, and smoothScrollTo then settles the scroll position at 0,0.
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
        mScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Load image from url and handle progBar loading state
     */
    private void setImageRecipe() {

        mImageRecipe = (ImageView) findViewById(R.id.img_recipes);
        mProgressLoadingImage = (ProgressView) findViewById(R.id.progress_load_image);

        // The spinner is shown when loading starts, and the completed, failed and cancelled
        // callbacks all hide it.
        mImageLoader.displayImage(mRecipes.imgUrl, mImageRecipe, mDisplayImageOptions, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

                mProgressLoadingImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                mProgressLoadingImage.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mProgressLoadingImage.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

                mProgressLoadingImage.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Prepare ingredients each ingredient will has bullets \u2022
     * and parse json as list of objects or list of strings according to type of json
     */
    private void setupIngredient() {


        // Unescaping turns HTML entities such as &quot; back into the characters that the JSON
        // parser needs.
        mRecipes.ingredients = StringEscapeUtils.unescapeHtml(mRecipes.ingredients);
        Gson gson = new Gson();

        try {

            Type listType = new TypeToken<List<Ingredients>>() {
            }.getType();

            // First attempt: an array of objects with name, quantity and unit fields.
            mIngredients = gson.fromJson(mRecipes.ingredients, listType);

        } catch (Exception e) {

            // Gson throws when the elements are strings, as in ["2 eggs","salt"], so this fallback
            // parses a list of plain strings.
            Type listType = new TypeToken<List<String>>() {
            }.getType();

            List<String> ingredientNames = gson.fromJson(mRecipes.ingredients, listType);

            mIngredients = new ArrayList<>();

            for (String ingredientName : ingredientNames) {

                // Null names and names of only whitespace are skipped; kept names are not trimmed.
                if (ingredientName != null && !TextUtils.isEmpty(ingredientName.trim())) {

                    Ingredients i = new Ingredients();
                    i.name = ingredientName;
                    mIngredients.add(i);
                }
            }
        }


        StringBuilder ingredients = new StringBuilder();
        // Only the text of the Spanned is used, so the font size markup has no effect on the
        // result.
        Spanned bullet = Html.fromHtml("<font size=\"6\">&#8226</font>");

        for (int i = 0; i < mIngredients.size(); i++) {

            Ingredients ingredient = mIngredients.get(i);
            ingredients.append(bullet.toString() + " " + ingredient.name);

            // A newline, a space and another newline separate the entries, with none after the
            // last. Two items give bullet a, then the separator, then bullet b.
            if (i != (mIngredients.size() - 1)) {
                ingredients.append("\n \n");
            }
        }

        mTvIngredients.setText(ingredients.toString());
    }

    /**
     * Prepare steps, each step will has bullets \u2022
     * We will using jsonArray to get list elements
     */
    private void setupSteps() {


        try {

            mRecipes.steps = StringEscapeUtils.unescapeHtml(mRecipes.steps);

            // Steps must be a JSON array; getString reads each element as text.
            JSONArray jsonArray = new JSONArray(mRecipes.steps);
            StringBuilder steps = new StringBuilder();
            Spanned bullet = Html.fromHtml("<font size=\"6\">&#8226</font>");

            for (int i = 0; i < jsonArray.length(); i++) {

                steps.append(bullet.toString() + " " + jsonArray.getString(i));

                if (i != (jsonArray.length() - 1)) {
                    steps.append("\n \n");
                }
            }

            // The text is set only after the whole array has been read, so a parse error leaves
            // the view unchanged.
            mTvSteps.setText(steps.toString());

        } catch (JSONException e) {

        }
    }
}
