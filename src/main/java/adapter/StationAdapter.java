/*
 * Shows gas station cards with name, address, distance, a payment tag and one price view per fuel.
 * Tapping a card opens the station detail page for that station's id. Payment type 0 selects the
 * customer_pay string, and any other value selects i_pay.
 */
package adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.StationDetailFragment;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.view.StationPriceView;
import com.zalderix.logistics_driver.utils.PageNavigator;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

import java.util.List;

public class StationAdapter extends ItemListAdapter<StationInfoModel> {

    private final Context context;

    public StationAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView);
        this.context = context;
    }

    @Override
    protected void convert(ItemViewHolder holder, StationInfoModel model, int position, int viewType) {
        LinearLayout priceList = (LinearLayout) holder.getView(R.id.ll_price_list);

        // populateFuels rebuilds the price views on every bind, so a recycled card never shows
        // another station's fuels.
        populateFuels(priceList, model.getFuelList());
        holder.setText(R.id.tv_name, model.getStationName());
        holder.setText(R.id.tv_station_address, model.getStationAddress());
        // The distance value is shown unconverted with a "KM" suffix.
        holder.setText(R.id.tv_station_distance, model.getDistance() + "KM");
        if (model.getPaymentType() == 0) {
            holder.setText(R.id.tv_custom_tag, context.getString(R.string.customer_pay));
        } else {
            holder.setText(R.id.tv_custom_tag, context.getString(R.string.i_pay));
        }
        CardView cardView = (CardView) holder.getView(R.id.cv);
        // Only the station id is passed; StationDetailFragment.newArguments turns it into the
        // page's arguments.
        cardView.setOnClickListener(v -> navigateToDetail(model.getId()));

        // Lets the card's parent views keep intercepting touch events, so scrolling gestures
        // started on a card still reach the enclosing list.
        cardView.requestDisallowInterceptTouchEvent(false);
    }

    /**
     * Old child views are removed first. A null or empty list leaves the container empty.
     */
    private void populateFuels(LinearLayout parent, List<StationInfoModel.FuelsDTO> fuels) {
        parent.removeAllViews();
        if (fuels == null || fuels.size() == 0) {
            return;
        }
        for (StationInfoModel.FuelsDTO fuel : fuels) {
            StationPriceView priceView = new StationPriceView(context);
            priceView.setData(fuel);
            parent.addView(priceView);
        }
    }

    private void navigateToDetail(String stationId) {
        PageNavigator.openSimplePage(context, StationDetailFragment.class.getName(), StationDetailFragment.newArguments(stationId));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.bdr_cp_include_station_item;
    }
}
