/*
 * Walks the shipped database through the UI: the category grid, one category's recipes and one
 * recipe's details, plus two screens started directly from intents with chosen extras. Screens are
 * reached with App.launch, App.tap or App.start, which let loaders finish first. App.texts reads
 * the toolbar title followed by each visible non-empty text. Images load asynchronously, so the
 * image checks poll with App.waitFor before asserting.
 */
package com.evravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.evravo.Entity.Recipes;
import com.evravo.UI.Activity.DetailsRecipeActivity;
import com.evravo.UI.Activity.MainActivity;
import com.evravo.UI.Activity.RecipesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Browsing the shipped database: category grid, a category's recipes, a recipe's details.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Test
    public void startsOnTheCategoryGridWithCountsAndImages() throws Exception {
        AppCompatActivity main = App.launch();

        assertTrue(main instanceof MainActivity);
        // The first entry is the toolbar title, and each cell after it shows its category name and
        // recipe count as "name (count)".
        assertEquals(Arrays.asList("Recipes", "Desserts (2)", "Salads (2)", "Soups (3)"),
                App.texts(main));
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_view);
        // Cells 0 and 2 have image rows and load them in the background, so this polls the main
        // looper for up to 10 s.
        App.waitFor(() -> loaded(grid, 0) && loaded(grid, 2));
        assertTrue(loaded(grid, 0) && loaded(grid, 2));
        // Salads' row has no image: the placeholder shows
        assertNotNull(image(grid, 1).getDrawable());
        // The grid has two columns, and a cell is as wide as the display divided by that count
        // with integer division; a 481 px display would give 240 px cells.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels / 2,
                grid.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void aCategoryOpensItsRecipes() {
        AppCompatActivity recipes = App.tap(App.launch(), "Soups");

        assertTrue(recipes instanceof RecipesActivity);
        assertEquals(Arrays.asList("Soups", "Lentil soup", "Tomato soup", "Chicken soup"),
                App.texts(recipes));
        // The up arrow is enabled through the DISPLAY_HOME_AS_UP bit that setToolBarBack sets.
        assertTrue((recipes.getSupportActionBar().getDisplayOptions()
                & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void aRecipeOpensItsDetails() throws Exception {
        AppCompatActivity details = App.tap(App.tap(App.launch(), "Soups"), "Lentil soup");

        assertTrue(details instanceof DetailsRecipeActivity);
        View progress = details.findViewById(R.id.progress_load_image);
        // The progress view is gone only once the recipe image has finished loading.
        App.waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(((ImageView) details.findViewById(R.id.img_recipes)).getDrawable()
                instanceof BitmapDrawable);
        // Steps and ingredients each become one text, with every item prefixed by "• " and items
        // joined by "\n \n", and the time is shown as "Time: 30 min".
        assertEquals(Arrays.asList("Lentil soup", "Time: 30 min",
                "• Rinse the lentils.\n \n• Fry the onion in the oil.\n \n"
                        + "• Add lentils and water and simmer for 25 minutes.",
                "• Red lentils\n \n• Onion\n \n• Olive oil"), App.texts(details));
    }

    @Test
    public void theUpArrowClosesRecipesAndDetails() {
        AppCompatActivity recipes = App.tap(App.launch(), "Desserts");
        AppCompatActivity details = App.tap(recipes, "Basbousa");

        // The details screen goes first. Clicking the toolbar's navigation ImageButton reaches
        // BaseActivity's android.R.id.home branch, which calls finish().
        for (AppCompatActivity screen : new AppCompatActivity[]{details, recipes}) {
            ViewGroup toolbar = (ViewGroup) screen.findViewById(R.id.toolbar);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aCategoryWithoutRecipesShowsAnEmptyList() {
        // Started straight from an intent with a category title that has no recipes in the
        // database.
        AppCompatActivity recipes = App.start(new Intent(RuntimeEnvironment.getApplication(),
                RecipesActivity.class).putExtra(RecipesActivity.EXTRA_CAT_TITLE, "Breads"));

        assertEquals(Arrays.asList("Breads"), App.texts(recipes));
        // An empty result leaves the list with no adapter at all, not an adapter with zero items.
        assertNull(((RecyclerView) recipes.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void detailsDropBlankIngredientStringsAndSurviveStepsThatAreNoArray() {
        Recipes recipe = new Recipes();
        recipe.title = "Toast";
        recipe.time = "5";
        recipe.imgUrl = "";
        recipe.steps = "Toast the bread.";
        // Ingredients are stored as an HTML-escaped JSON array. Steps here are plain text rather
        // than an array, and the image URL is empty.
        recipe.ingredients = "[&quot;Bread&quot;,&quot; &quot;,&quot;Salt &amp; oil&quot;]";

        AppCompatActivity details = App.start(new Intent(RuntimeEnvironment.getApplication(),
                DetailsRecipeActivity.class).putExtra(DetailsRecipeActivity.EXTRA_RECIPE, recipe));

        // The trace goes ["Bread", " ", "Salt & oil"] after unescaping, the blank string is
        // dropped, and the result is "• Bread\n \n• Salt & oil". The steps add no visible text,
        // and the screen still opens.
        assertEquals(Arrays.asList("Toast", "Time: 5 min", "• Bread\n \n• Salt & oil"),
                App.texts(details));
    }

    /**
     * Cells are read by child index, so only cells that are laid out can be checked.
     */
    private static ImageView image(RecyclerView grid, int cell) {
        return (ImageView) grid.getChildAt(cell).findViewById(R.id.img_adapter_categories);
    }

    /** The cell shows its category's 160 px image, not the placeholder. */
    private static boolean loaded(RecyclerView grid, int cell) {
        return image(grid, cell).getDrawable() instanceof BitmapDrawable && ((BitmapDrawable)
                image(grid, cell).getDrawable()).getBitmap().getWidth() == 160;
    }
}
