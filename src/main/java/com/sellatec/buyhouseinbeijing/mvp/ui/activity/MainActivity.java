/*
 * Home screen that opens one of three calculators, each with a slide-in-from-right transition.
 * Each handler takes a View, the signature Android uses for layout onClick attributes. The back
 * key sends the whole task to the background instead of finishing this screen.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.sellatec.buyhouseinbeijing.R;
import com.sellatec.buyhouseinbeijing.mvp.ui.activity.base.BaseActivity;

public class MainActivity extends BaseActivity {
  public void calcDownPayment(View view) {
    startActivity(new Intent(this, DownPaymentActivity.class));
    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
  }

  public void calcLoan(View view) {
    startActivity(new Intent(this, LoanActivity.class));
    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
  }
  public void calcSellerEarnings(View view) {
    startActivity(new Intent(this, SellerIncomeActivity.class));
    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // With false, the task is moved only when this activity is its root; returning true consumes
      // the key so the default finish does not run.
      moveTaskToBack(false);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
