/*
 * Binds recipe rows from a cursor to a title and thumbnail, and on a tap rebuilds the whole row as
 * a Recipes object for the listener. Each bind stores the row's cursor position on the item view.
 * A click moves the shared cursor back to that position and reads eight columns by name. Only
 * "title" and "image" are checked when the adapter is built; the other columns are looked up only
 * when a row is clicked.
 */
package com.evravo.UI.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rey.material.widget.TextView;
import com.evravo.Entity.Recipes;
import com.evravo.Entity.TagId;
import com.evravo.R;
import com.evravo.Utils.ImageLoaderUtil;

public class RecipesAdapter extends CursorRecyclerViewAdapter<RecipesAdapter.ViewHolder>  {

    private LayoutInflater mLayoutInflater;

    private final int mIndexTitle;
    private final int mIndexImgUrl;
    private DisplayImageOptions mDisplayImageOptions;
    private OnItemClickListener mOnItemClickListener;

    public RecipesAdapter(Context context, Cursor cursor) {
        super(context, cursor);
        mLayoutInflater = LayoutInflater.from(context);

        // Both indexes are looked up once and reused for every bind, so later cursors must keep
        // these columns in the same positions.
        mIndexTitle = cursor.getColumnIndexOrThrow("title");
        mIndexImgUrl = cursor.getColumnIndexOrThrow("image");

        mDisplayImageOptions = ImageLoaderUtil.getDisplayImageOptions(R.mipmap.ic_logo);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecipesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.adapter_recipes, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecipesAdapter.ViewHolder viewHolder, Cursor cursor) {
        // The row position is stored because the holder is recycled and the cursor is shared; the
        // Integer is unboxed again in onClick.
        viewHolder.itemView.setTag(TagId.POSITION, cursor.getPosition());
        String title = cursor.getString(mIndexTitle);
        String imgUrl = cursor.getString(mIndexImgUrl);

        viewHolder.mTvText.setText(title);

        // A null image column becomes "", so the loader always receives a string.
        imgUrl = imgUrl == null ? "" : imgUrl;

        ImageLoader.getInstance().displayImage(imgUrl, viewHolder.mImgThumb, mDisplayImageOptions);
    }

    public interface OnItemClickListener {
        public void OnItemClick(Recipes recipes);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView mImgThumb;
        public TextView mTvText;

        public ViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);

            mImgThumb = (ImageView) view.findViewById(R.id.img_adapter_recipes);
            mTvText = (TextView) view.findViewById(R.id.tv_adapter_recipes);

        }

        @Override
        public void onClick(View v) {

            // The cursor was last moved by binding, so without this step the fields would come
            // from whichever row was bound most recently, not the clicked one.
            getCursor().moveToPosition( (int) v.getTag(TagId.POSITION) );


            Recipes recipes = new Recipes();
            // These columns are looked up by name on every click rather than cached, so they are
            // not checked when the adapter is built.
            recipes.cat = getCursor().getString(getCursor().getColumnIndex("cat"));
            recipes.title = getCursor().getString(getCursor().getColumnIndex("title"));
            recipes.imgUrl = getCursor().getString(getCursor().getColumnIndex("image"));
            recipes.ingredients = getCursor().getString(getCursor().getColumnIndex("ingredients"));
            recipes.quantity = getCursor().getString(getCursor().getColumnIndex("quantity"));
            recipes.time = getCursor().getString(getCursor().getColumnIndex("time"));
            recipes.steps = getCursor().getString(getCursor().getColumnIndex("steps"));
            recipes.type = getCursor().getString(getCursor().getColumnIndex("type"));

            // The listener must be set before any row is tapped.
            mOnItemClickListener.OnItemClick(recipes);

        }
    }
}
