package app.support;

import android.view.View;

/** A view click listener. */
public interface ClickHandler extends View.OnClickListener {
}
