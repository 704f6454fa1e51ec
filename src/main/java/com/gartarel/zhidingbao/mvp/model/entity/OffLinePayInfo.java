/*
 * Bank card number, bank name and bank transaction id recorded for an offline payment.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

public class OffLinePayInfo {

    public String pay_bank_card_num; //银行卡号

    public String pay_bank_name; //银行名称

    public String pay_bank_trans_id; //银行交易流水号
}
