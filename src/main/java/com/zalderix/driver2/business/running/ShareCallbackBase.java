/*
 * Adapts three share callback interfaces to one abstract doShare(boolean). A Weixin share calls it
 * with false and a circle share with true. Success, failure and image generation do nothing unless
 * a subclass overrides them.
 */
package com.zalderix.driver2.business.running;

import com.zalderix.driver2.common.dialog.EnterShareDialog;
import com.zalderix.driver2.common.dialog.ShareDialog;
import com.lorlatro.third.sdk.weixin.ShareCallback;

public abstract class ShareCallbackBase implements ShareCallback, ShareDialog.ShareCallback, EnterShareDialog.ShareActions {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onWeixinShare() {
        doShare(false);
    }

    @Override
    public void onWeixinCircleShare() {
        doShare(true);
    }

    @Override
    public void shareGenImage() {

    }

    protected abstract void doShare(boolean circle);
}
