/*
 * Shows one customer's detail: name, phone, assigned time, the buildings they asked about with
 * areas, and the rooms returned by GetReserves. The customer comes from the intent extra keyed by
 * MyCustomerItem's simple name, which MyCustomerActivity puts there; initData reads it first
 * because each later step uses mMyCustomerItem. The demand buildings and areas are two
 * "@@@"-separated strings, paired by index into mPropertyList and shown by
 * CustomerPropertyAdapter. Reserved rooms fill list through an EmptyWrapper around
 * CustomerAdapter. Tapping a room opens MyCustomerHouseDetailActivity, and tapping the phone
 * passes the number to PermissionUtils.reqTel.
 */
package com.solnevex.funciton.view.marketing;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.marketing.MyCustomerItem;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.PrivateInfo;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.msg.R;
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
* @description: 我的客户详情
* 
*/
public class MyCustomerDetailActivity extends BaseFragmentActivity {

       @BindView(R.id.title)
       TextView mTitle;

       @BindView(R.id.view_water_mark)
       LinearLayout mViewWaterMark;

       @BindView(com.jd.operation.park.R.id.swipe_target)
       RecyclerView mSwipeTarget;
       @BindView(R.id.tv_name)
       TextView mTvNmae;
       @BindView(R.id.tv_tel)
       TextView mTvTel;

       @BindView(R.id.tv_time)
       TextView mTvTime;

       private View emptyView;
       @BindView(R.id.rv_property)
       RecyclerView mRvProperty;

       private CustomerAdapter mCustomerAdapter;
       private CustomerPropertyAdapter mPropertyAdapter;
       private EmptyWrapper mEmptyWrapper;
       private MyCustomerItem mMyCustomerItem;
       /**
        * list holds the rooms from GetReserves; mPropertyList holds the building/area pairs built
        * once in initData.
        */
       private List<MyCustomerItem> list=new ArrayList<>();
       private List<MyCustomerItem> mPropertyList=new ArrayList<>();

