package com.solnevex.funciton.bean.teamvisit;

import java.io.Serializable;

import lombok.Data;

/**
 * A photo (file_type 1) or file (file_type 2) uploaded for a team visit.
 */
@Data
public class TeamVisitorFile implements Serializable {

    private String file_id;
    private String visitor_team_apply_id;
    private int file_type;
    private String file_name;
    private String file_url;
    private String create_time;
}
