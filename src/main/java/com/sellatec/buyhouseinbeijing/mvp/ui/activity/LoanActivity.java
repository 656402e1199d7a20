/*
 * Switches between three loan calculators (commercial, provident fund and mixed), held as
 * fragments in one container and chosen by a radio group. selectTab commits one transaction that
 * hides each existing fragment and shows or adds the chosen one. It also saves the index that
 * calculate later uses to pick the fragment to run. onCreate recovers fragments by tag before its
 * first selectTab so that restored ones are reused, and only then attaches the radio listener.
 * Back finishes with a slide animation.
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
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.CommercialLoanFragment;
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.MixtureLoanFragment;
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.ProvidentFundFragment;

public class LoanActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_label)
    RadioGroup mLabelGroup;

    private FragmentManager fragmentManager;
    private CommercialLoanFragment commercialLoanFragment;
    private ProvidentFundFragment providentFundFragment;
    private MixtureLoanFragment mixtureLoanFragment;
    /**
     * Index of the shown tab, 0 to 2, which doubles as the tag its fragment was added under.
     */
    private int selectedTab = 0;

    /**
     * Skips null fields, which mark fragments never added. Hiding covers all added ones, so only
     * the chosen one is visible after the commit.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (commercialLoanFragment != null)
            transaction.hide(commercialLoanFragment);
        if (providentFundFragment != null)
            transaction.hide(providentFundFragment);
        if (mixtureLoanFragment != null)
            transaction.hide(mixtureLoanFragment);
    }

    // Hides every created fragment, then shows the selected one or adds it on first use.
    public void selectTab(int index) {
        selectedTab = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        switch (index) {
            case 0:
                if (commercialLoanFragment == null) {
                    commercialLoanFragment = new CommercialLoanFragment();
                    // Tag "0" matches the index and lets onCreate find this fragment after
                    // recreation.
                    transaction.add(R.id.container, commercialLoanFragment, "0");
                } else transaction.show(commercialLoanFragment);
                break;
            case 1:
                if (providentFundFragment == null) {
                    providentFundFragment = new ProvidentFundFragment();
                    transaction.add(R.id.container, providentFundFragment, "1");
                } else transaction.show(providentFundFragment);
                break;
            case 2:
                if (mixtureLoanFragment == null) {
                    mixtureLoanFragment = new MixtureLoanFragment();
                    transaction.add(R.id.container, mixtureLoanFragment, "2");
                } else transaction.show(mixtureLoanFragment);
                break;
        }
        // The transaction is committed asynchronously, so a newly added fragment is not attached
        // yet when selectTab returns.
        transaction.commit();

    }

    @OnClick(R.id.iv_title_back)
    public void back() {
        finish();
        // Called after finish so this closing uses the slide pair instead of the default
        // animation.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    @OnClick(R.id.btn_calculate)
    public void calculate() {
        // Uses selectedTab, which selectTab sets, to reach the fragment shown last.
        switch (selectedTab) {
            case 0:
                commercialLoanFragment.calculate();
                break;
            case 1:
                providentFundFragment.calculate();
                break;
            case 2:
                mixtureLoanFragment.calculate();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through back for the same animation.
        back();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio ids map to tab indexes; an unlisted id does nothing.
        switch (checkedId) {
            case R.id.rb_commercial_loan:
                selectTab(0);
                break;
            case R.id.rb_provident_fund:
                selectTab(1);
                break;
            case R.id.rb_combination_loan:
                selectTab(2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        fragmentManager = getSupportFragmentManager();
        // After a recreation the manager holds the fragments added before; their tags find them.
        commercialLoanFragment = (CommercialLoanFragment) fragmentManager.findFragmentByTag("0");
        providentFundFragment = (ProvidentFundFragment) fragmentManager.findFragmentByTag("1");
        mixtureLoanFragment = (MixtureLoanFragment) fragmentManager.findFragmentByTag("2");
        // Runs before the listener is attached, so the first tab is set up directly and not
        // through onCheckedChanged. A restored radio button then picks its own tab.
        selectTab(0);
        mLabelGroup.setOnCheckedChangeListener(this);
    }
}
