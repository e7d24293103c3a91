/*
 * Shows a paged, pull-to-refresh list of the user's customers, fetched from GetAssignedIntentions
 * with status 2 and 20 rows per page. initData sets up the recycler, wraps CustomerAdapter in an
 * EmptyWrapper that shows a placeholder when nothing is loaded, and requests page 1 with a loading
 * indicator. A refresh resets currentPage to 1, and a load more advances it while it is below
 * totalPager. Each response replaces or extends the shared list and stops both spinners. A failure
 * steps currentPage back. Tapping a row opens MyCustomerDetailActivity with that item.
 */
package com.solnevex.funciton.view.marketing;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.marketing.MyCustomerItem;
import com.solnevex.funciton.bean.marketing.MyCustomerList;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* @packagename: com.solnevex.funciton.view.marketing
* @description: 我的客户
* 
*/
@Route(path = "/my_marketing/home")
public class MyCustomerActivity extends BaseFragmentActivity implements OnRefreshListener,
       OnLoadMoreListener {

       @BindView(R.id.title)
       TextView mTitle;
       @BindView(R.id.view_water_mark)
       LinearLayout mViewWaterMark;

       @BindView(com.jd.operation.park.R.id.swipe_target)
       RecyclerView mSwipeTarget;

       @BindView(R.id.swipeToLoadLayout)
       SwipeToLoadLayout mSwipeToLoadLayout;

       @BindView(R.id.swipe_load_more_footer)
       FooterView mSwipeLoadMoreFooter;
       private CustomerAdapter mCustomerAdapter;
       /**
        * Starts at 1, so a load more before any response finds currentPage equal to it and ends
        * without a request.
        */
       private int totalPager=1;
       /**
        * The 1-based page number sent with the next request; onLoadMore raises it and onRefresh
        * and onDataError lower it.
        */
       private int currentPage=1;
       private EmptyWrapper mEmptyWrapper;
       /**
        * The same list instance is rendered by CustomerAdapter, so changes here appear once
        * mEmptyWrapper is notified.
        */
       private List<MyCustomerItem> list=new ArrayList<>();

       @Override
       public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.function_my_customer);

       }

       @Override
       protected void initData() {
        mTitle.setText("我的客户");

        mViewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        // initEmptyView wraps mCustomerAdapter, so bindAdapter has to run first or the wrapper
        // would wrap null.
        bindAdapter();
        initEmptyView();
        getDataAll(true);
       }


       @Override
       protected void initWidget() {
           /**
           * 条目点击事件
           */
           mCustomerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
               @Override
               public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                   // position indexes list directly, the same list the adapter renders.
                   Intent mIntent=new Intent(MyCustomerActivity.this,MyCustomerDetailActivity.class);
                   // The detail screen reads the extra under the same simple-name key.
                   mIntent.putExtra(MyCustomerItem.class.getSimpleName(),list.get(position));
                   startActivity(mIntent);

               }

               @Override
               public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                   // Returning false leaves long presses unhandled.
                   return false;
               }
           });

       }


       private void bindAdapter() {
           //绑定适配器
           mSwipeToLoadLayout.setOnRefreshListener(this);
           mSwipeToLoadLayout.setOnLoadMoreListener(this);
           mSwipeTarget.setBackgroundResource(com.solnevex.park.function.R.color.background);
           LinearLayoutManager manager = new LinearLayoutManager(this);
           manager.setOrientation(LinearLayoutManager.VERTICAL);
           mSwipeTarget.setLayoutManager(manager);
           // The adapter is not set on the recycler here; initEmptyView installs the wrapper
           // around it as the recycler's adapter.
           mCustomerAdapter = new CustomerAdapter(this, com.solnevex.park.function.R.layout.function_my_customer_item, list);
       }

       private void initEmptyView() {
           mEmptyWrapper = new EmptyWrapper<>(mCustomerAdapter);
           View emptyView = View.inflate(this, com.solnevex.park.function.R.layout.no_content_view, null);
           LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
           emptyView.setLayoutParams(params);
           TextView tvEmpty = emptyView.findViewById(com.solnevex.park.function.R.id.empty_tv);
           tvEmpty.setText("暂无客户记录");
           mEmptyWrapper.setEmptyView(emptyView);
           // The recycler shows the wrapper rather than CustomerAdapter, which is why data changes
           // call mEmptyWrapper.notifyDataSetChanged.
           mSwipeTarget.setAdapter(mEmptyWrapper);
       }
       /**
       * 获取当前页数据
       */
       public void getDataAll(boolean showLoading) {

           Map<String, String> params = new HashMap<>();
           // For example, after two successful load mores from page 1 this sends "3".
           params.put("page", currentPage+"");
           params.put("page_size", "20");
           params.put("status","2");

           // The first load passes true for showLoading. Refresh and load more pass false, since
           // the swipe layout already shows its own indicator.
           NetHelper.reqGet(MyCustomerActivity.this, SolneVexConfig.getZLParkHttpUrl("/api/national_markting/GetAssignedIntentions"), params, new HttpCallback() {
               @Override
               public void onSuccess(NetBean result) {


                   // The response data is parsed into MyCustomerList; a null result goes down the
                   // failure path in onSuccessList.
                   onSuccessList(JSONObject.parseObject(result.getRepData(), MyCustomerList.class));


               }

               @Override
               public void onError(NetBean error) {

                   onDataError();
               }


               @Override
               public void onNetConned(NetBean error) {
                   // A network-connection callback is handled the same way as a server error.
                   onDataError();
               }
           }, showLoading);
       }

       public void onSuccessList(MyCustomerList mlist) {
           // A null parse result (empty or unparsable data) is handled as a failure.
           if (mlist != null) {

               // totalPager is refreshed on every success, so the next onLoadMore is bounded by
               // the latest page count.
               totalPager = mlist.getPageCount();
               List<MyCustomerItem> items = mlist.getItems();
               // Page 1 (first load or refresh) replaces the list and later pages append; for
               // example, 20 rows on page 1 and 5 on page 2 leave 25 rows.
               if (currentPage == 1) {
                   list.clear();
               }
               // A page with null or no items leaves the list unchanged, but the wrapper is still
               // notified and the spinners stop.
               if (items != null && items.size() > 0) {
                   list.addAll(items);
               }

               mEmptyWrapper.notifyDataSetChanged();
               if (mSwipeToLoadLayout.isRefreshing()) {
                   mSwipeToLoadLayout.setRefreshing(false);
               }
               if (mSwipeToLoadLayout.isLoadingMore()) {
                   mSwipeToLoadLayout.setLoadingMore(false);
               }
           } else {
               onDataError();
           }
       }


       /**
        * On failure the spinners stop and the list stays; a page that failed to load more is
        * asked again by the next load more.
        */
       public void onDataError() {
           // For example, a load more that raised the page from 2 to 3 and failed drops it back to
           // 2. Page 1 is never lowered.
           if (currentPage > 1) {
               currentPage--;
           }
           if (mSwipeToLoadLayout.isRefreshing()) {
               mSwipeToLoadLayout.setRefreshing(false);
           }
           if (mSwipeToLoadLayout.isLoadingMore()) {
               mSwipeToLoadLayout.setLoadingMore(false);
           }
       }

       /**
       * 下拉刷新
       */
       @Override
       public void onRefresh() {
           // Resetting to 1 makes onSuccessList clear the list before adding the new first page.
           currentPage = 1;
           getDataAll(false);
           // Clears any end-of-list mark so load more works again after a refresh.
           mSwipeLoadMoreFooter.setLoadMoreEnd(false);

       }

       /**
       * 上拉加载
       */
       @Override
       public void onLoadMore() {
           // For example, with 3 pages: from page 2 this requests page 3; once on page 3, the else
           // branch marks the footer as ended.
           if (currentPage < totalPager) {
               currentPage++;
               getDataAll(false);
           } else {
               // currentPage above totalPager, possible if a later response reported fewer pages,
               // only clears the end mark.
               if (currentPage == totalPager) {
                   mSwipeLoadMoreFooter.setLoadMoreEnd(true);
               } else {
                   mSwipeLoadMoreFooter.setLoadMoreEnd(false);

               }
               // No request is made on this branch, so the load-more spinner is stopped here
               // directly.
               mSwipeToLoadLayout.setLoadingMore(false);

           }
       }

       /**
       * 点击返回
       */
       @OnClick({com.solnevex.park.function.R.id.back})
       @Override
       public void limitClick(View view) {
           super.limitClick(view);
           if (view.getId() == com.solnevex.park.function.R.id.back) {
               finish();
           }

       }
       private class CustomerAdapter extends CommonAdapter<MyCustomerItem> {

                
               private CustomerAdapter(Context context, int layoutId, List<MyCustomerItem> datas) {
                   super(context, layoutId, datas);
               }


               @Override
               protected void convert(ViewHolder holder, MyCustomerItem mIten, int position) {

                   holder.setText(com.solnevex.park.function.R.id.user_name,mIten.getUser_name());
                   // Reformats the assigned time from PATTERN_YMD_HMS to PATTERN_Y. Without a
                   // result the view is emptied, so a recycled row keeps no other customer's date.
                   String time = DateUtil.formatString(mIten.getAssigned_time(), DateUtil
                           .PATTERN_YMD_HMS, DateUtil.PATTERN_Y);
                   if (!StringUtils.isEmpty(time)){
                       holder.setText(com.solnevex.park.function.R.id.time,time);
                   } else {
                       holder.setText(com.solnevex.park.function.R.id.time, "");
                   }

               }
           }
}
