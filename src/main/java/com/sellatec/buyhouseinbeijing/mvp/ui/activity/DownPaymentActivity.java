/*
 * Hosts three down-payment calculators as fragments in one container and lets a radio group switch
 * between them. selectTab hides every fragment it holds, then shows or adds the chosen one in a
 * single transaction and records its index in selectedTab. The calculate button then forwards to
 * the fragment for that index. onCreate looks up existing fragments by tag before the first
 * selectTab, so fragments the manager restored are reused rather than added again. Back, by button
 * or system key, finishes with a slide-out animation.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellatec.buyhouseinbeijing.R;
import com.sellatec.buyhouseinbeijing.mvp.ui.activity.base.BaseActivity;
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.ApartmentFragment;
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.LimitedFragment;
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.NormalHouseFragment;

public class DownPaymentActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_label)
    RadioGroup mLabelGroup;

    private FragmentManager fragmentManager;
    private NormalHouseFragment normalHouseFragment;
    private ApartmentFragment apartmentFragment;
    private LimitedFragment limitedFragment;
    /**
     * Index 0, 1 or 2 of the shown tab, which is also the tag its fragment was added under;
     * calculate reads it.
     */
    private int selectedTab = 0;

    /**
     * Only fragments that exist are hidden; a null field marks one that was never added, so there
     * is nothing to hide.
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        if (normalHouseFragment != null) {
            fragmentTransaction.hide(normalHouseFragment);
        }

        if (apartmentFragment != null) {
            fragmentTransaction.hide(apartmentFragment);
        }

        if (limitedFragment != null) {
            fragmentTransaction.hide(limitedFragment);
        }
    }

    // Hides every created fragment, then shows the selected one or adds it on first use.
    public void selectTab(int index) {
        selectedTab = index;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragments(fragmentTransaction);

        // An index outside 0 to 2 hides everything and commits with nothing shown, while
        // selectedTab still takes that value.
        switch (index) {
            case 0:
                if (normalHouseFragment == null) {
                    normalHouseFragment = new NormalHouseFragment();
                    // The tag equals the tab index, which is how onCreate finds this fragment
                    // again after the activity is recreated.
                    fragmentTransaction.add(R.id.container, normalHouseFragment, "0");
                } else {
                    fragmentTransaction.show(normalHouseFragment);
                }
                break;
            case 1:
                if (apartmentFragment == null) {
                    apartmentFragment = new ApartmentFragment();
                    fragmentTransaction.add(R.id.container, apartmentFragment, "1");
                } else {
                    fragmentTransaction.show(apartmentFragment);
                }
                break;
            case 2:
                if (limitedFragment == null) {
                    limitedFragment = new LimitedFragment();
                    fragmentTransaction.add(R.id.container, limitedFragment, "2");
                } else {
                    fragmentTransaction.show(limitedFragment);
                }
                break;
        }
        // commit queues the transaction, so the change takes effect on a later pass of the main
        // thread, not before selectTab returns.
        fragmentTransaction.commit();
    }

    @OnClick(R.id.iv_title_back)
    public void back() {
        finish();
        // Follows finish so that the given enter and exit animations replace the default closing
        // transition.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    @OnClick(R.id.btn_calculate)
    public void calculate() {
        // Dispatches on the recorded index rather than on the radio group, so it acts on whichever
        // fragment selectTab last showed.
        switch (selectedTab) {
            case 0:
                normalHouseFragment.calculate();
                break;
            case 1:
                apartmentFragment.calculate();
                break;
            case 2:
                limitedFragment.calculate();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through back so that both ways out use the same animation.
        back();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each radio button id to a tab index; an id not listed leaves the shown tab
        // unchanged.
        switch (checkedId) {
            case R.id.rb_normal:
                selectTab(0);
                break;
            case R.id.rb_apartment:
                selectTab(1);
                break;
            case R.id.rb_limited:
                selectTab(2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_payment);

        fragmentManager = getSupportFragmentManager();
        // After a recreation the manager holds the fragments added before; their tags find them.
        normalHouseFragment = (NormalHouseFragment) fragmentManager.findFragmentByTag("0");
        apartmentFragment = (ApartmentFragment) fragmentManager.findFragmentByTag("1");
        limitedFragment = (LimitedFragment) fragmentManager.findFragmentByTag("2");
        // Picks the first tab directly, because the listener is attached afterwards and is not
        // called for the group's existing state. A restored radio button then picks its own tab.
        selectTab(0);
        mLabelGroup.setOnCheckedChangeListener(this);
    }
}
