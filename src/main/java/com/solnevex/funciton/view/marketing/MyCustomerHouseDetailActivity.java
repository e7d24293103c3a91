/*
 * Shows one reserved house read from the launching intent. The screen has a fixed title, a back
 * button that closes it, and four label/value rows: room name, building, area and reserve time.
 */
package com.solnevex.funciton.view.marketing;

import android.view.View;
import android.widget.TextView;

import com.solnevex.funciton.bean.marketing.MyCustomerItem;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;

/**
 * A house a customer reserved (extra "MyCustomerItem", a row of the customer's reserves).
 */
public class MyCustomerHouseDetailActivity extends BaseFragmentActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.my_customer_house_detail);
    }

    @Override
    protected void initData() {
        // The item is read as a Serializable under the class's simple name, so the caller must use
        // MyCustomerItem.class.getSimpleName() as the key.
        MyCustomerItem item = (MyCustomerItem) getIntent().getSerializableExtra(MyCustomerItem.class.getSimpleName());
        ((TextView) findViewById(R.id.title)).setText("房源详情");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinItemView itemView = findViewById(R.id.item_view);
        itemView.addItemView("房源名称", item.getRoom_name());
        itemView.addItemView("所在楼栋", item.getBuilding_name());
        // The area value is joined with the unit as text; an area of 85 shows as "85 m²".
        itemView.addItemView("房屋面积", item.getRoom_area() + " m²");
        itemView.addItemView("预约时间", item.getReserve_time());
    }
}
