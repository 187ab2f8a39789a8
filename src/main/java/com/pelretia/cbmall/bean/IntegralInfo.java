/*
 * Plain holder for a member account's point balance and level name, both kept as strings, so the
 * balance must be parsed before any arithmetic.
 */
package com.pelretia.cbmall.bean;

/**
 * Desc: 积分商城会员账户 (可用积分, 会员等级)
 */
public class IntegralInfo {
    private String AvailablePoint; //可用积分
    private String MemberLevName; //会员等级名称

    public String getAvailablePoint() {
        return AvailablePoint;
    }

    public void setAvailablePoint(String availablePoint) {
        AvailablePoint = availablePoint;
    }

    public String getMemberLevName() {
        return MemberLevName;
    }

    public void setMemberLevName(String memberLevName) {
        MemberLevName = memberLevName;
    }
}
