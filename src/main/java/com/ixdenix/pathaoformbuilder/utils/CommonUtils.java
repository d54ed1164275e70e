/*
 * Converts density-independent sizes to pixels using the screen density of a Context or View, and
 * applies them to a view as margins or padding. dpToPx rounds to the nearest pixel, but the margin
 * and padding helpers truncate. The same dp can therefore come out one pixel apart: 3dp at density
 * 1.5 gives 5 from dpToPx but 4 as a margin.
 */
package com.ixdenix.pathaoformbuilder.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CommonUtils {

    /**
     * Returns 0 for a null context or for any exception while reading the density. Adding 0.5
     * before the cast rounds the result, so 3dp at density 1.5 becomes 4.5 + 0.5 = 5px.
     */
    public static int dpToPx(float dp, Context context){
        if(context == null){
            return 0;
        }

        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        }catch (Exception e){
            return 0;
        }

        return (int) (dp * density + 0.5);
    }

    public static void setMarginsDp(View v, int marginLeftDp, int marginTopDp, int marginRightDp, int marginBottomDp) {
        // If the view's layout params carry no margins, the method does nothing.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            float scale = v.getResources().getDisplayMetrics().density;
            int marginLeftPx = (int) ( marginLeftDp * scale );
            int marginTopPx = (int) ( marginTopDp * scale );
            int marginRightPx = (int) ( marginRightDp * scale );
            int marginBottomPx = (int) ( marginBottomDp * scale );

            p.setMargins(marginLeftPx, marginTopPx, marginRightPx, marginBottomPx);
            // The margins are changed in place on the existing params object, so a layout pass
            // must be requested for them to take effect.
            v.requestLayout();
        }
    }

    public static void setPaddingDp(View view, int paddingLeftDp, int paddingTopDp, int paddingRightDp, int paddingBottomDp) {
        float scale = view.getResources().getDisplayMetrics().density;
        int paddingLeftPx = (int) (paddingLeftDp * scale);
        int paddingTopPx = (int) (paddingTopDp * scale);
        int paddingRightPx = (int) (paddingRightDp * scale);
        int paddingBottomPx = (int) (paddingBottomDp * scale);

        view.setPadding(paddingLeftPx, paddingTopPx, paddingRightPx, paddingBottomPx);
    }
}
