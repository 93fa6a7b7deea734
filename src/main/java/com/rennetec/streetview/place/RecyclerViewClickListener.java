package com.rennetec.streetview.place;

import android.view.View;

/**
 * Receives the clicked view and its position in the list.
 */
public interface RecyclerViewClickListener {
    /**
     * Handle click on the recycler view
     */
    void onClick(View v, int position);
}
