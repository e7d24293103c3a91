/*
 * Holds a signed lease with its tenant, term and rent, and the rooms it covers as nested Room
 * entries. @Data gives both classes their accessors.
 */
package com.solnevex.funciton.bean.housingrental;

import java.util.List;

import lombok.Data;

/**
 * A signed lease and its rooms.
 */
@Data
public class HousingLease {

    private String lease_id;
    private String lease_code;
    private String rent_house_name;
    private String tenant_name;
    private String tenant_tel;
    private String lease_start;
    private String lease_end;
    private String rent_price;
    private List<Room> rooms;

    /**
     * Room is static, so it can be created without an enclosing HousingLease, as a JSON parser
     * must do.
     */
    @Data
    public static class Room {
        private String room_name;
        private String room_area;
    }
}
