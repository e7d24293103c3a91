package com.solnevex.funciton.fragment;

/**
 * The high-seas customers not given to any salesperson yet (see AssignedFragment).
 */
public class UnallocatedFragment extends AssignedFragment {

    @Override
    protected String status() {
        return "1";
    }
}
