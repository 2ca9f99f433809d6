/*
 * Binds a list of logo image addresses to item_member_enterprise rows, loading each address into
 * the row's image view through GlideUtils.
 */
package adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

/**
 * Logos of the enterprises the member centre names; each item is a logo's image address.
 */
public class EnterpriseLogoAdapter extends ItemListAdapter<String> {
    public EnterpriseLogoAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_member_enterprise;
    }

    @Override
    protected void convert(ItemViewHolder holder, String logo, int position, int viewType) {
        ImageView image = holder.getView(R.id.img_member_enterprise);
        // Both drawable arguments get comp_icon, so whichever one GlideUtils shows, it is the same
        // default icon.
        GlideUtils.loadImageView(image.getContext(), logo, image, R.drawable.comp_icon, R.drawable.comp_icon);
    }
}
