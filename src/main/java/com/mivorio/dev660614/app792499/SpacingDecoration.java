/*
 * Converts a dp spacing to whole pixels once and applies it as an inset on all four sides of every
 * RecyclerView cell.
 */
package com.mivorio.dev660614.app792499;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives each cell of a RecyclerView the same spacing on every side.
 */
final class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    SpacingDecoration(Context context, float spaceDp) {
        // The result is rounded to the nearest pixel, so 4 dp at density 1.5 gives 6 px.
        space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring cells both add this inset.
        outRect.set(space, space, space, space);
    }
}
