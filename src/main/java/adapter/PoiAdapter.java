/*
 * Lists POI search results with name, address and distance. A tap on a row is forwarded to the
 * PoiClickListener with the result and its bound position; without a listener, taps do nothing.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.model.MapSearchPoiModel;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

public class PoiAdapter extends ItemListAdapter<MapSearchPoiModel> {

    private PoiClickListener listener;

    public PoiAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setListener(PoiClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ItemViewHolder holder, MapSearchPoiModel model, int position, int viewType) {
        holder.setText(R.id.tv_title, model.getLocationName());
        holder.setText(R.id.tv_address, model.getLocationAddress());
        holder.getView(R.id.poi_container).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPoiClick(model, position);
            }
        });
        TextView tvDistance = holder.getView(R.id.tv_distance, TextView.class);
        // A distance of -1 hides the label but keeps its space (INVISIBLE rather than GONE).
        // Values of 1000 or more are divided by 1000 and suffixed "km", and smaller values are
        // suffixed "m".
        if (model.getDistance() == -1) {
            tvDistance.setVisibility(View.INVISIBLE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            if (model.getDistance() >= 1000) {
                tvDistance.setText(model.getDistance() / 1000 + "km");
            } else {
                tvDistance.setText(model.getDistance() + "m");
            }
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.mp_include_search_poi_item;
    }

    public interface PoiClickListener {
        void onPoiClick(MapSearchPoiModel routeModel, int position);
    }
}
