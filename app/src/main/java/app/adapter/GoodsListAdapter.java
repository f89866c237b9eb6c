/*
 * Article list adapter holding an enabled flag, its context and two hooks read by this package's
 * click listeners: listener is cast to WorksFragment and callback to WorksFragment.ListCallback.
 */
package app.adapter;

import android.content.Context;

import java.util.List;

import app.callback.EmptyMarker;

public class GoodsListAdapter extends BaseArticleAdapter<Object> {
    public boolean enabled;
    public Context context;
    public GoodsListAdapter(Context context,boolean enabled) {
        super(context);
        this.context=context;
        this.enabled=enabled;
    }
    public EmptyMarker listener;
    /**
     * Declares no methods; it only marks the type that callback may hold.
     */
    public interface Callback {

    }
    public Callback callback;

}
