package com.pelretia.cbmall.bean;

/**
 * Function:
 *    启动支付访问接口的参数模型
 */
public class CreatePaymentParams extends RequestParams {
    /** 送货单头ID*/
    private String deliveryHeaderId;
    /** 银行Id*/
    private String paymentBank;
    /** 支付的金额*/
    private int paymentAmount;
    /** 用户余额标志*/
    private String userBalanceFlag;
    /** 锁定的额度支付*/
    private String lockedAmount;
    /** 在线可用额度*/
    private String effectableAmount;
    /** userId*/
    private String varUserId;

    /**
     * 不带任何参数的构造方法
     */
    public CreatePaymentParams(){
        // Defaults shared by both constructors are user id "Y", balance flag "Y" and bank "ICBC";
        // the setters replace them.
        this.varUserId = "Y";
        this.userBalanceFlag = "Y";
        this.paymentBank = "ICBC";
    }

    /**
     * 带参数的构造方法
     * @param varDeliveryHeaderId 送货单头ID
     * @param info                在线支付的信息模型
     */
    public CreatePaymentParams(String  varDeliveryHeaderId,ExPaymentSumInfo info){
        // Java requires this() as the first statement. It lays down the defaults, and the setters
        // below then add the values for this delivery.
        this();
        setDeliveryHeaderId(varDeliveryHeaderId);
        // paymentAmount is an int, so it holds whole units only, while lockedAmount and
        // effectableAmount stay the String values taken from info.
        setPaymentAmount(0);//默认0
        // info must be non-null. Its getters are called directly, so null throws
        // NullPointerException.
        setLockedAmount(info.getLockbalance());
        setEffectableAmount(info.getOnlineEffectable());//在线可用额度
    }

    /**
     * 设置送货单头ID
     * @param deliveryHeaderId 送货单头ID
     */
    public void setDeliveryHeaderId(String deliveryHeaderId) {
        this.deliveryHeaderId = deliveryHeaderId;
    }

    /**
     * 设置支付银行
     * @param paymentBank 支付银行
     */
    public void setPaymentBank(String paymentBank) {
        this.paymentBank = paymentBank;
    }

    /**
     * 设置支付金额
     * @param paymentAmount 支付金额
     */
    public void setPaymentAmount(int paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * 设置用户余额标示
     * @param userBalanceFlag 用户余额标示
     */
    public void setUserBalanceFlag(String userBalanceFlag) {
        this.userBalanceFlag = userBalanceFlag;
    }

    /**
     * 设置锁定金额
     * @param lockedAmount 锁定金额
     */
    public void setLockedAmount(String lockedAmount) {
        this.lockedAmount = lockedAmount;
    }

    /**
     * 设置可用额度
     * @param effectableAmount 可用额度
     */
    public void setEffectableAmount(String effectableAmount) {
        this.effectableAmount = effectableAmount;
    }

    /**
     * 设置varUserId
     * @param varUserId Id
     */
    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    /**
     * 获取送货单头ID
     * @return 送货单头ID
     */
    public String getDeliveryHeaderId() {
        return deliveryHeaderId;
    }

    /**
     * 获取支付银行
     * @return  支付银行
     */
    public String getPaymentBank() {
        return paymentBank;
    }

    /**
     * 获取支付金额
     * @return 支付金额
     */
    public int getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * 获取用户余额标示
     * @return 用户余额标示
     */
    public String getUserBalanceFlag() {
        return userBalanceFlag;
    }

    /**
     * 获取锁定的金额
     * @return 锁定的金额
     */
    public String getLockedAmount() {
        return lockedAmount;
    }

    /**
     * 获取在线可用额度
     * @return 在线可用额度
     */
    public String getEffectableAmount() {
        return effectableAmount;
    }

    /**
     * 获取用户ID
     * @return 用户ID
     */
    public String getVarUserId() {
        return varUserId;
    }
}
