/*
 * Opens a bundled SQLite database through SQLiteAssetHelper and builds raw SQL queries over its
 * recipes table. One query groups the rows by category with a count for each group. The other
 * returns every column of the rows in one category. Both queries rename id as _id.
 */
package com.evravo.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataBaseHandler extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "wasfate_v3.db";
    private static final int DATABASE_VERSION = 1;
    private Context mContext;

    public DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    public interface TablesName {

        String RECIPES = "recipes";

    }

    public interface RecipesColumns extends BaseColumns {

        String ID = "id";
        String TITLE = "title";
        String IMAGE = "image";
        String CAT = "cat";
        String TIME = "time";
        String TYPE = "type";
        String QUANTITY = "quantity";
        String STEPS = "steps";
        String INGREDIENTS = "ingredients";
    }

    /**
     * Joins column expressions with commas and puts none after the last one, so {"a","b","c"}
     * gives "a,b,c". An empty array throws ArrayIndexOutOfBoundsException at the final append.
     */
    private String getColumnsSelected(String[] columns) {

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < (columns.length - 1); i++) {

            builder.append(columns[i] + ",");
        }

        // last column will be append without (,) sign
        builder.append(columns[columns.length - 1]);

        return builder.toString();
    }

    public Cursor getCategories() {

        String whereCondition;

        SQLiteDatabase db = this.getReadableDatabase();
        // In each category group, _id and image come from a row that SQLite picks within the
        // group, while _count holds the number of recipes in that category.
        String columns[] = {RecipesColumns.ID + " as _id",
                RecipesColumns.CAT, RecipesColumns.IMAGE, " count(*) as _count"};

        String columnsSelected = getColumnsSelected(columns);
        whereCondition = " GROUP BY  cat";

        String sql = "Select " + columnsSelected
                + " from " + TablesName.RECIPES +
                whereCondition;


        return db.rawQuery(sql, null);

    }

    public Cursor getRecipes(String cat) {

        // query recipes row
        SQLiteDatabase db = this.getReadableDatabase();
        // Selecting _id together with * returns the id twice: once as _id and once as id.
        String columns[] = {RecipesColumns.ID + " as _id", " * "};

        String columnsSelected = getColumnsSelected(columns);
        String whereCondition = " where " + RecipesColumns.CAT + " = ?";

        String sql = "Select " + columnsSelected
                + " from " + TablesName.RECIPES +
                whereCondition;

        // The category is bound as a query argument instead of being joined into the SQL text.
        // String.valueOf turns a null category into the text "null".
        return db.rawQuery(sql, new String[]{String.valueOf(cat)});
    }


}
