/*
 * Feeds a ListView one row per LoanResultModel in the activity's list, showing the month index,
 * the total payment, two middle columns and the remaining principal, each formatted by
 * MoneyFormatter. Rows of a combination loan show the commercial and provident fund parts in the
 * middle columns in place of principal and interest.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellatec.buyhouseinbeijing.R;
import com.sellatec.buyhouseinbeijing.format.MoneyFormatter;
import com.sellatec.buyhouseinbeijing.mvp.entity.LoanResultModel;

import java.util.List;

/**
 * 房贷结果的逐月列表：期数、月供、本金/商贷、利息/公积金、剩余本金
 */
public class LoanListAdapter extends BaseAdapter {
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private final Context context;
    /**
     * The activity's own list: it refills it and calls notifyDataSetChanged.
     */
    private final List<LoanResultModel> loanResults;

    public LoanListAdapter(Context context, List<LoanResultModel> loanResults) {
        this.context = context;
        this.loanResults = loanResults;
    }

    @Override
    public int getCount() {
        return loanResults.size();
    }

    @Override
    public Object getItem(int position) {
        return loanResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in place; a new one is inflated without attaching, since the
        // ListView adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_loan, parent, false);
        }
        // Both middle columns follow the same test, so a combination row whose two parts are both
        // zero shows principal and interest instead. For example, a commercial first month reads
        // 2,461.11 and 4,083.33, while a 60/40 combination first month reads 3,926.66 and
        // 2,268.78.
        LoanResultModel result = loanResults.get(position);
        // A combination loan's rows carry the commercial and fund parts instead of principal and
        // interest.
        boolean mixture = result.getCommercialLoan() != 0 || result.getProvidentFund() != 0;
        ((TextView) convertView.findViewById(R.id.tv_index)).setText(String.valueOf(result.getIndex()));
        ((TextView) convertView.findViewById(R.id.tv_total)).setText(MoneyFormatter.formatRepay(result.getTotal()));
        ((TextView) convertView.findViewById(R.id.tv_column_1)).setText(MoneyFormatter.formatRepay(
                mixture ? result.getCommercialLoan() : result.getRepay()));
        ((TextView) convertView.findViewById(R.id.tv_column_2)).setText(MoneyFormatter.formatRepay(
                mixture ? result.getProvidentFund() : result.getInterest()));
        ((TextView) convertView.findViewById(R.id.tv_residue)).setText(MoneyFormatter.formatRepay(result.getResidue()));
        return convertView;
    }
}
