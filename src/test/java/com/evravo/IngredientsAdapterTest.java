/*
 * Binds four ingredients, each missing a different field, to an IngredientsAdapter inside a bare
 * activity and checks the text each row shows. The list is set as the content view with a
 * LinearLayoutManager so that its rows are laid out. Each row's tv_ingredients_name text is then
 * read in order.
 */
package com.evravo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evravo.Entity.Ingredients;
import com.evravo.UI.Adapter.IngredientsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IngredientsAdapterTest {

    @Test
    public void rowsShowNameQuantityAndUnitWithBalancedParentheses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new IngredientsAdapter(activity, Arrays.asList(ingredient("Salt", null, " "),
                ingredient("Egg", "2", null), ingredient("Flour", "200", "g"),
                ingredient("Pepper", "", "pinch"))));
        activity.setContentView(list);
        // Running the main looper lets the RecyclerView lay out its children before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_ingredients_name))
                    .getText().toString());
        }
        // Traced row by row: a blank unit and a null quantity leave just "• Salt". A quantity
        // alone gives "• Egg  (2)". Both give "• Flour  (200 - g)". An empty quantity drops the
        // parentheses but keeps " - pinch".
        assertEquals(Arrays.asList("• Salt", "• Egg  (2)", "• Flour  (200 - g)", "• Pepper - pinch"),
                rows);
    }

    private static Ingredients ingredient(String name, String quantity, String unit) {
        Ingredients ingredient = new Ingredients();
        ingredient.name = name;
        ingredient.quantity = quantity;
        ingredient.unit = unit;
        return ingredient;
    }
}
