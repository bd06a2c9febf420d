/*
 * Runs a database query in the background for either category groups or one category's recipes,
 * and reports the result to the hosting activity. The creating context must implement
 * CursorLoaderCallBak. It must also be a BaseActivity, because start uses that activity's loader
 * manager. Callers set the cursor type, and for recipes the category title, before calling start.
 * start picks the loader id, onCreateLoader queries DataBaseHandler inside loadInBackground, and
 * onLoadFinished sends the cursor to the success or failure callback.
 */
package com.evravo.Database;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.evravo.UI.Activity.BaseActivity;
import com.evravo.Utils.Utils;

/**
 * Custom CursorLoader will be pass id callback and make loader call
 */
public class CustomCursorLoader implements LoaderManager.LoaderCallbacks<Cursor> {


    /**
     * Set type of cursor will be called
     */
    public enum CursorType {

        CATEGORIES, RECIPES
    }


    /**
     * Will listen cursor loader call back
     */
    public interface CursorLoaderCallBak {

        /**
         * Data are successfully loaded
         *
         * @param cursor {@link Cursor}
         */
        void onCursorLoaderSuccess(Cursor cursor);

        /**
         * Error was appears must handel
         */
        void onCursorLoaderFailure();
    }


    private CursorType mCursorType;
    private String mCategoryTitle;
    private int mCategoryId;
    private int mCursorLoaderId;

    private Context mContext;
    private DataBaseHandler mDataBaseHandler;
    private CursorLoaderCallBak mLoaderCallBak;
    private BaseActivity mActivity;

    public CustomCursorLoader(Context context) {

        mContext = context;
        // This cast throws ClassCastException when the context does not implement the callback
        // interface.
        mLoaderCallBak = (CursorLoaderCallBak) context;
        mDataBaseHandler = new DataBaseHandler(mContext);

        // Only a BaseActivity context sets mActivity, and start needs it to reach the loader
        // manager.
        if (mContext instanceof BaseActivity) {

            mActivity = (BaseActivity) mContext;
        }
    }

    public void setCursorType(CursorType cursorType) {

        mCursorType = cursorType;
    }


    public void setCategoryTitle(String categoryTitle) {

        mCategoryTitle = categoryTitle;
    }

    public void setCategoryId(int catId) {

        mCategoryId = catId;
    }

    /**
     * Get id of cursor loader according to {@link CursorType}
     */
    private void setCursorLoaderId() {

        // A null type throws here, so setCursorType must be called first. Categories get id 10 and
        // recipes get id 100.
        switch (mCursorType) {

            case CATEGORIES:
                mCursorLoaderId = 10;
                break;
            case RECIPES:
                mCursorLoaderId = 100;
                break;
        }
    }


    /**
     * Will start cursor loader with id option
     */
    public void start() {

        setCursorLoaderId();
        // restartLoader drops any earlier loader with the same id, so each start runs the query
        // again with the current type and title.
        mActivity.getSupportLoaderManager().restartLoader(mCursorLoaderId, null, this);
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        return new CursorLoader(mContext) {

            @Override
            public Cursor loadInBackground() {

                Cursor cursor = null;

                // The type and title are read when the background load runs, not when the loader
                // is created.
                switch (mCursorType) {

                    case CATEGORIES:
                        cursor = mDataBaseHandler.getCategories();
                        break;
                    case RECIPES:
                        cursor = mDataBaseHandler.getRecipes(mCategoryTitle);
                        break;
                }

                return cursor;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // Results from loaders with any other id are ignored.
        if (loader.getId() == mCursorLoaderId) {

            // Utils.isCursorEmpty decides whether the failure or the success callback runs.
            if (Utils.isCursorEmpty(data)) {

                mLoaderCallBak.onCursorLoaderFailure();

            } else {

                mLoaderCallBak.onCursorLoaderSuccess(data);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
