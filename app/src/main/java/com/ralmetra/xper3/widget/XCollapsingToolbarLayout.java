/*
 * Widens the material CollapsingToolbarLayout so code can register one listener that is told when
 * the scrim visibility flips. setScrimsShown keeps the last value in scrimsVisible and calls the
 * listener only when that value changes.
 */
package com.ralmetra.xper3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {
  public boolean scrimsVisible;
  public XCollapsingToolbarLayout.OnScrimsListener scrimsListener;

  public XCollapsingToolbarLayout(Context context) {
    super(context);
  }

  public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  // The animate argument is ignored, so the scrim change is always passed on as animated. Repeated
  // calls with the same visibility do not notify the listener.
  @Override
  public void setScrimsShown(boolean visible, boolean animate) {
    super.setScrimsShown(visible, true);
    if (this.scrimsVisible != visible) {
      this.scrimsVisible = visible;
      if (this.scrimsListener != null)
        this.scrimsListener.onScrimsChanged(this, visible);
    }
  }

  public void setOnScrimsListener(XCollapsingToolbarLayout.OnScrimsListener listener) {
    this.scrimsListener = listener;
  }

  public interface OnScrimsListener {
    void onScrimsChanged(XCollapsingToolbarLayout layout, boolean shown);
  }
}
