/*
 * Base fragment that inflates the subclass layout, binds ButterKnife views, and runs loadData at
 * most once. The load happens only after the view exists and the fragment has been marked visible
 * through setUserVisibleHint. onCreateView calls initView and then tries lazyLoad, and
 * setUserVisibleHint(true) tries again, so whichever arrives second triggers the load. Clicks on
 * views using this fragment as listener are forwarded to onViewClick for subclasses to override.
 */
package com.rallenex.tecsa.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public Context context;
    public Activity activity;
    public boolean isLoading=false;
    /**
     * findView lookups keyed by view id; recreated on every onCreateView so views from an earlier
     * inflation are not returned.
     */
    private SparseArray<View> viewCache;
    /**
     * Cleared after the first loadData and never set back to true here, so a recreated view does
     * not load again.
     */
    private boolean isFirstLoad = true;

    private Unbinder unbinder;
    protected View rootView;
    private boolean isUserVisible;
    private boolean isViewCreated;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        activity= (Activity) context;
        this.context=context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCache = new SparseArray<>();
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initView runs before isViewCreated is set, so subclasses can use findView there while
        // lazyLoad cannot fire yet.
        initView();
        isViewCreated = true;
        lazyLoad();
        return rootView;
    }


    protected void lazyLoad() {
        // Example: a hint of true arriving before the view exists only records visibility, and the
        // later onCreateView call then performs the load.
        if (!isFirstLoad || !isViewCreated || !isUserVisible) {
            return;
        }
        loadData();
        isFirstLoad = false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUserVisible = true;
            lazyLoad();
        } else {
            isUserVisible = false;
        }
    }

    @Override
    public void onClick(View view) {
        onViewClick(view);
    }

    public void onViewClick(View view) {

    }



    @SuppressWarnings("unchecked")
    protected <E extends View> E findView(int id) {
        // Returns null before onCreateView; a null lookup is stored too, but since get then
        // returns null the lookup is simply retried next time.
        if (rootView == null) return null;
        E view = (E) viewCache.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    public abstract int getLayoutId();
    public abstract void initView();
    public abstract void loadData();



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this depends on that having run.
        unbinder.unbind();
    }

}
