/*
 * Shows a list of strings as tags, one TextView per entry inflated from fast_comment_item. The
 * caller's list is used as it is, so the count and the views follow its current contents.
 */
package com.solnevex.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevex.library.R;

import java.util.List;

/**
 * The quick comments as tags (for TagLayout).
 */
public class FastCommentAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;

    public FastCommentAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is. The layout's root must be a TextView, or the cast
        // fails.
        TextView tag = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.fast_comment_item, parent, false));
        // Each entry is trimmed only for display; the list keeps the untrimmed text.
        tag.setText(list.get(position).trim());
        return tag;
    }
}
