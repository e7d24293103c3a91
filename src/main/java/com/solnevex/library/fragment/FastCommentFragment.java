/*
 * Shows a fixed set of eleven quick-comment phrases as tags in a TagLayout and passes the tapped
 * phrase to the FastComment callback. View ids come from the com.solnevex.park.msg R class, while
 * the layout comes from the library R class.
 */
package com.solnevex.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.adapter.FastCommentAdapter;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.park.msg.R;

import java.util.ArrayList;
import java.util.List;

public class FastCommentFragment extends BaseFragment {


    @BindView(R.id.change_comment)
    TextView mChangeComment;
    @BindView(R.id.fast_comment_tag)
    TagLayout mFastCommentTag;
    private List<String> mList;
    private FastCommentAdapter mCommentAdapter;
    private FastComment mFastComment;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.library.R.layout.fast_comment, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        mList = new ArrayList<>();
        // Leading and trailing spaces are kept as written, so they show in the tags and are passed
        // through unchanged.
        mList.add("活动组织方太用心了，备足用品 ");
        mList.add(" 里面美女好多");
        mList.add("众里寻他千百度，蓦然回首，阑珊处 ");
        mList.add(" 精彩的活动");
        mList.add("给力 ");
        mList.add(" 以后多搞点这种活动 ");
        mList.add(" 去能像神战能亚");
        mList.add("fasdfasdf");
        mList.add(" 发的大叔的发");
        mList.add("dfasdf发生的沙发");
        mList.add("得到的答复打发打发");
        mCommentAdapter = new FastCommentAdapter(mContext, mList);
        mFastCommentTag.setAdapter(mCommentAdapter, true);
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        // mList is read when a tag is clicked, not when the listener is set, so the tag position
        // indexes the list built in initData. Clicks do nothing while no callback is set.
        mFastCommentTag.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (mFastComment != null) {
                    mFastComment.fastComment(mList.get(position));
                }
            }
        });
    }

    @OnClick(R.id.change_comment)
    public void onViewClicked() {
    }

    /**
     * May be called at any time; passing null turns off click forwarding.
     */
    public void setFastComment(FastComment fastComment) {
        this.mFastComment = fastComment;
    }

    public interface FastComment {
        void fastComment(String comment);
    }
}
