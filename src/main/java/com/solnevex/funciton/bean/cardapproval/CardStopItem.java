/*
 * Describes one stopped parking card: its car, holder and phone, company, card type, and the stop
 * time and reason. Each is a string, and @Data adds the accessors.
 */
package com.solnevex.funciton.bean.cardapproval;

import java.io.Serializable;

import lombok.Data;

/**
 * A parking card that has been stopped.
 */
@Data
public class CardStopItem implements Serializable {

    private String card_id;
    private String car_num;
    private String car_name;
    private String car_tel;
    private String company_name;
    private String card_type;
    private String stop_time;
    private String stop_reason;
}
