/*
 * Builds the home screen's grid of function tiles from a string resource and opens the chosen
 * screen through ARouter. initData parses each entry into a title and a route path stored in
 * mItems. initWidget shows those entries three to a row, with the adapter reading that same list,
 * so a click position points to the pair that was drawn. The list is shared, not copied, so
 * entries added to mItems are the ones the grid shows.
 */
package com.belvivo.solnevex.park.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belvivo.solnevex.park.R;
import com.solnevex.library.base.BaseFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: one tile per function screen, read from the string-array home_tiles ("标题|/route/path");
 * a tile opens its screen by route.
 */
@Route(path = "/main_home_fm/main")
public class HomeFragment extends BaseFragment {

    private RecyclerView mTiles;
    /**
     * Each entry is {title, route path}. The adapter holds this very instance, so the list is
     * cleared and refilled in place rather than replaced.
     */
    private final List<String[]> mItems = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    protected void initData() {
        // Clearing first keeps a second call from duplicating the tiles.
        mItems.clear();
        for (String item : getResources().getStringArray(R.array.home_tiles)) {
            // A limit of 2 splits at the first bar only, so "A|/x|y" gives the title A and the
            // path "/x|y". An entry with no bar yields one part and is skipped.
            String[] tile = item.split("\\|", 2);
            if (tile.length == 2) {
                mItems.add(new String[]{tile[0].trim(), tile[1].trim()});
            }
        }
    }

    @Override
    protected void initWidget(View parentView) {
        mTiles = parentView.findViewById(R.id.home_tiles);
        mTiles.setLayoutManager(new GridLayoutManager(mContext, 3));
        CommonAdapter<String[]> adapter = new CommonAdapter<String[]>(mContext, R.layout.home_tile_item, mItems) {
            @Override
            protected void convert(ViewHolder holder, String[] tile, int position) {
                // Only the title is drawn; the path is used on click.
                holder.setText(R.id.home_tile, tile[0]);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter shows mItems in order, so [1] at the position is the route path of
                // the tapped tile.
                ARouter.getInstance().build(mItems.get(position)[1]).navigation(getActivity());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        mTiles.setAdapter(adapter);
    }
}
