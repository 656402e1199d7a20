package com.sellatec.buyhouseinbeijing.mvp.ui.fragment.base;

import android.content.Context;
import android.support.v4.a.k;

import com.baidu.mobstat.StatService;

public abstract class BaseFragment extends k{

    protected Context context;

    @Override
    public void a(Context context) {
        super.a(context);
        // Kept so subclasses can build toasts and intents after attachment.
        this.context = context;
    }

    @Override
    public void a(boolean visible) {
        super.a(visible);
        if (visible) {
            StatService.onPageEnd(context, getClass().getSimpleName());
        } else {
            StatService.onPageStart(context, getClass().getSimpleName());
        }
    }
}
