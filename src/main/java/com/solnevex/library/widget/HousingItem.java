package com.solnevex.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The label-value rows of a lease (see LinItemView).
 */
public class HousingItem extends LinItemView {

    public HousingItem(Context context) {
        super(context);
    }

    public HousingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
