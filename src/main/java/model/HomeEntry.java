package model;

import android.content.Context;

/**
 * One entry of the home page's grid: its title, icon and the type that picks the page it opens.
 */
public interface HomeEntry {

    String getTitle(Context context);

    int getIconRes();

    int getType();
}
