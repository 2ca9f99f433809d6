/*
 * Shows the user's bank cards in a swipeable list, with the first card as a header row and an
 * add-card row at the end. bindViews binds the views, registers with EventBus and starts
 * addEmptyView, which fetches up to 1000 cards in one request and replaces the list and adapter on
 * the main thread. The same load runs again on retry, on an EventRefresh of type 2 and after a
 * card is set as in use. Card rows offer an unbind action that opens phone verification, and the
 * add row checks the user's certification first.
 */
package com.zalderix.logistics_driver.fund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderix.common.network.HttpResult;
import app.map.DisplayUtils;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.ActionbarFragment;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResCard;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.entity.ResSignupDetail;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.glide.GlideUtils;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.passport.rx.HttpFunc;
import com.quabevik.core.util.Toaster;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CardListFragment extends ActionbarFragment {

    @BindView(R.id.list_view)
    SwipeMenuRecyclerView listView;
    /**
     * Created on the first successful load, then cleared and refilled on later ones; the adapter
     * holds this same list object.
     */
    protected List<ResCard> cards;

    protected CardAdapter adapter;
    /**
     * Taken in bindViews and used by the adapter to inflate rows and load icons.
     */
    protected Context context;

    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    protected void setupActionbar(Actionbar actionbar) {
        actionbar.setTitle(getString(R.string.driver_24));
    }

    @Override
    protected View getContentView() {
        return listView;
    }

    @Override
    protected void bindViews() {
        // Views must be bound before listView is used below; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, getView());
        // This registration is matched by the unregister in onDestroyView, so EventRefresh events
        // reach this fragment only while its view exists.
        EventBus.getDefault().register(this);
        context = getContext();
        listView.setLayoutManager(new LinearLayoutManager(context));
        addEmptyView();
    }

    /**
     * Loads the card list rather than adding a view: it requests page 1 with a page size of 1000
     * and maps the response through HttpFunc into a ResPageNew of ResCard; the subscription ends
     * when the fragment is destroyed.
     */
    private void addEmptyView() {

        MapUtil.CustomerHashMap params = MapUtil.newMap()
                .append("pageNo", 1)
                .append("pageSize", 1000);

        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/bankcard/list", params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map(new HttpFunc<ResPageNew<ResCard>>(new com.google.gson.reflect.TypeToken<HttpResult<ResPageNew<ResCard>>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rpn -> {
                    showContent();
                    if (cards == null) {
                        cards = new ArrayList<>();
                    } else {
                        cards.clear();
                    }
                    cards.addAll(rpn.getList());
                    // A new adapter is set on every load, so the whole list is rebound rather than
                    // updated item by item.
                    adapter = new CardAdapter(getActivity(), cards);
                    listView.setAdapter(adapter);
                }, e -> {
                    // API errors go to the maintenance page manager. Others show the error state,
                    // from which onRetry reloads.
                    if (apierror.ApiErrorChecker.isApiError(e)) {
                        getMaintainPageManager().showMaintain(e);
                    } else {
                        e.printStackTrace();
                        showError(e);
                    }
                });

    }

    @Override
    public void onRetry() {
        // Reloads the whole list from page 1, the same as the first load.
        addEmptyView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind may run only once per binding; bindViews creates a fresh binding for each new
        // view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventRefresh event) {
        if (event == null) {
            return;
        }
        // Only refresh events of type 2 trigger a reload; null events and other types are ignored.
        if (event.getType() != 2) {
            return;
        }
        addEmptyView();
    }

    /**
     * Holder for rows after the first card; besides the unbind action it has tvOk, which
     * bindCardItem makes visible and wires to useCard.
     */
    protected class AbstractViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.zalderix.logistics_driver.R.id.iv_logo)
        ImageView ivLogo;
        @BindView(com.zalderix.logistics_driver.R.id.tv_name)
        TextView tvName;
        @BindView(com.zalderix.logistics_driver.R.id.tv_user_name)
        TextView tvUserName;
        @BindView(com.zalderix.logistics_driver.R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_ok)
        TextView tvOk;
        @BindView(com.zalderix.logistics_driver.R.id.tv_unbind)
        TextView tvUnbind;
        @BindView(com.zalderix.logistics_driver.R.id.sml)
        SwipeHorizontalMenuLayout sml;

        public AbstractViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the first card, inflated from layout_card_header_item; it shows the holder name
     * in tvHolder and has no use action.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.zalderix.logistics_driver.R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_holder)
        TextView tvHolder;
        @BindView(com.zalderix.logistics_driver.R.id.tv_unbind)
        TextView tvUnbind;
        @BindView(com.zalderix.logistics_driver.R.id.sml)
        SwipeHorizontalMenuLayout sml;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.zalderix.logistics_driver.R.id.cv_add)
        FrameLayout cvAdd;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lays out cards.size() + 1 rows: the cards followed by one add-card footer. The constructor
     * ignores its context argument, and rows use the fragment's context field.
     */
    private class CardAdapter extends RecyclerView.Adapter {

        List<ResCard> cards;

        public CardAdapter(Context context, List<ResCard> cards) {
            this.cards = cards;
        }

        // 0: first card as header, 1: further cards, 2: "add card" footer
        @Override
        public int getItemViewType(int position) {
            // With no cards the only row, position 0, is the footer. With three cards, position 0
            // gives 0, positions 1 and 2 give 1, and position 3 equals cards.size() and gives 2.
            if (cards.size() == 0) {
                return 2;
            }
            if (position == 0) {
                return 0;
            }
            if (position == cards.size()) {
                return 2;
            }
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the id, so ids shift when the list changes.
            return position;
        }

        @Override
        public int getItemCount() {
            return cards.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Each type has its own layout; inflating with attachToRoot false leaves adding the
            // row to the RecyclerView.
            if (viewType == 0) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_card_header_item, parent, false);
                return new HeaderViewHolder(view);
            }
            if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_card_item, parent, false);
                return new AbstractViewHolder(view);
            }
            if (viewType == 2) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_card_footer_item, parent, false);
                return new FooterViewHolder(view);
            }

            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            int itemViewType = getItemViewType(position);

            // The empty-list check comes first, so cards.get is never reached when only the footer
            // is shown.
            if (cards.size() == 0) {
                bindFooterItem(holder);
            } else {
                if (itemViewType == 0) {
                    bindHeaderItem(holder, cards.get(position));
                } else if (itemViewType == 1) {
                    bindCardItem(holder, cards.get(position));
                } else if (itemViewType == 2) {
                    bindFooterItem(holder);
                }
            }
        }

        private void bindCardItem(RecyclerView.ViewHolder holder, ResCard card) {
            AbstractViewHolder vh = (AbstractViewHolder) holder;
            vh.tvOk.setVisibility(View.VISIBLE);

            vh.tvName.setText(card.getName());

            // For a number "1234567890123456" the text is the fixed mask followed by "3456"; "123"
            // would be shown in full.
            String no = card.getNo();

            // only the last four digits are shown
            vh.tvNo.setText(new StringBuilder("* * * * * * * *   ")
                    .append(no.length() > 4 ? no.substring(no.length() - 4) : no));

            vh.tvUserName.setText(card.getHolder());
            GlideUtils.loadImageView(context, card.getIcon(), vh.ivLogo, R.drawable.bg_bank_default, R.drawable.bg_bank_default);
            // The row's root is cast to SwipeHorizontalMenuLayout so that each action can close
            // the opened swipe menu before acting.
            SwipeHorizontalMenuLayout itemView = (SwipeHorizontalMenuLayout) holder.itemView;
            vh.tvOk.setOnClickListener(v -> {
                itemView.smoothCloseMenu();
                useCard(card.getId());
            });
            vh.tvUnbind.setOnClickListener(v -> {
                itemView.smoothCloseMenu();
                PageNavigator.openPhoneVerify(context, card.getId());
            });
        }

        /**
         * Posts to v1/bankcard/use/ plus the card id with an empty body map; on success the
         * ResSignupDetail result is ignored and the whole list reloads.
         */
        private void useCard(String id) {

            String url = "v1/bankcard/use/" + id;
            OilMarketHttpFactory.getInstance()
                    .getHttpMethods().getApi().post(url, MapUtil.newMap())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .map(new HttpFunc<>(new com.google.gson.reflect.TypeToken<HttpResult<ResSignupDetail>>() {
                    }.getType()))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(detail -> {
                        addEmptyView();
                    }, e -> {
                        if (apierror.ApiErrorChecker.isApiError(e)) {
                            getMaintainPageManager().showMaintain(e);
                        } else if (e instanceof NullPointerException) {
                            addEmptyView();
                        } else {
                            ErrorHandler.handle(getContext(), e);
                        }
                    });

        }

        private void bindHeaderItem(RecyclerView.ViewHolder holder, ResCard card) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;

            vh.tvName.setText(card.getName());
            String no = card.getNo();
            vh.tvHolder.setText(card.getHolder());
            // As with card rows, a number of four characters or fewer is shown whole.
            vh.tvNo.setText(new StringBuilder("* * * * * * * *  ")
                    .append(no.length() > 4 ? no.substring(no.length() - 4) : no));

            GlideUtils.loadImageView(context, card.getIcon(), vh.ivLogo, R.drawable.bg_bank_default, R.drawable.bg_bank_default);

            SwipeHorizontalMenuLayout itemView = (SwipeHorizontalMenuLayout) holder.itemView;

            // The params object from the view is changed in place, pushing the header's unbind
            // action 60 dp down; no new params are set on the view.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.tvUnbind.getLayoutParams();
            layoutParams.topMargin = DisplayUtils.dpToPx(getContext(), 60.0F);

            vh.tvUnbind.setOnClickListener(v -> {
                itemView.smoothCloseMenu();
                PageNavigator.openPhoneVerify(context, card.getId());
            });
        }

        private void bindFooterItem(RecyclerView.ViewHolder holder) {
            FooterViewHolder vh = (FooterViewHolder) holder;
            vh.cvAdd.setOnClickListener(v -> {
                // Adding a card needs a certification record with a nonzero status; a missing
                // record or status 0 shows the driver_134 string as a toast instead.
                if (UserSession.getUserCenter().getCert() != null && UserSession.getUserCenter().getCert().getStatus() != 0) {
                    PageNavigator.openPhoneVerify(context);
                } else {
                    Toaster.show(getContext(), Objects.requireNonNull(getContext()).getResources().getString(R.string.driver_134));
                }
            });
        }
    }

}
