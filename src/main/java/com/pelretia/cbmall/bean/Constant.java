/*
 * Gathers shared string and integer constants: regular-expression patterns for input checks, trade
 * and record status strings, policy, order and activity type codes, Bundle extra keys, preference
 * keys and a request code. Everything is a public static final field on a final class, so callers
 * read the values directly and none can be reassigned.
 */
package com.pelretia.cbmall.bean;

public final class Constant {
    // 账号/密码验证：id_card为身份证号码
    public static final String PATTERN_ID_CARD = "^([0-9]{17}([0-9]|X))|([0-9]{15})$";

    /**
     * Matches exactly 15 characters, each a letter, digit, underscore or hyphen.
     */
    public static final String PATTERN_CREDIT_CODE = "^[A-Za-z0-9_\\-]{15}$";

    public static final String PATTERN_USERNAME = "^[A-Za-z0-9_\\-\\u4e00-\\u9fa5]{2,20}$";

    /**
     * Requires word characters, optionally joined by "-" or ".", then "@", then alphanumeric
     * labels joined by "." or "-", and a final ".label". For example, "a.b@x-y.cn" passes.
     */
    public static final String PATTERN_EMAIL = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";

    /**
     * The leading and trailing ".*" let anything surround the middle part, so a value passes if it
     * holds at least one letter, digit, underscore or hyphen anywhere.
     */
    public static final String PATTERN_PASSWORD = "^.*[A-Za-z0-9\\w_-]+.*$";

    /**
     * Takes an optional leading 0, then one of the prefixes 13, 15, 18, 14 or 17, then exactly 9
     * digits: 11 digits without the 0, 12 with it.
     */
    public static final String PATTERN_PHONE = "^0?(13|15|18|14|17)[0-9]{9}$";

    /**
     * Matches 7 to 18 characters made of digits, hyphens and parentheses, both ASCII and
     * full-width.
     */
    public static final String PATTERN_TEL = "^[0-9\\-()（）]{7,18}$";

    /**
     * Matches 7 characters in all: one CJK character, one letter, then five letters, digits or
     * underscores.
     */
    public static final String PATTERN_PLATE = "^[\\u4e00-\\u9fa5]{1}[A-Za-z]{1}[A-Za-z_0-9]{5}$";

    /**
     * Has no anchors. With Matcher.find it can match inside a longer string, while String.matches
     * still requires the whole input to be a nonzero digit followed by at least four digits.
     */
    public static final String PATTERN_QQ = "[1-9][0-9]{4,}";

    /**
     * Allows only letters and CJK characters, at least one, so spaces and digits fail.
     */
    public static final String PATTERN_REAL_NAME = "^[A-Za-z\\u4e00-\\u9fa5]+$";

    /**
     * Rejects an empty string and any string with whitespace anywhere, not only at the ends.
     */
    public static final String PATTERN_UN_EMPTY = "^\\S+$";

    /**
     * Accepts positive integers with no sign and no leading zero, so "10" passes while "0" and
     * "05" fail.
     */
    public static final String PATTERN_NOSIGN_NUMBER = "^[1-9]\\d*$";

    // 服务器响应
    public static final String TRADE_FINISHED = "TRADE_FINISHED";
    // 交易关闭
    public static final String TRADE_CLOSED = "TRADE_CLOSED";
    // 等待付款
    public static final String TRADE_SUBMIT = "TRADE_SUBMIT";
    // 待发货
    public static final String WAIT_SELLER_SEND_GOODS = "WAIT_SELLER_SEND_GOODS";
    // 待收货
    public static final String WAIT_BUYER_CONFIRM_GOODS = "WAIT_BUYER_CONFIRM_GOODS";


    /**
     * POICY_NORMAL has the same value "NORMAL" as ORDER_NORMAL, so the string alone can't show
     * which group a value came from.
     */
    public static final String POICY_SINGLE = "SINGLE";
    public static final String POICY_INTERVAL = "INTERVAL";
    public static final String POICY_FREQUENCY = "FREQUENCY";
    public static final String POICY_NORMAL = "NORMAL";
    public static final String POICY_PAY = "PAY";
    public static final String POICY_REBATE = "REBATE";


    /**
     * These order type codes are plain strings, compared by value wherever they are used.
     */
    public static final String ORDER_NORMAL = "NORMAL";
    public static final String ORDER_ACTION = "ACTION";
    public static final String ORDER_PROTOCOL = "PROTOCOL";

    /**
     * The new-customer code is the short form "NC", while the other activity codes spell out their
     * names.
     */
    public static final String ACT_NEW_CUSTOMER = "NC";
    public static final String ACT_GROUP_PURCHASE = "GROUP_PURCHASE";
    public static final String ACT_AUCTION = "AUCTION";
    public static final String ACT_SECOND_KILL = "SECOND_KILL";

    /**
     * These two keys name saved view-state entries for the top bar's alpha and the mask.
     */
    public static final String STATE_KEY_TOPBAR_ALPHA = "topBarAlpha";
    public static final String STATE_KEY_SHOW_MASK = "mask";

    // bundle 存放标志
    public static final String EXTRA_BUNDLE = "Bundle";
    /**
     * Bundle extra keys: a sender and a receiver must use the same constant, or the read returns
     * nothing for that key.
     */
    public static final String EXTRA_POSITION = "Position";
    public static final String EXTRA_ID = "Id";
    public static final String EXTRA_COUNT = "Count";
    public static final String EXTRA_OBJ = "Object";
    public static final String EXTRA_TYPE = "Type";
    public static final String EXTRA_ORDER = "Order";
    public static final String EXTRA_PRODUCT = "Product";
    public static final String EXTRA_TAG = "Tag";
    public static final String EXTRA_SEARCH_KEYWORD = "Keyword";
    public static final String EXTRA_CAR_INFO = "CarInfo";
    public static final String EXTRA_NEWSINFO = "NewsInfo";
    public static final String EXTRA_PROTOCOL = "Protocol";
    public static final String EXTRA_MSG_TYPE = "MsgType";
    public static final String EXTRA_URL = "Url";
    public static final String EXTRA_LIST = "List";
    public static final String EXTRA_TITLE = "Title";


    // sp 相关信息
    public static final String PREFERENCE_LAST_LOGIN_NAME = "LastLoginName";
    /**
     * Preference keys for the saved user data and the saved password string, read and written
     * under these exact names.
     */
    public static final String PREFERENCE_USER_INFO = "UserInfo";
    public static final String PREFERENCE_ENCRYPT_PWD = "EncryptPassword";

    // 请求码
    public static final int REQUEST_CODE_LOGIN = 10001;

    /** 有效的 */
    public static final String STATUS_EFFECT = "EFFECT";
    /** 批准的*/
    public static final String STATUS_APPROVED = "APPROVED";
    /** 关闭*/
    public static final String STATUS_CLOSED = "CLOSED";
    /** 制单中*/
    public static final String STATUS_MAKING = "MAKING";
    /** 提交*/
    public static final String STATUS_SUBMIT = "SUBMIT";
    /** 打印*/
    public static final String STATUS_PRINTED = "PRINTED";
    /** 合并*/
    public static final String STATUS_MERGE = "MERGE";

}
