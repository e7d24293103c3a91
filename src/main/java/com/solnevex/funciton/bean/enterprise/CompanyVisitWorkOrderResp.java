/*
 * Holds a visit work order: the company, the service, the visit and deadline times, the follow-up
 * matter and its handler with phone. visitTime and deadlineTime are Dates, so the parser must
 * convert the server's date values.
 */
package com.solnevex.funciton.bean.enterprise;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A visit work order (走访工单): status 0 处理中, 1 已完成, otherwise 已超期.
 */
@Data
public class CompanyVisitWorkOrderResp implements Serializable {

    private String id;
    private String companyId;
    private String companyName;
    private String serviceName;
    private Date visitTime;
    private Date deadlineTime;
    private String followUpMatter;
    private String handleUserId;
    private String handleUserName;
    private String handleUserTel;
    private int status;
}
