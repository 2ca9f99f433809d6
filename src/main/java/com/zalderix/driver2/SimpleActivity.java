/*
 * Activity that hosts a single fragment, created from the class name in the intent extra
 * "fragment_name" and added under that same name as its tag. initView stores the name in
 * fragmentName, and the other callbacks use it to find the fragment and forward activity results,
 * back presses, new intents and permission results to it.
 */
package com.zalderix.driver2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * simple activity which hosts a single fragment named by the intent extras.
 */
public class SimpleActivity extends BaseActivity {

    private String fragmentName;

    /**
     * Builds the extras an Intent for this activity needs; initView reads the fragment class name
     * back from the same key and passes the whole bundle as the fragment's arguments.
     */
    public static Bundle createArguments(String fragmentName){
        Bundle bundle = new Bundle();
        bundle.putString("fragment_name", fragmentName);
        return  bundle;
    }

    /**
     * Optional interface for the hosted fragment; onBackPressed and onNewIntent check for it with
     * instanceof.
     */
    public interface IntentBackHandler {
        void handleNewIntent(Intent intent);
        /**
         * consume the back press
         * @return true if you already handle the back press.
         */
        boolean consumeBackPress();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the hosted fragment first and then to the page's image picker returned by
        // getLoader.
        getSupportFragmentManager().findFragmentByTag(fragmentName).onActivityResult(requestCode, resultCode,data);
        getLoader().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        boolean rest;
        if (fragment instanceof IntentBackHandler) {
            rest = ((IntentBackHandler) fragment).consumeBackPress();
        }else {
            rest = false;
        }
        // Default back handling runs only when the fragment is not an IntentBackHandler or its
        // consumeBackPress returns false.
        if(!rest) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent, and the fragment's arguments
        // are replaced by its extras before the handler sees the intent.
        setIntent(intent);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        fragment.setArguments(intent.getExtras());
        if (fragment instanceof IntentBackHandler) {
            ((IntentBackHandler) fragment).handleNewIntent(intent);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment frg = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if(frg!= null){
            frg.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        Bundle args  = getIntent().getExtras();
        // The name is read even when restoring, because fragmentName must be set for the later tag
        // lookups.
        fragmentName= args.getString("fragment_name");
        if (savedInstanceState != null) {
            // After recreation the fragment manager restores the fragment itself, so adding it
            // again here would create a second copy.
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = Fragment.instantiate(this, fragmentName, args);
        ft.add(R.id.fragment_container, fragment, fragmentName);
        ft.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_simple;
    }
}
