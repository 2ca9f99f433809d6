/*
 * Activity that supplies activity_mine_info as its layout id and leaves initView empty, so it
 * binds nothing and loads no data.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.os.Bundle;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;

public class MineInfoActivity extends BaseActivity {

  @Override
  public void initView(Context context, Bundle bundle) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_mine_info;
  }

}
