/*
 * Message what codes that MySyntherizer puts on messages for the main handler.
 */
package com.wd.shucn.core.tts.baidutts;

/**
 * 消息回调标识
 */
public interface MainHandlerConstant {
    int PRINT = 0;
    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
    int INIT_SUCCESS = 2;
}
