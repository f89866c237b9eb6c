/*
 * Inflates the layout only when rootView is still null, and on later view creations hands back
 * that same view. Both onActivityCreated and onResume call load, and the loaded flag lets only the
 * first of them go through. So a non-lazy fragment initialises when its activity is created, and a
 * lazy one on its first resume. The title bar is looked up from rootView the first time it is
 * asked for, then cached. The host activity from onAttach serves the loading dialog.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.demo.action.TitleBarAction;
import com.hjq.demo.action.ToastAction;
import com.hjq.demo.common.MyActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The app's fragment base: its layout is inflated once and kept, initView then initData run once,
 * when the host activity is created (or, for a lazy fragment, when it first resumes).
 */
public abstract class BaseFragment<A extends MyActivity> extends Fragment
        implements View.OnClickListener, ToastAction, TitleBarAction {

    /**
     * Set in onAttach through an unchecked cast whose erasure is MyActivity, so a host of another
     * type fails there with ClassCastException.
     */
    public A attachActivity;
    public int page = 1;
    public int pageSize = 10;
    public boolean hasNextPage;
    public RefreshLayout pageRefreshLayout;
    public View titleRoot;

    public View rootView;
    public TitleBar titleBar;
    /**
     * Never reset here, so initView and initData do not run again when the view is recreated; the
     * kept rootView still holds the views they set up.
     */
    public boolean loaded;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /** Whether initView and initData wait until the fragment first resumes. */
    public boolean isLazyLoad() {
        return false;
    }

    /** Whether the layout's title bar is kept below the status bar. */
    public boolean hasTitleBar() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachActivity = (A) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the kept root is detached from its old container
        // before it is returned; otherwise attaching it again would throw IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onResume calls load as well, so for a non-lazy fragment that later call returns at once
        // on the loaded flag.
        if (!isLazyLoad()) {
            load();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    public void load() {
        if (loaded) {
            return;
        }
        // Set before initView, so a call to load from inside initView or initData returns instead
        // of running them twice.
        loaded = true;
        if (hasTitleBar() && getTitleBar() != null) {
            ImmersionBar.setTitleBar(this, getTitleBar());
        }
        initView();
        initData();
    }

    @Override
    public TitleBar getTitleBar() {
        // A null result from obtainTitleBar leaves the field null, so each later call searches the
        // root again.
        if (titleBar == null && rootView instanceof ViewGroup) {
            titleBar = obtainTitleBar((ViewGroup) rootView);
        }
        return titleBar;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        // Searches only rootView, which is null before onCreateView; the caller's choice of V is
        // checked only when the result is assigned.
        return (V) rootView.findViewById(id);
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            // All views share this fragment as listener; onClick is empty here, so subclasses
            // override it to tell the views apart.
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(requireContext(), id);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    /** The host's wait dialog. */
    public void showLoading() {
        // Needs attachActivity, so it works only after onAttach.
        attachActivity.showDialog();
    }

    public void hideLoading() {
        attachActivity.hideDialog();
    }
}
