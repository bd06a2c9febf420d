package com.evravo.Entity;

import com.evravo.R;

/**
 * Tag id used to pass id to AdapterView and accessible easily from click listeners
 */
public interface TagId {

    /**
     * String resource ids are used only as unique keys for View.setTag.
     */
    int ITEM = R.string.item;
    int ITEM_ID = R.string.item_id;
    int POSITION = R.string.position;

}