       @Override
       public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.function_my_customer_detail);
       }

       @Override
       protected void initData() {
        mTitle.setText("我的客户详情");

        mViewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));

        // The extra is read back as a Serializable and cast to MyCustomerItem.
        mMyCustomerItem= (MyCustomerItem) getIntent().getSerializableExtra(MyCustomerItem.class.getSimpleName());

        //将有需求物业名称和其对应的面积一一对应
           List<String> mNames = StringUtils.splitByComma(mMyCustomerItem.getDemand_building(), "@@@");
           // Both fields are split on "@@@", and the i-th area belongs to the i-th building.
           List<String> mAreas = StringUtils.splitByComma(mMyCustomerItem.getDemand_area(), "@@@");

           int length = mAreas.size() ;
           for (int i=0;i<mNames.size() ;i++){
               String name = mNames.get(i);
               String area="" ;
               // Buildings without a matching area get "", and areas beyond the last building are
               // dropped. For example, buildings [A, B, C] with areas [100, 200] give C an empty
               // area, which the adapter shows as "-".
               if (i<length)
                area = mAreas.get(i);

               // A fresh MyCustomerItem serves only as a holder for one building name and its
               // area.
               MyCustomerItem property=new MyCustomerItem();
               property.setDemand_building(name);
               property.setDemand_area(area);
               mPropertyList.add(property);
           }



           // bindAdapter creates mEmptyWrapper through initEmptyView; the request callback
           // notifies it, so binding must come before getDataAll.
           bindAdapter();
           // mPropertyList is already filled at this point, so this adapter needs no later notify.
           bindPropertyAdapter();

           // The watermark stays hidden until the reserves request succeeds, when the callback
           // shows it.
           mViewWaterMark.setVisibility(View.INVISIBLE);
           getDataAll(false);
           mTvNmae.setText(mMyCustomerItem.getUser_name());


           String time = DateUtil.formatString(mMyCustomerItem.getAssigned_time(), DateUtil
                   .PATTERN_YMD_HMS, DateUtil.PATTERN_Y);
           // When formatting yields nothing, mTvTime keeps the text it already has.
           if (!StringUtils.isEmpty(time)){
               mTvTime.setText(time);
           }
           mTvTel.setText(mMyCustomerItem.getMobile());
       }

       @Override
       protected void initWidget() {
        /**
        * 条目点击事件
         */
           mCustomerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
               @Override
               public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                   Intent mIntent=new Intent(MyCustomerDetailActivity.this,MyCustomerHouseDetailActivity.class);
                   // The tapped room is passed under the same simple-name key used to open this
                   // screen.
                   mIntent.putExtra(MyCustomerItem.class.getSimpleName(),list.get(position));
                   startActivity(mIntent);
               }

               @Override
               public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                   return false;
               }
           });
       }

       /**
        * 获取客户感兴趣房源数据
        */
       public void getDataAll(boolean showLoading) {

           Map<String, String> params = new HashMap<>();
           // The customer's intention_id selects whose reserved rooms are returned.
           params.put("intention_id",mMyCustomerItem.getIntention_id());

           NetHelper.reqGet(MyCustomerDetailActivity.this, SolneVexConfig.getZLParkHttpUrl("/api/national_markting/GetReserves"), params, new HttpCallback() {
               @Override
               public void onSuccess(NetBean result) {
                   mViewWaterMark.setVisibility(View.VISIBLE);

                   // A null or empty parse result leaves the list empty after the clear, so the
                   // wrapper shows the no_data1 empty view.
                   List<MyCustomerItem> mItem = JSONObject.parseArray(result.getRepData(), MyCustomerItem.class);

                   // Clearing first means each response replaces the rooms rather than adding to
                   // them.
                   list.clear();
                   if (mItem != null && mItem.size() > 0) {
                       list.addAll(mItem);
                   }

                   mEmptyWrapper.notifyDataSetChanged();

               }

           }, showLoading);
       }

       /**
        * 绑定感兴趣房源适配器
        */
       private void bindAdapter() {

           LinearLayoutManager manager = new LinearLayoutManager(this);
           manager.setOrientation(LinearLayoutManager.VERTICAL);
           mSwipeTarget.setLayoutManager(manager);
           mCustomerAdapter = new CustomerAdapter(this, com.solnevex.park.function.R.layout.function_customer_house_item, list);

           initEmptyView();
       }


       private void initEmptyView() {
           mEmptyWrapper = new EmptyWrapper<>(mCustomerAdapter);
           emptyView = View.inflate(this, com.solnevex.park.function.R.layout.no_content_view, null);
           // This screen gives the empty view's container a white background.
           emptyView.findViewById(com.solnevex.park.function.R.id.ll_no_content).setBackgroundColor(ContextCompat.getColor(this, com.solnevex.park.function.R.color.white));
           LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
           emptyView.setLayoutParams(params);
           TextView tvEmpty = emptyView.findViewById(com.solnevex.park.function.R.id.empty_tv);
           tvEmpty.setText(getResources().getString(com.solnevex.park.function.R.string.no_data1));
           mEmptyWrapper.setEmptyView(emptyView);
           mSwipeTarget.setAdapter(mEmptyWrapper);
       }


       /**
       * 绑定客户有需求物业适配器
       */
       private void bindPropertyAdapter() {
           LinearLayoutManager manager = new LinearLayoutManager(this);
           manager.setOrientation(LinearLayoutManager.VERTICAL);
           mRvProperty.setLayoutManager(manager);
           mPropertyAdapter = new CustomerPropertyAdapter(this, com.solnevex.park.function.R.layout.function_customer_house_item_new, mPropertyList);
           mRvProperty.setAdapter(mPropertyAdapter);
       }

       /**
       * 点击返回或拨打电话
       */
       @OnClick({com.solnevex.park.function.R.id.back,com.solnevex.park.function.R.id.tv_tel})
       @Override
       public void limitClick(View view) {
        super.limitClick(view);
        // back closes the screen; tv_tel goes to the dialing branch below.
        if (view.getId() == com.solnevex.park.function.R.id.back) {
        finish();
        }else if (view.getId()==com.solnevex.park.function.R.id.tv_tel){
           // The click is ignored when no customer item was loaded.
           if (mMyCustomerItem != null){
        /**
         * 判断权限并拨打电话
         */
        PermissionUtils.reqTel(this, new PrivateInfo(mMyCustomerItem.getMobile()));
        }
        }

       }

       /**
       * 有需求物业适配器
       */
       private class CustomerPropertyAdapter extends CommonAdapter<MyCustomerItem> {

        private CustomerPropertyAdapter(Context context, int layoutId, List<MyCustomerItem> datas) {
        super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, MyCustomerItem mItem, int position) {
        holder.setText(com.solnevex.park.function.R.id.tv_name, mItem.getDemand_building());
            //面积
        if (StringUtils.isNotEmpty(mItem.getDemand_area())){
        // The area is shown with " m²" appended, so "120" displays as "120 m²"; an empty area
        // shows "-".
        holder.setText(com.solnevex.park.function.R.id.tv_area, mItem.getDemand_area() + " m²");
        }else {
            holder.setText(com.solnevex.park.function.R.id.tv_area, "-");
        }
        }
        }

       /**
       *客户感兴趣房源适配器
       */
       private class CustomerAdapter extends CommonAdapter<MyCustomerItem> {

        private CustomerAdapter(Context context, int layoutId, List<MyCustomerItem> datas) {
        super(context, layoutId, datas);
        }


        @Override
        protected void convert(ViewHolder holder, MyCustomerItem mItem, int position) {
                // Each reserved-room row shows only the room name.
                holder.setText(com.solnevex.park.function.R.id.tv_name,mItem.getRoom_name());
        }
        }

}
