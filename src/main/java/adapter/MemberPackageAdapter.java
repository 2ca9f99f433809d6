package adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.member.model.ResMemberPackage;

import recycler.ItemListAdapter;
import recycler.ItemViewHolder;

/**
 * Member packages to choose from. A package shows as selected while its checked flag is set; a
 * tap is reported to the listener, which keeps the choice single.
 */
public class MemberPackageAdapter extends ItemListAdapter<ResMemberPackage> {

    private OnItemSelectListener listener;

    public MemberPackageAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The first checked package, or null when none is checked.
     */
    public ResMemberPackage getSelectedItem() {
        for (ResMemberPackage item : getItems()) {
            if (item.isChecked()) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_member_package;
    }

    @Override
    protected void convert(ItemViewHolder holder, ResMemberPackage item, int position, int viewType) {
        holder.setText(R.id.package_name, item.getName());
        // The price paid is the money, or the preferential price where no money is given.
        String price = TextUtils.isEmpty(item.getMoney()) ? item.getPreferentialPrice() : item.getMoney();
        holder.setText(R.id.tv_package, "¥" + (price == null ? "" : price));
        holder.itemView.setSelected(item.isChecked());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(item, holder.getAdapterPosition());
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelected(ResMemberPackage item, int position);
    }
}
