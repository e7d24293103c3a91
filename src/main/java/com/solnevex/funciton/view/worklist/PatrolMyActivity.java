package com.solnevex.funciton.view.worklist;

/**
 * 功能：我的巡更 — every patrol record of the user, newest first, whatever its state; a row opens its
 * detail as in the task list.
 */
public class PatrolMyActivity extends PatrolTaskActivity {

    @Override
    protected String listPath() {
        return "/api/pms_patrol/GetMyPatrolRecords";
    }

    @Override
    protected String titleText() {
        return "我的巡更";
    }
}
