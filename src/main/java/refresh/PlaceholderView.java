package refresh;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that can stand aside for an empty or a loading placeholder, with a footer that shows
 * whether more rows can be loaded.
 */
public interface PlaceholderView {

    RecyclerView getRecyclerView();

    /**
     * Hides the list and shows the empty placeholder.
     */
    void showEmpty(int offset);

    /**
     * Hides the list and shows the loading placeholder.
     */
    void showLoading(int offset);

    /**
     * @param state 1 hidden, 2 more can be loaded, 3 loading more, 4 nothing more to load
     */
    void setFooterState(int state);
}
