/*
 * Hosts three calculator fragments in one container and switches between them as the label radio
 * buttons change. onCreate recovers any fragments the fragment manager already holds, shows the
 * first one, then starts listening to the radio group. onCheckedChanged maps a button to an index
 * from 0 to 2, and showFragment hides every existing fragment, then shows the chosen one or
 * creates it and adds it under a tag equal to its index. The calculate button forwards to the
 * calculate method of whichever fragment the last showFragment call selected, which is held in
 * currentIndex.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellatec.buyhouseinbeijing.R;
import com.sellatec.buyhouseinbeijing.mvp.ui.activity.base.BaseActivity;
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.ApartmentFragment;
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.LimitedFragment;
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.NormalHouseFragment;

/**
 * 购房器主体活动
 */

public class CalculatorActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_label)
    RadioGroup mLabelGroup;
    @BindView(R.id.sv_calculator)
    ScrollView mScrollView;

    private FragmentManager fragmentManager;

    private NormalHouseFragment normalHouseFragment;
    private ApartmentFragment apartmentFragment;
    private LimitedFragment limitedFragment;

    /**
     * Index of the fragment last passed to showFragment; calculate dispatches on it, and its
     * starting value of 0 matches the fragment onCreate shows first.
     */
    private int currentIndex = 0;

    /**
     * Hides only fragments created so far, so a fragment that was never added is skipped.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (normalHouseFragment != null) {
            ft.hide(normalHouseFragment);
        }
        if (apartmentFragment != null) {
            ft.hide(apartmentFragment);
        }
        if (limitedFragment != null) {
            ft.hide(limitedFragment);
        }
    }

    /**
     * Example: with index 1 and no ApartmentFragment yet, the transaction hides the normal
     * fragment, adds a new ApartmentFragment to the container tagged "1" and commits; a later call
     * with 1 only shows it again. An index outside 0 to 2 still updates currentIndex and hides all
     * fragments, so none is shown.
     */
    public void showFragment(int index) {
        currentIndex = index;

        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);

        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        switch (index) {
            case 0:
                if (normalHouseFragment == null) {
                    normalHouseFragment = new NormalHouseFragment();
                    // The tag must equal the index, because onCreate looks up restored fragments
                    // by these tags.
                    ft.add(R.id.container, normalHouseFragment, "0");
                } else {
                    ft.show(normalHouseFragment);
                }
                break;
            case 1:
                if (apartmentFragment == null) {
                    apartmentFragment = new ApartmentFragment();
                    ft.add(R.id.container, apartmentFragment, "1");
                } else {
                    ft.show(apartmentFragment);
                }
                break;
            case 2:
                if (limitedFragment == null) {
                    limitedFragment = new LimitedFragment();
                    ft.add(R.id.container, limitedFragment, "2");
                } else {
                    ft.show(limitedFragment);
                }
                break;
            default:
                break;
        }
        ft.commit();
    }

    @OnClick(R.id.btn_calculate)
    public void calculate() {
        // Values outside 0 to 2 fall through and do nothing.
        switch (currentIndex) {
            case 0:
                normalHouseFragment.calculate();
                break;
            case 1:
                apartmentFragment.calculate();
                break;
            case 2:
                limitedFragment.calculate();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checked ids other than these three buttons are ignored.
        switch (checkedId) {
            case R.id.rb_normal:
                showFragment(0);
                break;
            case R.id.rb_apartment:
                showFragment(1);
                break;
            case R.id.rb_limited:
                showFragment(2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        // After a recreation the manager holds the fragments added before; their tags find them,
        // and a restored radio button then shows its own fragment.
        normalHouseFragment = (NormalHouseFragment) fragmentManager.findFragmentByTag("0");
        apartmentFragment = (ApartmentFragment) fragmentManager.findFragmentByTag("1");
        limitedFragment = (LimitedFragment) fragmentManager.findFragmentByTag("2");
        showFragment(0);
        mLabelGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // activity stays alive with its current fragment.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
