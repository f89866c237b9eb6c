/*
 * A horizontal swipe-to-reveal row: the child at index 0 is the content, and every later child is
 * a menu item placed beside it, shown by scrolling this view. dispatchTouchEvent drags the scroll
 * offset and decides on release whether to call open() or close(). Both animate getScrollX() with
 * a ValueAnimator. The static openMenu and touching fields are shared by every instance, so at
 * most one row stays open and only one row tracks a gesture at a time. onMeasure must run before
 * swiping, because it sets contentWidth (the total menu width) and snapDistance.
 */
package com.ralmetra.xper3.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.ralmetra.xper3.R;

@SuppressWarnings("unused")
public class SwipeMenuView extends ViewGroup {
  // menu that is currently open, shared by all instances
  public static SwipeMenuView openMenu;
  // set while one instance is handling a touch sequence
  public static boolean touching;
  /**
   * Raw screen position from the previous event; each ACTION_MOVE scrolls by the difference from
   * this point.
   */
  public PointF lastPoint;
  /**
   * contentWidth is the summed width of the menu children, which is also the furthest the row can
   * scroll; snapDistance is 40% of that.
   */
  public int contentWidth, snapDistance;
  /**
   * ignoreTouch is set on ACTION_DOWN when the touch closed another instance's menu; while it is
   * set, moves are not tracked and the release does not snap.
   */
  public boolean isTap, moved, isOpen, ignoreTouch;
  /**
   * Raw position of ACTION_DOWN, used to measure the total drag against touchSlop.
   */
  public PointF downPoint;
  public int touchSlop, pointerId, maxFlingVelocity, maxChildHeight;
  public View contentView;
  public VelocityTracker velocityTracker;
  /**
   * Only one of these should run at a time; open() and close() cancel both before starting a new
   * one.
   */
  public ValueAnimator closeAnimator, openAnimator;
  /**
   * All three default to true and can be set from the SwipeMenuView styleable attributes; when
   * rightMenuEnabled is false, the menus sit to the left and are revealed by a negative scroll.
   */
  public boolean swipeEnabled, leftMenuEnabled, rightMenuEnabled;

  public SwipeMenuView(Context context) {
    this(context, null);
  }

  public SwipeMenuView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Returns the row that is currently open, or null if none is open.
   */
  public static SwipeMenuView getViewCache() {
    return openMenu;
  }

