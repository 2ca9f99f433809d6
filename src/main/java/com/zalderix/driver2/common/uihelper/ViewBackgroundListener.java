/*
 * Paints selection state onto a set of text views. When the selected index changes, every view in
 * the source gets the selected drawable if its index equals the new index, and the unselected one
 * otherwise.
 */
package com.zalderix.driver2.common.uihelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class ViewBackgroundListener implements OnSelectIndexChangeListener{

    private final Drawable selelect;
    private final Drawable unseelct;

    public ViewBackgroundListener(Drawable selelect, Drawable unseelct) {
        this.selelect = selelect;
        this.unseelct = unseelct;
    }

    public ViewBackgroundListener(int selectColor, int unseelctColor){
       this(new ColorDrawable(selectColor),new ColorDrawable(unseelctColor));
    }

    /**
     * Resolves both color resource ids through the context's resources and wraps each one as a
     * flat color drawable.
     */
    public ViewBackgroundListener(Context context,
                                  int selectColorId , int unseelctColorId){
     this(new ColorDrawable(context.getResources().getColor(selectColorId)),
             new ColorDrawable(context.getResources().getColor(unseelctColorId)));
 }


    @Override
    public void onSelectIndexChanged(Activity activity,
                                     Object param, int unchecked, int checked) {
        // param must be a Sources.MultiViewSource whose views are TextViews. An index outside
        // 0..count-1, such as -1, leaves every view unselected.
        Sources.MultiViewSource source = (Sources.MultiViewSource) param;
        final int count = source.getViewCount();
        for (int i = 0 ; i < count ; i++){
            ((TextView) source.getViewAt(i)).setBackground( i != checked ? unseelct : selelect);
        }
    }
}
