/*
 * Set record with header strings, a price_list of leveled entries and an item_list of goods;
 * getMinSetNum picks a quantity out of price_list.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import java.util.List;

public class PromSetItem
{
    public String set_num;
    public String set_name;
    public String set_desc;
    public String set_img;
    public String set_price;
    public String item_amount;
    public String item_nums;
    public String start_date;
    public String end_date;
    public String set_quantity;
    public String set_limit;
    public String set_contents;
    public String sale_price;
    public String net_price;
    public List<PromSetPriceItem> price_list;
    public List<PromSetGoodItem> item_list;
    public int item_select;
    public String sub_dt_num;
    public String keyword;
    public String uom;

    /**
     * Returns the quantity of the first price_list entry whose lv equals "1" ignoring case, else
     * "1"; e.g. [{lv 2, quantity 5}, {lv 1, quantity 3}] gives "3", and a null or empty list gives
     * "1". A null lv never matches because equalsIgnoreCase(null) is false, but a matching entry
     * with a null quantity returns null.
     */
    public String getMinSetNum()
    {
        String minOrder = "1";
        if(price_list!=null&&price_list.size()>0)
        {
            for (int i=0;i<price_list.size();i++)
            {
                if("1".equalsIgnoreCase(price_list.get(i).lv))
                {
                    minOrder = price_list.get(i).quantity;
                    break;
                }
            }
        }
        return minOrder;

    }

    public static class PromSetGoodItem
    {
        public String quantity;
        public String item_num;
        public String item_img;
        public String item_name;
        public String conversion_rate;
        public String uom;
        public String net_price;
        public String sale_price;
        public String sub_dt_num;
        public String iid;
        public String act_id;
        public String piece_bar_code;
        public String act_price_hash;
    }

    public static class PromSetPriceItem
    {
        public String quantity;
        public String uom;
        public String price;
        public String lv;
    }

}
