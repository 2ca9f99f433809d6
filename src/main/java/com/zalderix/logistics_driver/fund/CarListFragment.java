/*
 * Shows the user's bound cars in a swipe-menu list. It loads them with a POST to v1/user/carList
 * and renders the first car with a header layout and every other car with a normal row layout.
 * Rows offer three actions: set as default car, unbind (after a confirmation dialog), or tap to
 * open the car for editing. A successful action, a retry, or an EventRefresh of type 3 reloads the
 * whole list through addEmptyView. EventBus registration in bindViews is paired with
 * unregistration in onDestroyView.
 */
package com.zalderix.logistics_driver.fund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalderix.logistics_driver.entity.ResBaseCar;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.passport.rx.HttpFunc;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import apierror.ApiErrorChecker;
import com.google.gson.reflect.TypeToken;

public class CarListFragment extends ActionbarFragment {

  @BindView(R.id.recycler_view) SwipeMenuRecyclerView listView;

  private Unbinder unbinder;
  /**
   * The same list instance is handed to the adapter, so clearing it here also empties the
   * adapter's data.
   */
  protected List<ResBaseCar> cars;
  /**
   * Replaced with a new adapter on every non-empty load.
   */
  protected CarListAdapter adapter;
  /**
   * Captured in bindViews; the adapter's onCreateViewHolder inflates rows with this field and
   * ignores its own constructor argument.
   */
  protected Context context;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_car_list;
  }

  @Override
  protected View getContentView() {
    return listView;
  }

  @Override
  protected void setupActionbar(Actionbar actionbar) {
    actionbar.setTitle(getString(R.string.title_car));
    actionbar.setMenuRightLabel(getString(R.string.string_add));
    // The right menu item opens the add-car page.
    actionbar.setOnMenuRightClick(v -> PageNavigator.openAddCar(getContext()));
  }

  @Override
  protected void bindViews() {
    // Binding must come first so that listView is non-null before setLayoutManager and the load.
    unbinder = ButterKnife.bind(this, getView());
    // Registered before the first load; onDestroyView unregisters it, so refresh events arrive
    // only while the view exists.
    EventBus.getDefault().register(this);
    context = getContext();
    listView.setLayoutManager(new LinearLayoutManager(context));
    addEmptyView();

  }

  @Override
  public void onRetry() {
    addEmptyView();
  }

  /**
   * Loads, or reloads, the car list and replaces what is shown.
   */
  private void addEmptyView() {

    // Asks for page 1 with a page size of 1000, so one request returns at most the first 1000
    // cars.
    MapUtil.CustomerHashMap param = MapUtil.newMap().append("pageNo", 1).append("pageSize", 1000);
    OilMarketHttpFactory.getInstance().getHttpMethods().getApi().post("v1/user/carList", param)
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .map(new HttpFunc<ResPageNew<ResBaseCar>>(new TypeToken<HttpResult<ResPageNew<ResBaseCar>>>() {}.getType()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ResPageNew<ResBaseCar>>() {
          @Override
          public void accept(ResPageNew<ResBaseCar> rpn) throws Exception {
            showContent();
            // The list is reused and cleared in place rather than replaced, which keeps it shared
            // with the current adapter.
            if (cars == null) {
              cars = new ArrayList<>();
            } else {
              cars.clear();
            }
            // A non-empty page creates a fresh adapter. An empty or null page notifies the old
            // adapter over the now-cleared list, so stale rows disappear before the no-vehicles
            // message appears.
            if (rpn.getList() != null && rpn.getList().size() != 0) {
              cars.addAll(rpn.getList());
              adapter = new CarListAdapter(getActivity(), cars);
              listView.setAdapter(adapter);
            } else {
              if (adapter != null) {
                adapter.notifyDataSetChanged();
              }
              showMessage("暂无车辆信息");
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // API errors go to the maintenance page manager. Anything else shows the error
            // state, from which onRetry reloads.
            if (ApiErrorChecker.isApiError(throwable)) {
              getMaintainPageManager().showMaintain(throwable);
            } else {
              throwable.printStackTrace();
              showError(throwable);
            }
          }
        });
  }

  /**
   * Position 0 uses view type 0, the header, and every later position uses type 1. For example,
   * with 3 cars, position 0 is the header and positions 1 and 2 are normal rows.
   */
  class CarListAdapter extends RecyclerView.Adapter {
    List<ResBaseCar> cars;

    public CarListAdapter(Context context, List<ResBaseCar> cars) {
      this.cars = cars;
    }

    @Override
    public int getItemCount() {
      return cars.size();
    }

    @Override
    public long getItemId(int position) {
      // The id is simply the position, so it changes whenever the list order changes.
      return position;
    }

    @Override
    public int getItemViewType(int position) {
      if (position == 0) {
        return 0;
      } else {
        return 1;
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 0) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_car_header, parent, false);
        return new HeaderViewHolder(view);
      } else if (viewType == 1) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_car, parent, false);
        return new AbstractViewHolder(view);
      }
      // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
      return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The type is derived from the position again, which matches the holder because
      // onCreateViewHolder used the same rule.
      int viewType = getItemViewType(position);
      if (viewType == 0) {
        bindHeaderViewHolder(holder, cars.get(position));
      } else if (viewType == 1) {
        bindItemViewHolder(holder, cars.get(position));
      }
    }

    /**
     * 普通item绑定
     */
    private void bindItemViewHolder(RecyclerView.ViewHolder holder, final ResBaseCar car) {
      AbstractViewHolder viewHolder = (AbstractViewHolder) holder;
      // Only normal rows have a set-default button; the header holder has no tvOk.
      viewHolder.tvOk.setVisibility(View.VISIBLE);
      viewHolder.tvName.setText(car.getVehiclePlateNo());
      viewHolder.tvUserName.setText(car.getVehicleHolder());
      viewHolder.tvStatusCheck.setText(car.getCheck());
      // The cast assumes the root of item_car is a SwipeHorizontalMenuLayout; the listeners close
      // its menu before acting.
      final SwipeHorizontalMenuLayout layout = (SwipeHorizontalMenuLayout) viewHolder.itemView;
      viewHolder.tvOk.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          layout.smoothCloseMenu();
          // On success the list reloads, which rebuilds the adapter and may put this car in
          // another position.
          setDefaultCar(car.getId());
        }
      });
      // Unbinding goes through a confirmation dialog, unlike setting the default car, which fires
      // at once.
      viewHolder.tvUnbind.setOnClickListener(
          new CarListFragment$CarListAdapter$UnbindClickListener(this, CarListFragment.this, layout, car));
      // Tapping the row opens the add-car page in "update" mode with this car's id.
      viewHolder.itemView.setOnClickListener(v -> PageNavigator.openAddCarWithData(getContext(), car.getId(), "update"));
    }

    private void bindHeaderViewHolder(RecyclerView.ViewHolder holder, final ResBaseCar car) {
      HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
      viewHolder.tvName.setText(car.getVehiclePlateNo());
      viewHolder.tvHolder.setText(car.getVehicleHolder());
      viewHolder.tvStatusCheck.setText(car.getCheck());
      SwipeHorizontalMenuLayout layout = (SwipeHorizontalMenuLayout) viewHolder.itemView;
      //头部条目的解绑按钮下移60dp
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.tvUnbind.getLayoutParams();
      // dpToPx turns 60dp into pixels for this device. The cast requires tvUnbind's parent to be a
      // LinearLayout, and the margin is set again on every bind.
      layoutParams.topMargin = DisplayUtils.dpToPx(getContext(), 60.0F);
      viewHolder.tvUnbind.setOnClickListener(
          new CarListFragment$CarListAdapter$HeaderUnbindClickListener(this, CarListFragment.this, layout, car));
      viewHolder.itemView.setOnClickListener(v -> PageNavigator.openAddCarWithData(getContext(), car.getId(), "update"));
    }

    /**
     * Package-private so the confirm listeners, which are separate classes in this package, can
     * call it.
     */
    final void unbindCar(String carId) {
      MapUtil.CustomerHashMap param = MapUtil.newMap().append("carId", carId);

      // Sends the car id in a GET and receives the reply as a raw JSON string that is parsed by
      // hand below.
      OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/user/unBindCar", param)
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<String>() {
            @Override
            public void accept(String json) throws Exception {
              JSONObject jsonObject = new JSONObject(json);
              // Code 10000 is treated as success and reloads the list; any other code shows the
              // server's message in a long toast.
              if (jsonObject.getInt("code") == 10000) {
                addEmptyView();
              } else {
                Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              // A NullPointerException is dropped silently; every other error goes to
              // ErrorHandler.
              if (!(throwable instanceof NullPointerException))
                ErrorHandler.handle(getContext(), throwable);
            }

          });
    }

    /**
     * Makes the given car the default car and reloads the list on success.
     */
    private void setDefaultCar(String carId) {

      MapUtil.CustomerHashMap param = MapUtil.newMap().append("carId", carId);
      OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/user/setDefaultCar", param)
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<String>() {
            @Override
            public void accept(String json) throws Exception {
              JSONObject object = new JSONObject(json);
              // 10000 is the same success code that unbindCar checks.
              if (object.getInt("code") == 10000) {
                addEmptyView();
              } else {
                // A failed code goes to the maintenance page manager before the toast, unlike the
                // same case in unbindCar.
                getMaintainPageManager().showMaintain(object.getInt("code"));
                Toast.makeText(getActivity(), object.getString("message"), Toast.LENGTH_LONG).show();
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              // As in unbindCar, a NullPointerException is swallowed and every other error is
              // handled by ErrorHandler.
              if (!(throwable instanceof NullPointerException))
                ErrorHandler.handle(getContext(), throwable);
            }

          });
    }
  }

  protected class AbstractViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled by ButterKnife in the constructor, so the adapter can use these fields as soon as the
     * holder exists.
     */
    @BindView(R.id.tv_name) TextView tvName;  //车牌号
    @BindView(R.id.tv_user_name) TextView tvUserName;  //车主
    @BindView(R.id.tv_status_check) TextView tvStatusCheck; //审核状态
    @BindView(R.id.tv_ok) TextView tvOk; //默认车辆
    @BindView(R.id.tv_unbind) TextView tvUnbind; //解绑
    @BindView(R.id.sml) SwipeHorizontalMenuLayout sml;

    public AbstractViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  protected class HeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * The header row has tvHolder and tvStatus instead of the normal row's tvUserName and tvOk.
     */
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.tv_status_check) TextView tvStatusCheck;
    @BindView(R.id.tv_holder) TextView tvHolder;
    @BindView(R.id.tv_unbind) TextView tvUnbind;
    @BindView(R.id.sml) SwipeHorizontalMenuLayout sml;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is set in bindViews, so that method must have run before the view is destroyed.
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onEventMainThread(EventRefresh event) {
    if (event.getType() == 3)
      addEmptyView();
  }
}
