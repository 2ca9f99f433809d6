/*
 * Lists candidate routes with project, formatted time and formatted distance. The selected route
 * gets black text on a blue card, and other routes get primary-colored text on white. Tapping an
 * unselected route reports its route id to the RouteClickListener. The adapter never changes any
 * selection flag itself.
 */
package adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.map.DisplayUtils;

import com.zalderix.common.utils.DateFormatter;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.model.MapMultilineModel;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

public class MapRouteAdapter extends ItemListAdapter<MapMultilineModel> {

    private RouteClickListener listener;

    public MapRouteAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Returns null only for an empty list. When items exist but none is flagged, it returns a new
     * empty MapMultilineModel instead of null. Callers can therefore get a non-null model that
     * matches no row.
     */
    public MapMultilineModel getSelectedModel() {
        if (getItems().size() == 0) {
            return null;
        }
        MapMultilineModel model = new MapMultilineModel();
        for (MapMultilineModel item : getItems()) {
            if (item.isSelected()) {
                model = item;
                break;
            }
        }
        return model;
    }

    public void setListener(RouteClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ItemViewHolder holder, MapMultilineModel model, int position, int viewType) {
        int textColor;
        if (model.isSelected()) {
            textColor = holder.itemView.getResources().getColor(R.color.black);
        } else {
            textColor = holder.itemView.getResources().getColor(R.color.colorPrimary);
        }

        holder.setText(R.id.tv_project, model.getProject());
        holder.setTextColor(R.id.tv_project, textColor);

        holder.setText(R.id.tv_time, DateFormatter.format(model.getTime()));
        holder.setTextColor(R.id.tv_time, textColor);

        holder.setText(R.id.tv_route_distance, DisplayUtils.formatDistance(model.getDistance()));
        holder.setTextColor(R.id.tv_route_distance, textColor);

        // Taps on the route that is already selected are ignored, so the listener only hears about
        // changes.
        holder.getView(R.id.route_container).setOnClickListener(v -> {
            if (model.isSelected()) {
                return;
            }
            if (listener != null) {
                listener.onRouteClick(model.getRouteId());
            }
        });

        // The background is set in both branches because a recycled row view keeps whatever
        // background its previous row had.
        ConstraintLayout container = (ConstraintLayout) holder.getView(R.id.route_container);
        if (model.isSelected()) {
            container.setBackgroundResource(R.drawable.bdr_cp_card_blue);
        } else {
            container.setBackgroundColor(getRecyclerView().getContext().getResources().getColor(R.color.bdr_cp_white));
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.mp_include_map_route_item;
    }

    public interface RouteClickListener {
        void onRouteClick(int routeId);
    }
}
