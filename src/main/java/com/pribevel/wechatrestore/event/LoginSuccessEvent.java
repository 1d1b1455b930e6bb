/*
 * Empty class with no fields or methods, so only its type can carry meaning.
 */
package com.pribevel.wechatrestore.event;

public class LoginSuccessEvent {
}
