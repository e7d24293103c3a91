package com.solnevex.funciton.bean;

import com.solnevex.library.bean.NetResult;

/**
 * A page of work orders in the park API's paging envelope.
 */
public class WorkList extends NetResult<WorkItem> {
}
