package com.solnevex.shop.msg.bean;

import com.solnevex.library.bean.NetResult;

/**
 * A page of messages (the park API's paging envelope).
 */
public class MsgItemList extends NetResult<MsgItem> {
}
