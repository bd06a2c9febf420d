/*
 * Shows a list of ingredients as one line of text each, built from the ingredient's name, quantity
 * and unit. The adapter keeps the caller's list object, so it reads whatever the list holds at
 * each bind and count.
 */
package com.evravo.UI.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rey.material.widget.TextView;
import com.evravo.Entity.Ingredients;
import com.evravo.R;

import java.util.List;

public class IngredientsAdapter extends RecyclerView.Adapter<IngredientsAdapter.ViewHolder> {

    private List<Ingredients> mIngredients;
    private Context mContext;

    public IngredientsAdapter(Context context, List<Ingredients> ingredients) {
        this.mContext = context;
        this.mIngredients = ingredients;
    }

    @Override
    public IngredientsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ingredients,
                parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(IngredientsAdapter.ViewHolder holder, int position) {
        Ingredients ingredients = mIngredients.get(position);
        StringBuilder text = new StringBuilder();

        // Bullet character rendered from HTML
        Spanned bullet = Html.fromHtml("<font size=\"10\">&#8226</font>");
        // The name is always appended; a null name prints as "null" through string concatenation.
        text.append(bullet.toString() + " " + ingredients.name);
        // A quantity made only of whitespace counts as missing, so it neither opens the
        // parenthesis nor adds an empty value.
        boolean hasQuantity = ingredients.quantity != null
                && !TextUtils.isEmpty(ingredients.quantity.trim());
        if (hasQuantity) {
            text.append("  (" + ingredients.quantity);
        }
        // The parenthesis is closed only when a quantity opened it: "• Egg  (2)", "• Salt - g".
        if (ingredients.unit != null && !TextUtils.isEmpty(ingredients.unit.trim())) {
            text.append(" - " + ingredients.unit);
        }
        // Example with all three fields: name "Flour", quantity "200", unit "g" gives "• Flour
        // (200 - g)".
        if (hasQuantity) {
            text.append(")");
        }

        holder.mTvName.setText(text.toString());

    }

    @Override
    public int getItemCount() {
        // The row count is taken from the list at each call.
        return mIngredients.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvQuantity;
        public TextView mTvUnit;
        public TextView mTvName;
        
        public ViewHolder(View v) {
            super(v);
            mTvQuantity = (TextView) v.findViewById(R.id.tv_ingredients_quantity);
            mTvUnit = (TextView) v.findViewById(R.id.tv_ingredients_unit);
            mTvName = (TextView) v.findViewById(R.id.tv_ingredients_name);
        }
    }
}
