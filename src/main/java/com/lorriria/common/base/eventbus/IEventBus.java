/*
 * Lets a caller get the activity currently on top of the stack.
 */
package com.lorriria.common.base.eventbus;

import androidx.appcompat.app.AppCompatActivity;

public interface IEventBus {

    /**
     * 获取当前栈顶上的Activity
     */
    AppCompatActivity getCurrentActivity();

}
