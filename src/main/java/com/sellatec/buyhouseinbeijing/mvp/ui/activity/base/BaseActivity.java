package com.sellatec.buyhouseinbeijing.mvp.ui.activity.base;

import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

public class BaseActivity extends FragmentActivity
{
    /**
     * Binds the @BindView fields and @OnClick methods as soon as the content is set, so that
     * subclasses can use them on the next line.
     */
    @Override public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
}
