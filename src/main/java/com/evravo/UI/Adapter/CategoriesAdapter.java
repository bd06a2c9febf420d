/*
 * Binds category rows from a cursor into fixed-width cells that show a thumbnail and "title
 * (count)", and reports a tapped cell as its category title. The constructor looks up the "cat",
 * "image" and "_count" column indexes once, so every cursor bound later must keep those columns in
 * the same positions. Each bind stores the title on the cell's view, and the holder's click
 * handler reads it back and passes it to the listener from setOnItemClickListener, which must be
 * set before any cell is tapped.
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
import com.evravo.Entity.TagId;
import com.evravo.R;
import com.evravo.Utils.ImageLoaderUtil;

public class CategoriesAdapter extends CursorRecyclerViewAdapter<CategoriesAdapter.ViewHolder> {
    private final int mCellWidth;
    private LayoutInflater mLayoutInflater;

    private final int mIndexCatTitle;
    private final int mIndexImgUrl;
    private final int mIndexCount;

    private DisplayImageOptions mDisplayImageOptions;
    private OnItemClickListener mOnItemClickListener;

    public CategoriesAdapter(Context context, Cursor cursor, int cellWidth) {
        super(context, cursor);
        mLayoutInflater = LayoutInflater.from(context);
        mCellWidth = cellWidth;
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
        // cursor without any of these columns fails here, at construction.
        mIndexCatTitle = cursor.getColumnIndexOrThrow("cat");
        mIndexImgUrl = cursor.getColumnIndexOrThrow("image");
        mIndexCount = cursor.getColumnIndexOrThrow("_count");

        mDisplayImageOptions = ImageLoaderUtil.getDisplayImageOptions(R.mipmap.ic_logo);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public CategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.adapter_categories, parent, false);
        // Replaces the layout's own width with the caller's cell width, so the caller decides how
        // many cells fit across the list.
        v.getLayoutParams().width = mCellWidth;
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoriesAdapter.ViewHolder viewHolder, Cursor cursor) {
        String title = cursor.getString(mIndexCatTitle);
        String count = cursor.getString(mIndexCount);

        String imgUrl = cursor.getString(mIndexImgUrl);
        // A null image column becomes "", so the loader always receives a string.
        imgUrl = imgUrl == null ? "" : imgUrl;

        // The title is stored on the view itself because the cursor may have moved to another row
        // by the time the cell is clicked.
        viewHolder.itemView.setTag(TagId.ITEM, title);

        // Example: title "Soup" and count "12" give "Soup (12)".
        viewHolder.mTvText.setText(title +  " (" + count + ")");

        ImageLoader.getInstance().displayImage(imgUrl, viewHolder.mImgThumb, mDisplayImageOptions);
    }

    public interface OnItemClickListener {
        public void onItemClick(String category);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView mImgThumb;
        public TextView mTvText;

        public ViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);

            mImgThumb = (ImageView) view.findViewById(R.id.img_adapter_categories);
            mTvText = (TextView) view.findViewById(R.id.tv_adapter__categories);
        }

        @Override
        public void onClick(View v) {
            String cat = (String) v.getTag(TagId.ITEM);
            mOnItemClickListener.onItemClick(cat);
        }
    }
}
