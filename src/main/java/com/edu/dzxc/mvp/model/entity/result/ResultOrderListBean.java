/*
 * Holds one page of payment orders with paging fields. Each record carries payment log id, order
 * id, timestamps, state, amount, channel, rights and VIP name. Records compare by orderId, so
 * equality follows the order rather than the payment entry.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;
import java.util.Objects;

// 订单列表
public class ResultOrderListBean {
    /**
     * current : 1
     * records : [{"paylogId":"30","payTime":1618459813654,"orderId":"c688bf0b6f2e4e2f9faee4c91ac893b4","purchaseTime":1618459380904,"endTime":1621051380904,"payState":"0","payMoney":"100","payChannel":"alipay","rights":"1","vipName":"一年会员"},{"paylogId":"29","payTime":1618459766808,"orderId":"c688bf0b6f2e4e2f9faee4c91ac893b4","purchaseTime":1618459188391,"endTime":1680963188391,"payState":"0","payMoney":"2000","payChannel":"alipay","rights":"1","vipName":"十年会员"},{"paylogId":"18","payTime":1618384090902,"orderId":"fcf22f0f497d415482d8e6edd23ea896","purchaseTime":1618384090902,"endTime":1710384090902,"payState":"0","payMoney":"200","payChannel":"alipay","rights":"1","vipName":"十年会员"},{"paylogId":"16","payTime":1618383690839,"orderId":"47e9d52e1d81440a91eb70a97aca234b","purchaseTime":1618383690838,"endTime":1618470090838,"payState":"0","payMoney":"1","payChannel":"wxpay","rights":"1","vipName":"一天会员"},{"paylogId":"15","payTime":1618383094498,"orderId":"5f498fb8fd9f43c9a7ad03a0231dca1c","purchaseTime":1618383094498,"endTime":1618469494498,"payState":"0","payMoney":"1","payChannel":"wxpay","rights":"1","vipName":"一天会员"},{"paylogId":"14","payTime":1618382412635,"orderId":"647a18c3337e41d28a200142bff7fed7","purchaseTime":1618382412635,"endTime":1618641612635,"payState":"0","payMoney":"1","payChannel":"wxpay","rights":"1","vipName":"三天会员"},{"paylogId":"13","payTime":1618371587871,"orderId":"edfe5a418d0b4f2aa16a876b5dd805e1","purchaseTime":1618371587871,"endTime":1618630787871,"payState":"0","payMoney":"1","payChannel":"wxpay","rights":"1","vipName":"三天会员"},{"paylogId":"12","payTime":1618371368966,"orderId":"257dd3d9ff9b4095ae6763cd9e52f1ae","purchaseTime":1618371368965,"endTime":1618630568965,"payState":"0","payMoney":"1","payChannel":"wxpay","rights":"1","vipName":"三天会员"},{"paylogId":"11","payTime":1618363568030,"orderId":"fa39a134060b42ddb8959b2538ed303b","purchaseTime":1618363568030,"endTime":1618495599035,"payState":"0","payMoney":"1","payChannel":"wxpay","rights":"3","vipName":"一天会员+三天会员+三个月会员&nbsp;"},{"paylogId":"7","payTime":1618290240404,"orderId":"0cebd484df814c04850b7d3e69283a70","purchaseTime":1618290240401,"endTime":1810290240401,"payState":"1","payMoney":"500","payChannel":"wxpay","rights":"1","vipName":"三年会员"}]
     * size : 10
     * total : 23
     * orderByField : null
     * asc : false
     * offset : 0
     * pages : 3
     * condition : null
     * offsetCurrent : 0
     * limit : 10
     * searchCount : true
     * openSort : true
     */

    public int current;
    public int size;
    public int total;
    public Object orderByField;
    public boolean asc;
    public int offset;
    public int pages;
    public Object condition;
    public int offsetCurrent;
    public int limit;
    public boolean searchCount;
    public boolean openSort;
    public List<RecordsBean> records;

    public static class RecordsBean {
        /**
         * paylogId : 30
         * payTime : 1618459813654
         * orderId : c688bf0b6f2e4e2f9faee4c91ac893b4
         * purchaseTime : 1618459380904
         * endTime : 1621051380904
         * payState : 0
         * payMoney : 100
         * payChannel : alipay
         * rights : 1
         * vipName : 一年会员
         */

        public String paylogId;
        /**
         * The sample times have 13 digits, consistent with epoch milliseconds.
         */
        public long payTime;
        public String orderId;
        public long purchaseTime;
        public long endTime;
        public String payState;// 1 已成功 否则失败
        public String payMoney;
        public String payChannel;
        public String rights;// 1 单会员 3 三会员
        public String vipName;
        /**
         * Private so reads go through getSycx, which wraps it for display.
         */
        private String sycx;

        public String getSycx() {
            // Wraps a present value in parentheses; for example, "abc" becomes "(abc)". Null or
            // empty gives "", so it can be appended to a label unconditionally.
            return sycx != null && !sycx.isEmpty()? "(" + sycx + ")":"";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RecordsBean that = (RecordsBean) o;
            // Equality and hashCode use only orderId. The sample above has two payments, paylog 30
            // and 29, sharing one orderId, and these methods treat such records as the same in
            // sets and maps.
            return Objects.equals(orderId, that.orderId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(orderId);
        }
    }
}
