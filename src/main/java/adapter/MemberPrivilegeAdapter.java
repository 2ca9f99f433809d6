/*
 * Binds MemberPrivilegesModel items to item_privileges rows: each row's icon is set from the
 * model's drawable resource id and its label from the privilege name.
 */
package adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.member.model.MemberPrivilegesModel;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

/**
 * The member privileges of the member centre: each item's icon and name.
 */
public class MemberPrivilegeAdapter extends ItemListAdapter<MemberPrivilegesModel> {
    public MemberPrivilegeAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_privileges;
    }

    @Override
    protected void convert(ItemViewHolder holder, MemberPrivilegesModel model, int position, int viewType) {
        ImageView icon = holder.getView(R.id.img_privileges);
        // getResId is used as a drawable resource id, so every model needs a real drawable id.
        icon.setImageResource(model.getResId());
        holder.setText(R.id.tv_privileges, model.getPrivilegesName());
    }
}
