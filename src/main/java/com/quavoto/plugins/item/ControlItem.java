/*
 * Plain holder pairing an SType with the unit parameter string that ad modules read.
 */
package com.quavoto.plugins.item;

import com.quavoto.plugins.module.SType;

public class ControlItem {
    public SType mType; // 模块类型

    public String mUnitParam; // 配置参数
}
