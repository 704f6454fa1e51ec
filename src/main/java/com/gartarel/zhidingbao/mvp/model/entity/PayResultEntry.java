/*
 * Carries one req_state string; the nested response holds a list of such entries and, unlike most
 * wrappers here, does not extend BaseResponse.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import java.util.List;

public class PayResultEntry
{
    public String req_state;
    public static class PayResultEntryResponse
    {
        public List<PayResultEntry> data;
    }
}
