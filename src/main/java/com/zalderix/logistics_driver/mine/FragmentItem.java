/*
 * Holds a Fragment together with a checked flag. The fragment is set once in the constructor,
 * while the flag can be read and changed at any time afterwards.
 */
package com.zalderix.logistics_driver.mine;

import androidx.fragment.app.Fragment;

public class FragmentItem {
    private boolean checked;
    private Fragment fragment;

    public FragmentItem(Fragment fragment, boolean checked) {
        this.fragment = fragment;
        this.checked = checked;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
