/*
 * Base fragment that keeps the Context from onAttach for subclasses. Whenever the fragment is
 * hidden or shown, it reports page end or start to Baidu statistics under the concrete class's
 * simple name.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.fragment.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.baidu.mobstat.StatService;

public abstract class BaseFragment extends Fragment{

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            StatService.onPageEnd(context, getClass().getSimpleName());
        } else {
            StatService.onPageStart(context, getClass().getSimpleName());
        }
    }
}
