/*
 * Carries no data; posting it on EventBus signals a confirmed payment.
 */
package com.lorriria.wxapi.event;

public class PayEvent {
}
