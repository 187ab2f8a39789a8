package com.pelretia.cbmall.event;

/**
 * Description: 通知list更新
 */

public class NotifyList implements Event{
}
