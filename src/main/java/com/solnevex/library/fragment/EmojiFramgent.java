/*
 * Builds a list of emoji characters from two Unicode code point ranges, shows them in a
 * seven-column RecyclerView grid, and passes each tapped emoji to the AddEmoji callback. Taps are
 * ignored until setAddEmoji supplies a non-null callback.
 */
package com.solnevex.library.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solnevex.library.R;
import com.solnevex.library.R2;
import com.solnevex.library.base.BaseFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EmojiFramgent extends BaseFragment {

    @BindView(R2.id.m_recycler_view)
    RecyclerView mRecyclerView;
    private AddEmoji mAddEmoji;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.emoji_layout, container,false);
    }

    @Override
    protected void initData() {
        super.initData();

        // Final so the click listener can read the same list the adapter displays, keeping adapter
        // positions and list indexes in step.
        final List<String> list = new ArrayList<>();

        // Character.toChars turns each code point above 0xFFFF into a two-char surrogate pair.
        // This range holds 0x1F64F - 0x1F601 + 1 = 79 entries.
        for (int i = 0x1F601; i <= 0x1F64F; i++) {
            list.add(new String(Character.toChars(i)));
        }
        // Adds 0x1F6C0 - 0x1F680 + 1 = 65 more entries, for 144 in all, which fills 21 grid rows
        // of 7 (the last row holds 4).
        for (int i = 0x1F680; i <= 0x1F6C0; i++) {
            list.add(new String(Character.toChars(i)));
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        CommonAdapter<String> adapter = new CommonAdapter<String>(mContext, R.layout.emoji_grid_item, list) {
            @Override
            protected void convert(ViewHolder holder, String emoji, int position) {
                holder.setText(R.id.emoji_item, emoji);
            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mAddEmoji != null){
                    mAddEmoji.addEmoji(list.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void setAddEmoji(AddEmoji addEmoji){
        this.mAddEmoji = addEmoji;
    }

    public interface AddEmoji {
        void addEmoji(String emoji);
    }
}
