/*
 * Searches reservations through a HousingRentalFragment placed in fl_content. The first search
 * creates and adds the fragment, with type -1 and the search text as its arguments. Later searches
 * pass the new text to that same fragment's onSearch instead of adding another fragment.
 */
package com.solnevex.funciton.view.housingrental;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solnevex.funciton.fragment.HousingRentalFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.park.function.R;

/**
 * Search of the rental reservations by name or phone. A reservation changed from here makes the
 * result 10000, so the caller refreshes its lists.
 */
public class HousingScanActivity extends BaseFragmentActivity {

    private EditText mEdSearch;
    private HousingRentalFragment mFragment;

    @Override
    public void setRootView() {
        setContentView(R.layout.housing_scan);
    }

    @Override
    protected void initData() {
        mEdSearch = findViewById(R.id.ed_search);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(mEdSearch.getText().toString().trim());
            }
        });
    }

    private void search(String text) {
        // An empty search still creates the fragment; the text is only trimmed.
        if (mFragment == null) {
            mFragment = new HousingRentalFragment();
            Bundle b = new Bundle();
            b.putInt("type", -1);
            b.putString("search", text);
            mFragment.setArguments(b);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragment).commit();
        } else {
            mFragment.onSearch(text);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10000: the list is then reloaded, and this screen's own result
        // becomes 10000 so the change reaches its caller as well.
        if (requestCode == 10000 && resultCode == 10000) {
            mFragment.onRefresh();
            setResult(10000);
        }
    }
}
