/*
 * List adapter for the European-odds company picker. Each row is built fresh as a vertical layout
 * holding an optional section header and a CheckedTextView; convertView is not reused. Tapping a
 * row flips the CompanyItem's checked flag, reports it to the CompanyCheckListener and redraws the
 * list. The static check helper bulk-sets the checks on the activity's companies, rebuilds its
 * selectedCompanies ids and passes the number of unchecked companies on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.garvavio.mobile.score.activity.select.SelectOPCompanyActivity;

import java.util.List;

/** Rows of the European-odds company picker: a section title where one starts, then the company with its check. */
public class CompanyAdapter extends BaseAdapter {
    List<CompanyItem> items;
    Context ctx;
    CompanyCheckListener listener;

    public CompanyAdapter(List<CompanyItem> items, Context ctx, CompanyCheckListener listener) {
        this.items = items;
        this.ctx = ctx;
        this.listener = listener;
    }

    public void setCompanies(List<CompanyItem> items) { this.items = items; }

    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CompanyItem item = items.get(position);
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.VERTICAL);
        // An empty section title means the row continues the current section. Only a company that
        // carries a title gets a header above it.
        if (!item.getSectionTitle().equals("")) {
            android.widget.TextView t = LeagueListAdapter.text(ctx, item.getSectionTitle(), 13, Gravity.LEFT);
            t.setBackgroundColor(Color.parseColor("#DDE6F0"));
            row.addView(t);
        }
        final CheckedTextView cb = new CheckedTextView(ctx);
        cb.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        cb.setText(item.getName());
        cb.setTextSize(15);
        cb.setChecked(item.isChecked());
        cb.setCheckMarkDrawable(item.isChecked() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        int pad = StringUtil.dp2px(ctx, 8);
        cb.setPadding(pad, pad, pad, pad);
        cb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The check state lives on the CompanyItem, not on the view, so it survives the
                // rebuild that notifyDataSetChanged causes. The listener is called after the flip
                // and sees the new value.
                item.setChecked(!item.isChecked());
                listener.onCompanyChecked(item);
                notifyDataSetChanged();
            }
        });
        row.addView(cb);
        return row;
    }

    /** how: 0 all, 1 none, 2 the main companies, 3 the exchanges. */
    static void check(SelectOPCompanyActivity a, int how) {
        // The ids list is rebuilt from scratch, so it holds exactly the companies checked in the
        // loop below.
        a.selectedCompanies.clear();
        int hidden = 0;
        for (CompanyItem c : a.companies) {
            // Any how other than 0, 2 or 3, including 1, unchecks every company. A company flagged
            // both main and exchange is checked by either 2 or 3.
            c.setChecked(how == 0 || (how == 2 && c.isMainCompany()) || (how == 3 && c.isExchange()));
            if (c.isChecked()) a.selectedCompanies.add(c.getCompanyId());
            else hidden++;
        }
        a.companyAdapter.notifyDataSetChanged();
        SelectOPCompanyActivity.setHiddenCountOn(a, hidden);
    }
}
