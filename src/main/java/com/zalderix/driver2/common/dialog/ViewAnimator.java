/*
 * Base for view animations. A subclass fills a shared AnimatorSet in buildAnimators, and
 * startAnimation first resets the view's transform and settles a size, then applies the duration,
 * interpolator, delay and listener before starting the set. The same set is reused for every run.
 */
package com.zalderix.driver2.common.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/**
 * 动画执行者(执行指定的目标View动画).
 *
 */
public abstract class ViewAnimator {

	/**
	 * Milliseconds; 250 unless changed, applied to the whole set.
	 */
	private long duration = 250;
	private long startDelay;

	private final AnimatorSet animatorSet = new AnimatorSet();

	private Animator.AnimatorListener listener;
	private Interpolator interpolator;

	public ViewAnimator() {
		super();
	}

	/**
	 * 设置监听.
	 *
	 * @param listener the animator listener
	 * @return this
	 */
	public ViewAnimator setListener(Animator.AnimatorListener listener) {
		// The old listener is removed at once; the new one is only attached on the next start.
		if(this.listener != null) {
			animatorSet.removeListener(this.listener);
		}
		this.listener = listener;
		return this;
	}

	protected void startAnimation(View contentView, int w, int h) {
		resetView(contentView);
		// A non-positive size, such as 0 from animate or MATCH_PARENT (-1) from layout params,
		// falls back to the measured size.
		if(w <= 0 || h<= 0){
			if(contentView.getMeasuredWidth() == 0){
				// The view is measured with unspecified specs only when no measurement exists yet,
				// which gives its natural size.
				contentView.measure(0, 0);
			}
			w = contentView.getMeasuredWidth();
			h = contentView.getMeasuredHeight();
		}
		buildAnimators(animatorSet, contentView, w, h);
		animatorSet.setDuration(duration);
		if(interpolator != null) {
			animatorSet.setInterpolator(interpolator);
		}
		if(startDelay > 0){
			animatorSet.setStartDelay(startDelay);
		}
		if(listener != null) {
			// Removing the listener first keeps it attached only once, even though the set is
			// reused across starts.
			animatorSet.removeListener(listener);
			animatorSet.addListener(listener);
		}
		animatorSet.start();
	}

	/**
	 * bulild the animators.
	 * @param animatorSet the animator set which allows you to control the start/end state of each Animator in that set.
	 * @param contentView content view
	 * @param w contentView's width
	 * @param h contentView's height
	 */
	public abstract void buildAnimators(AnimatorSet animatorSet, View contentView, int w, int h);

	public void animate( View contentView) {
		animateWithSize(contentView, 0, 0);
	}

	public void animateWithParams(View contentView, ViewGroup.LayoutParams params) {
		if(params == null) {
			animate(contentView);
		}else {
			animateWithSize(contentView, params.width, params.height);
		}
	}
	public void animateWithSize(View contentView, int w, int h) {
		startAnimation(contentView, w, h);
	}

	protected void resetView(View contentView) {
		contentView.setAlpha(1);
		contentView.setScaleX(1);
		contentView.setScaleY(1);
		contentView.setTranslationX(0);
		contentView.setTranslationY(0);
		contentView.setRotation(0);
		contentView.setRotationY(0);
		contentView.setRotationX(0);
	}

}