  public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.lastPoint = new PointF();
    this.isTap = true;
    this.downPoint = new PointF();
    this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    this.maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    this.swipeEnabled = true;
    this.leftMenuEnabled = true;
    this.rightMenuEnabled = true;
    // Only attributes actually set in XML or style appear in getIndexCount(), so unset flags keep
    // the true defaults assigned above.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwipeMenuView, defStyleAttr, 0);
    int count = a.getIndexCount();
    for (int i = 0; i < count; i++) {
      int attr = a.getIndex(i);
      if (attr == R.styleable.SwipeMenuView_swipeEnabled)
        this.swipeEnabled = a.getBoolean(attr, true);
      else if (attr == R.styleable.SwipeMenuView_leftMenuEnabled)
        this.leftMenuEnabled = a.getBoolean(attr, true);
      else if (attr == R.styleable.SwipeMenuView_rightMenuEnabled)
        this.rightMenuEnabled = a.getBoolean(attr, true);
    }
    a.recycle();
  }

  /**
   * Cancelling a ValueAnimator still fires onAnimationEnd, so a cancelled close() still sets
   * isOpen false and a cancelled open() still sets it true.
   */
  public final void cancelAnimators() {
    if (this.closeAnimator != null && this.closeAnimator.isRunning())
      this.closeAnimator.cancel();
    if (this.openAnimator != null && this.openAnimator.isRunning())
      this.openAnimator.cancel();
  }

  /**
   * Clears the shared openMenu at once, but isOpen only turns false when the animation back to
   * scroll 0 ends.
   */
  public void close() {
    openMenu = null;
    if (this.contentView != null)
      this.contentView.setLongClickable(true);
    cancelAnimators();
    this.closeAnimator = ValueAnimator.ofInt(getScrollX(), 0);
    this.closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        scrollTo((Integer) animation.getAnimatedValue(), 0);
      }
    });
    this.closeAnimator.setInterpolator(new AccelerateInterpolator());
    this.closeAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        isOpen = false;
      }
    });
    this.closeAnimator.setDuration(300L).start();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // With swiping disabled, all gesture tracking below is skipped and children get plain
    // dispatch.
    if (!this.swipeEnabled)
      return super.dispatchTouchEvent(event);
    float deltaX;
    if (this.velocityTracker == null)
      this.velocityTracker = VelocityTracker.obtain();
    this.velocityTracker.addMovement(event);
    // The velocity tracker is created lazily on the first event and recycled on UP or CANCEL, so
    // each gesture gets a fresh one.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.moved = false;
        this.isTap = true;
        this.ignoreTouch = false;
        // Another instance is mid-gesture, so this view refuses the whole touch sequence by
        // returning false on DOWN.
        if (touching)
          return false;

        touching = true;
        this.lastPoint.set(event.getRawX(), event.getRawY());
        this.downPoint.set(event.getRawX(), event.getRawY());

        if (openMenu != null) {
          if (openMenu != this) {
            openMenu.close();
            // With left menus enabled, the gesture that closed the other row does nothing else
            // here.
            this.ignoreTouch = this.leftMenuEnabled;
          }

          // Stops the parent list from stealing the gesture while a menu is open.
          getParent().requestDisallowInterceptTouchEvent(true);
        }

        this.pointerId = event.getPointerId(0);
        break;
      case MotionEvent.ACTION_MOVE:
        if (this.ignoreTouch)
          break;

        // A positive delta means the finger moved left, which raises scrollX. For example, a
        // finger going from x=400 to x=350 gives delta 50.
        deltaX = this.lastPoint.x - event.getRawX();
        if (Math.abs(deltaX) > 10.0F || Math.abs(getScrollX()) > 10)
          getParent().requestDisallowInterceptTouchEvent(true);

        if (Math.abs(deltaX) > this.touchSlop)
          this.isTap = false;

        scrollBy((int) deltaX, 0);
        // Clamps the scroll to [0, contentWidth] for right menus and to [-contentWidth, 0] for
        // left menus. With contentWidth 300 and scroll 280, a delta of 50 gives 330, which is
        // clamped to 300.
        if (this.rightMenuEnabled) {
          if (getScrollX() < 0) {
            this.scrollTo(0, 0);
          }
          if (getScrollX() > this.contentWidth) {
            this.scrollTo(this.contentWidth, 0);
          }
        } else {
          if (getScrollX() < -this.contentWidth) {
            this.scrollTo(-this.contentWidth, 0);
          }
          if (getScrollX() > 0) {
            this.scrollTo(0, 0);
          }
        }

        this.lastPoint.set(event.getRawX(), event.getRawY());
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // moved is measured from the DOWN point, not the last point, so a drag that returns near
        // its start counts as not moved.
        if (Math.abs(event.getRawX() - this.downPoint.x) > this.touchSlop)
          this.moved = true;

        if (!this.ignoreTouch) {
          // Velocity is in pixels per second, capped at the system maximum fling velocity.
          this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
          float velocity = this.velocityTracker.getXVelocity(pointerId);
          // A fling faster than 1000 px/s wins over position. A leftward fling (negative velocity)
          // opens right menus and closes left ones, and a rightward fling does the reverse.
          if (Math.abs(velocity) > 1000.0F) {
            if (velocity < -1000.0F)
              if (this.rightMenuEnabled) {
                open();
              } else {
                close();
              }
            else
              if (!this.rightMenuEnabled) {
                open();
              } else {
                close();
              }
          } else if (Math.abs(getScrollX()) > this.snapDistance)
            open();
          else
            close();
        }

        if (this.velocityTracker != null) {
          this.velocityTracker.clear();
          this.velocityTracker.recycle();
          this.velocityTracker = null;
        }

        // Releases the shared lock so other rows can take the next gesture.
        touching = false;
        break;
    }

    return super.dispatchTouchEvent(event);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Makes this view and its children clickable, so they consume touches and keep receiving the
    // gesture.
    setClickable(true);
    this.contentWidth = this.maxChildHeight = 0;
    int contentViewWidth = 0, count = getChildCount();
    boolean remeasureMatchParent = false;
    // Without an exact height, match_parent children must be
    // measured again once this view's height is known.
    boolean match = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
    // Index 0 becomes contentView and sets this view's width; the visible children after it add to
    // contentWidth. The height is the tallest visible child plus padding.
    View child;
    for (int i = 0; i < count; i++) {
      child = getChildAt(i);
      child.setClickable(true);
      if (child.getVisibility() != GONE) {
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        this.maxChildHeight = Math.max(this.maxChildHeight, child.getMeasuredHeight());

        if (match && lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
          remeasureMatchParent = true;

        if (i > 0)
          this.contentWidth += child.getMeasuredWidth();
        else {
          this.contentView = child;
          contentViewWidth = child.getMeasuredWidth();
        }
      }
    }
    setMeasuredDimension(getPaddingLeft() + contentViewWidth + getPaddingRight(), this.maxChildHeight + getPaddingTop() + getPaddingBottom());
    // Integer math: contentWidth 250 gives 1000 / 10 = 100.
    this.snapDistance = this.contentWidth * 4 / 10;
    if (remeasureMatchParent) {
      // give match_parent children the final measured height
      int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
      for (int i = 0; i < count; i++) {
        child = getChildAt(i);
        if (child.getVisibility() != GONE) {
          ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
          if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // The child's current measured width is pinned into its layout params during the
            // remeasure, so only its height changes; the original width param is then restored.
            int width = lp.width;
            lp.width = child.getMeasuredWidth();
            measureChildWithMargins(child, widthMeasureSpec, 0, heightSpec, 0);
            lp.width = width;
          }
        }
      }
    }
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    // onMeasure casts each child's params to MarginLayoutParams, so children inflated from XML
    // must get this type.
    return new ViewGroup.MarginLayoutParams(getContext(), attrs);
  }

  @Override
  public void onDetachedFromWindow() {
    // Clears the static reference so a detached row is not kept as the open menu.
    if (this == openMenu) {
      openMenu.close();
      openMenu = null;
    }
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (!this.swipeEnabled)
      return super.onInterceptTouchEvent(event);

    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        // A horizontal drag beyond touchSlop is taken from the children, so they do not also react
        // to it.
        if (Math.abs(event.getRawX() - this.downPoint.x) > this.touchSlop)
          return true;

        break;

      case MotionEvent.ACTION_UP:
        if (this.rightMenuEnabled) {
          // While the right menu is open, a release on the still-visible part of the content (x
          // below width - scrollX) is intercepted, and it closes the row if it was a tap.
          if (getScrollX() > this.touchSlop && event.getX() < getWidth() - getScrollX()) {

            if (this.isTap)
              close();

            return true;
          }
        } else if (-getScrollX() > this.touchSlop && event.getX() > -getScrollX()) {

          if (this.isTap)
            close();

          return true;
        }

        // After a drag, the UP is kept from the children so a drag does not end in a click.
        if (this.moved)
          return true;

        break;
    }

    // The gesture that closed another row never reaches this row's children.
    if (this.ignoreTouch)
      return true;

    return super.onInterceptTouchEvent(event);
  }

  @Override
  public void onLayout(boolean changed, int leftOrigin, int topOrigin, int rightEdge, int bottomEdge) {
    int childCount = getChildCount();
    int right, left = getPaddingLeft(), subMenuRight = getPaddingLeft();
    View child;
    for (int i = 0; i < childCount; i++) {
      child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        // With right menus, the children are laid out left to right, so the menus fall past the
        // measured width. Otherwise each menu is placed leftward from paddingLeft at negative x,
        // and the first menu is nearest the content.
        if (i == 0 || this.rightMenuEnabled) {
          right = left + child.getMeasuredWidth();
          child.layout(left, getPaddingTop(), right, getPaddingTop() + child.getMeasuredHeight());
          left += child.getMeasuredWidth();
        } else {
          right = subMenuRight - child.getMeasuredWidth();
          child.layout(right, getPaddingTop(), subMenuRight, getPaddingTop() + child.getMeasuredHeight());
          subMenuRight -= child.getMeasuredWidth();
        }
      }
    }
  }

  @Override
  public boolean performLongClick() {
    // No long-press while the row is scrolled open beyond the touch slop.
    if (Math.abs(this.getScrollX()) > this.touchSlop)
      return false;

    return super.performLongClick();
  }

  public void setSwipeEnable(boolean enabled) {
    this.swipeEnabled = enabled;
  }

  /**
   * Sets itself as the shared openMenu at once. It animates to +contentWidth or -contentWidth with
   * an overshoot, and isOpen is set true only at the end.
   */
  public void open() {
    openMenu = this;
    if (this.contentView != null)
      this.contentView.setLongClickable(false);

    cancelAnimators();
    this.openAnimator = ValueAnimator.ofInt(getScrollX(), this.rightMenuEnabled ? this.contentWidth : -this.contentWidth);
    this.openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        scrollTo((Integer) animation.getAnimatedValue(), 0);
      }
    });
    this.openAnimator.setInterpolator(new OvershootInterpolator());
    this.openAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        isOpen = true;
      }
    });
    this.openAnimator.setDuration(300L).start();
  }
}
