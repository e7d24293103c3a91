/*
 * Shows one paged, pull-to-refresh list of messages of a single type; newInstance stores the type
 * and initBundle reads it back. initData sets up the layout manager, the item adapter and an
 * EmptyWrapper that shows a placeholder when the list is empty. onLoadData and onRefresh load page
 * 1 and onLoadMore loads the next page; each reply fills the shared mMsgItems list that the
 * adapter draws. Tapping an unread item opens its target, marks it read locally and on the server,
 * then fetches the unread count again.
 */
package com.solnevex.shop.msg.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.solnevex.shop.msg.bean.MsgItem;
import com.solnevex.shop.msg.bean.MsgItemList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgItemFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(com.solnevex.park.msg.R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(com.solnevex.park.msg.R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(com.solnevex.park.msg.R.id.swipe_target)
    RecyclerView mSwipeTarget;
    /**
     * Page count from the last reply; it stays 0 until a page has loaded.
     */
    private int totalPager;
    private int currentPage = 1;
    private List<MsgItem> mMsgItems = new ArrayList<>();
    private MsgAdapter mMsgAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Passed as the last argument of reqGet in getMsgList and reset to false after each request.
     */
    private boolean load = false;
    private View mEmptyView;
    /**
     * Bundle key under which newInstance stores the message type and from which initBundle reads
     * it.
     */
    private static final String BUSINESSTYPECODE = "position";
    private String messageType;

    public static MsgItemFragment newInstance(String messageType) {
        MsgItemFragment msgItemFragment = new MsgItemFragment();
        Bundle b = new Bundle();
        b.putString(BUSINESSTYPECODE, messageType);
        msgItemFragment.setArguments(b);
        return msgItemFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        messageType = bundle.getString(BUSINESSTYPECODE);
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.park.msg.R.layout.msg_item_list, container, false);
    }

    @Override
    protected void onLoadData() {
        //设置水印背景
        // A 2000x1000 watermark bitmap is set as the list background.
        mSwipeTarget.setBackground(WaterMarkUtil.drawWhiteBitmap(getActivity(), 2000, 1000));
        // Starting again at page 1 makes the reply replace the list instead of appending to it.
        currentPage = 1;
        getMsgList();
    }


    @Override
    protected void initData() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // initMsgRv must run before initEmptyView because the EmptyWrapper wraps mMsgAdapter; the
        // RecyclerView gets the wrapper, not the bare adapter.
        initMsgRv();
        initEmptyView();
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mEmptyWrapper.notifyDataSetChanged();
    }

    @Override
    protected void initWidget(View parentView) {
        // mMsgAdapter must already exist here, so initData has to run before initWidget.
        mMsgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
                // The position indexes mMsgItems directly; this lines up because the wrapper shows
                // the placeholder only when the list has no items.
                MsgItem msgItem = mMsgItems.get(position);
                ActivityTool.goMsgTarget(mContext, msgItem.getMsg_param());
                //自己跳转,并更新已读
                if (msgItem.getIs_read() == 0) {
                    // Only unread items are changed: the local copy is marked read and redrawn at
                    // once, without waiting for the server reply, so its unread marker disappears
                    // immediately.
                    updateMsgRead(mContext, msgItem.getMsg_id());
                    msgItem.setIs_read(1);
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * 单项已读
     */
    public void updateMsgRead(final Context context, final String msgId) {
        // Does nothing when the user is not logged in, so neither the request nor the event is
        // sent.
        if (LoginUtils.isLogin(context)) {
            String url = SolneVexConfig.getZLParkHttpUrl("/api/MessageNotice/update_messagenotice_is_read");
            Map<String, String> params = new HashMap<String, String>();
            params.put("msg_id", msgId + "");
            NetHelper.reqPost(context, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ZLLogger.debug("更新消息已读成功！");
                    // On success a MessageEvent goes out on the default EventBus to other
                    // subscribers, and the unread count is fetched again.
                    MessageEvent messageEvent = new MessageEvent(81);
                    EventBus.getDefault().post(messageEvent);
                    //重新设置消息个数
                    resetMsgCount();
                }
            }, false);
        }
    }

    private void initMsgRv() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mMsgAdapter = new MsgAdapter(mContext, com.solnevex.park.msg.R.layout.msg_item, mMsgItems);

    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mMsgAdapter);
        // Inflated with no parent, so the layout params are set by hand below: MATCH_PARENT
        // for both width and height.
        mEmptyView = View.inflate(mContext, com.solnevex.park.msg.R.layout.no_content_view, null);// noContentView
        //设置空布局的宽高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        TextView tvEmpty = mEmptyView.findViewById(com.solnevex.park.msg.R.id.empty_tv);
        // The placeholder gets a white background and the no-data text before it is handed to the
        // wrapper.
        mEmptyView.setBackgroundResource(com.solnevex.park.msg.R.color.white);
        tvEmpty.setText(getString(com.solnevex.park.msg.R.string.no_data1));
        mEmptyWrapper.setEmptyView(mEmptyView);
    }

    /**
     * 获取消息列表
     */
    private void getMsgList() {

        String url = SolneVexConfig.getZLParkHttpUrl("/api/MessageNotice/page");
        Map<String, String> reqParams = new HashMap<String, String>();
        // Pages hold 20 items; currentPage is read again when the reply arrives, not captured
        // here.
        reqParams.put("currentPage", currentPage + "");
        reqParams.put("pageSize", 20 + "");
        reqParams.put("message_type", messageType);
        NetHelper.reqGet(mContext, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    // An empty repData leaves the list, the spinners and the unread count
                    // unchanged.
                    if (StringUtils.isNotEmpty(result.getRepData())) {
                        MsgItemList msgItemList = JSONObject.parseObject(result.getRepData(), MsgItemList.class);
                        if (msgItemList != null) {
                            totalPager = msgItemList.getPageCount();
                            // Page 1 replaces the list and later pages append; for example, page 1
                            // with 20 items and page 2 with 5 leave 25 in mMsgItems.
                            if (currentPage == 1) {
                                mMsgItems.clear();
                            }
                            // A page without items marks the footer as ended and shows the
                            // placeholder; a page with items hides it.
                            if (msgItemList.getItems() != null && msgItemList.getItems().size() > 0) {
                                mMsgItems.addAll(msgItemList.getItems());
                                mEmptyView.setVisibility(View.GONE);
                            } else {
                                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                                mEmptyView.setVisibility(View.VISIBLE);
                            }
                            mEmptyWrapper.notifyDataSetChanged();
                            // Both spinners stop, whichever action started the request.
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setRefreshing(false);
                            //加载到最后一页，禁用加载更多
                            if (currentPage == totalPager) {
                                // For example, with pageCount 3, receiving page 3 marks the footer
                                // as ended, so no further page is asked for.
                                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            }
                        } else {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                        //重新获取消息个数
                        resetMsgCount();
                    }
                } catch (Exception e) {
                    // Parse and view errors are caught and only printed, so they end this callback
                    // without rethrowing.
                    e.printStackTrace();
                }

            }
        }, load);
        // Reset as soon as reqGet returns, so only the request made right after load is set
        // receives true.
        load = false;

    }

    private void resetMsgCount() {
        // getActivity() returns null once the fragment is detached, so the count is fetched only
        // while attached.
        if (getActivity() != null) {
            NetHelper.getMsgNoRead(getActivity());
        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The null check skips fragments whose views are not bound yet, such as tabs that
        // MsgFragment refreshes before they were ever shown.
        if (mSwipeLoadMoreFooter != null) {
            currentPage = 1;
            getMsgList();
            // Clearing the end state lets load-more work again after a refresh.
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // For example, with totalPager 3 and currentPage 3, the page becomes 4, fails the check
        // and is set back to 3 while the footer shows the end; before any reply totalPager is 0,
        // so currentPage goes from 1 to 2 and is then set to 0.
        currentPage++;
        if (currentPage <= totalPager) {
            getMsgList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private class MsgAdapter extends CommonAdapter<MsgItem> {

        private MsgAdapter(Context context, int layoutId, List<MsgItem> msgItems) {
            super(context, layoutId, msgItems);
        }

        @Override
        protected void convert(ViewHolder holder, MsgItem msgItem, int position) {

            ImageView msgIcon = holder.getView(com.solnevex.park.msg.R.id.msg_icon);
            // shortcut_num serves as the unread marker and is shown only when is_read is 0.
            if (msgItem.getIs_read() == 0) {
                holder.setVisible(com.solnevex.park.msg.R.id.shortcut_num, true);
            } else {
                holder.setVisible(com.solnevex.park.msg.R.id.shortcut_num, false);
            }
            // Without a type image the default notification icon is shown; otherwise GlideUtils
            // loads the image from that value in gray.
            if (StringUtils.isEmpty(msgItem.getType_image())) {
                msgIcon.setVisibility(View.VISIBLE);
                msgIcon.setImageResource(com.solnevex.park.msg.R.mipmap.icon_notification);
            } else {
                msgIcon.setVisibility(View.VISIBLE);
                GlideUtils.loadImageViewGray(mContext, msgItem.getType_image(), msgIcon);
            }
            holder.setText(com.solnevex.park.msg.R.id.tv_title, msgItem.getMsg_title());
            TextView tvContent = holder.getView(com.solnevex.park.msg.R.id.tv_content);
            tvContent.setText(msgItem.getMsg_text());
            // The created time is reformatted from DateUtil.PATTERN_S to DateUtil.PATTERN for
            // display.
            String time = DateUtil.formatString(msgItem.getCreated_time(), DateUtil.PATTERN_S, DateUtil.PATTERN);
            holder.setText(com.solnevex.park.msg.R.id.tv_time, time);

        }
    }
}
