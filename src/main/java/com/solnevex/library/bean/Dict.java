package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One entry of a park dictionary (DictModel): its value id and the name shown for it.
 */
@Data
public class Dict implements Serializable {

    private int value_id;
    private String value_name;
}
