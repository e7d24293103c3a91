package com.solnevex.funciton.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * A row tap listener for the lists that only react to taps: long presses are not handled.
 */
public abstract class OnItemClickCallBack implements MultiItemTypeAdapter.OnItemClickListener {

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
