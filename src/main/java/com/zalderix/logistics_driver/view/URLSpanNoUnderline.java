package com.zalderix.logistics_driver.view;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * @Description: 设置html样式
 */
public class URLSpanNoUnderline extends URLSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the base link styling but draws no underline.
        ds.setUnderlineText(false);
    }


    protected URLSpanNoUnderline() {
        super((String) null);
    }


}
